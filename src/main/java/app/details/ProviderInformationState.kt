/*
 * Every field of Available is nullable, so a missing name, logo or figure is handled per field
 * while the block stays; Unavailable, a singleton, hides it.
 */
package app.details

/**
 * The host block of the offer details screen: shown when the offer names a provider; each figure
 * is null when the provider has no statistics for it.
 */
sealed class ProviderInformationState {
    data class Available(
        val providerName: String?,
        val providerLogo: String?,
        val instantBookable: Boolean?,
        val reviewCount: Int?,
        val reviewScore: Float?,
        val countOfBookings: Int?,
    ) : ProviderInformationState()

    object Unavailable : ProviderInformationState()
}
