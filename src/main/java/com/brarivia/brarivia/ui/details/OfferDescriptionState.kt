/*
 * Holds an offer's description, its translation and two display flags.
 */
package com.brarivia.brarivia.ui.details

data class OfferDescriptionState(
    val description: String? = null,
    val descriptionTranslated: String? = null,
    val bookingCom: Boolean = false,
    val showTranslate: Boolean = false,
)
