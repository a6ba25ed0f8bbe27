/*
 * Exception with a required message; as a data class, two with equal messages compare equal.
 */
package com.brarivia.brarivia.data.exception

data class LoginException(override val message: String) : Exception()
