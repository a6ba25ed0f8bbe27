/*
 * Adds, replaces and reads query parameters, normalises schemes and tests hosts on Android Uri
 * objects.
 */
package app.extensions

import android.net.Uri

private val HTTP_SCHEMES = arrayOf("http", "https")

/**
 * When the key is absent, appends to this builder and returns it; otherwise returns a new builder
 * rebuilt from the built Uri, so callers must use the result. Rebuilding keeps only each name's
 * first value.
 */
fun Uri.Builder.replaceQueryParameter(key: String, newValue: String): Uri.Builder {
    val uri = build()
    val names = uri.queryParameterNames
    if (key !in names) {
        appendQueryParameter(key, newValue)
        return this
    }
    val newBuilder = uri.buildUpon().clearQuery()
    for (name in names) {
        val value = if (name == key) newValue else uri.getQueryParameter(name)
        newBuilder.appendQueryParameter(name, value)
    }
    return newBuilder
}

/**
 * Non-null values are written through toString(); null adds nothing.
 */
fun Uri.Builder.appendQueryParameterIfNotNull(key: String, value: Any?): Uri.Builder {
    val nonNullValue = value ?: return this

    appendQueryParameter(key, nonNullValue.toString())

    return this
}

/**
 * Skips only null and zero; negative numbers are still appended.
 */
fun Uri.Builder.appendPositiveQueryParameter(key: String, value: Int?): Uri.Builder {
    if (value != null && value != 0) {
        appendQueryParameter(key, value.toString())
    }

    return this
}

/**
 * Returns the text before the first dot, e.g. a.b.c gives a; a host without dots is returned
 * whole.
 */
fun Uri.getBaseHost(): String? = host?.substringBefore(".")

/**
 * Exceptions, such as those thrown for opaque URIs, become null.
 */
fun Uri.getTrimmedQueryParameter(key: String): String? = try {
    getQueryParameter(key)?.trim()
} catch (e: Exception) {
    null
}

/**
 * Non-numeric values yield null through the catch.
 */
fun Uri.getIntQueryParameter(key: String): Int? = try {
    getTrimmedQueryParameter(key)?.toInt()
} catch (e: Exception) {
    null
}

/**
 * Any scheme other than http or https, including a missing one, becomes https.
 */
fun Uri.withHttpsScheme() =
    if (HTTP_SCHEMES.contains(scheme)) {
        this
    } else {
        buildUpon().scheme("https").build()
    }

/**
 * Case-insensitive substring match on the host; a null host gives false.
 */
fun Uri.isAppHost() =
    host?.contains("travel-site", ignoreCase = true) == true

fun Uri.isAdjustTrackingHost() =
    host?.contains("jdv4.adj.st", ignoreCase = true) == true
