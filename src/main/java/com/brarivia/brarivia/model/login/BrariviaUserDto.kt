/*
 * Holds a person's UUID paired with a secret string.
 */
package com.brarivia.brarivia.model.login

data class BrariviaUserDto(
    val personUUID: String,
    val secret: String
)
