package app.avatar

/**
 * Sealed class to describe content that can be bound to a view in a type-safe way.
 */
sealed class ContentDescriptor {
    /**
     * Represents text content with a specific color.
     *
     * @property text The text to display.
     * @property color The color of the text.
     */
    data class Text(val text: String, val color: Int) : ContentDescriptor()

    /**
     * Content that is defined by an URL to an image.
     *
     * @property url URL to the image.
     */
    data class Image(val url: String) : ContentDescriptor()

    /**
     * Represents a local resource to display.
     *
     * @property resourceId The resource ID of the image to display.
     */
    data class Resource(val resourceId: Int) : ContentDescriptor()
}
