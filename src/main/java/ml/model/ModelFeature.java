package ml.model;

/**
 * Features that a model may be used for.
 */
public enum ModelFeature {
    /** Face Detection feature.
     */
    FACE_DETECTION,
    /**
     * The Smart Reply feature.
     */
    SMART_REPLY,
    /**
     * The Translate feature.
     */
    TRANSLATE,
    /**
     * The entity extraction feature.
     */
    ENTITY_EXTRACTION,
    /**
     * The toxicity detection feature.
     */
    TOXICITY_DETECTION,
    /**
     * The image captioning feature.
     */
    IMAGE_CAPTIONING,
}
