/*
 * Wraps a single token string as a request body.
 */
package com.brarivia.brarivia.model.login

data class BrariviaUserRequest(
    val token: String
)
