package ml.model;

import common.Settings;
import logging.Logger;

/** Holds the names used for ML Kit model files. */
public class ModelPaths {
  /** Name used for translate models. */
  public static final String translateModelsPath =
      String.format("com.google.mlkit.%s.models", "translate");
  /** Name used for custom models. */
  public static final String customModelsPath =
      String.format("com.google.mlkit.%s.models", "custom");
  /** Name used for base models. */
  static final String baseModelsPath =
      String.format("com.google.mlkit.%s.models", "base");
  /**
   * The logger tag is the literal string as written, so log lines are filed under that name.
   */
  private static final Logger logger = new Logger("ModelFileHelper", "");
  /**
   * Held for callers of this class; no method shown here reads it yet.
   */
  private final Settings settings;

  /**
   * The path names are static constants, so they do not depend on the settings passed here.
   */
  public ModelPaths(Settings settings) {
    this.settings = settings;
  }
}
