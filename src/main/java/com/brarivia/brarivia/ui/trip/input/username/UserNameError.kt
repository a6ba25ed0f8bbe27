/*
 * Names the two ways a submitted user name can fail: a blank entry or a failed update.
 */
package com.brarivia.brarivia.ui.trip.input.username

enum class UserNameError {
    NETWORK, BLANK_USERNAME
}
