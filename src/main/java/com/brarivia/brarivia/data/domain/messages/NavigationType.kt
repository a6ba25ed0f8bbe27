/*
 * Names the kinds of target that a navigation link can open.
 */
package com.brarivia.brarivia.data.domain.messages

enum class NavigationType {
    BOOKING,
    WEBVIEW,
    UNKNOWN
}
