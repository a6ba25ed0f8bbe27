/*
 * Eight plain enum constants with no fields or behaviour, labelling a deeplink's source.
 */
package com.brarivia.brarivia.model

enum class DeeplinkSource {
    QR_CODE, INSTALL, FIREBASE, NOTIFICATION, FACEBOOK, OTHER, BOOKING_CANCELLATION, AIRSHIP
}
