/*
 * An IOException subtype with no message or cause, so callers can catch it by type.
 */
package com.brarivia.brarivia.data

import java.io.IOException

class NoInternetConnectionException : IOException()
