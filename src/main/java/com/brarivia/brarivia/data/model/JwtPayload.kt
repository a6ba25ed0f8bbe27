package com.brarivia.brarivia.data.model

/**
 * Claims of a JWT: the subject and the issued-at time.
 */
data class JwtPayload(
    val sub: String,
    val iat: Long // Issued at (time)
)
