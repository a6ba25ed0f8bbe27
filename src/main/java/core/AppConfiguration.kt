package core

/**
 * The app's current domain, currency and locale, handed to the shared modules at start-up.
 */
data class AppConfiguration(
    val domainId: Int,
    val currency: String,
    val locale: String,
)
