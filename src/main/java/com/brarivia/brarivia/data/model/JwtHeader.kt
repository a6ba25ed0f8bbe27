/*
 * Holds the two JWT header fields: signing algorithm and token type.
 */
package com.brarivia.brarivia.data.model

data class JwtHeader(
    val alg: String,
    val typ: String
)
