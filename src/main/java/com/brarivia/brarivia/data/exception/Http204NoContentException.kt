/*
 * Exception with no message or data; only its type tells callers what happened.
 */
package com.brarivia.brarivia.data.exception

class Http204NoContentException : Exception()
