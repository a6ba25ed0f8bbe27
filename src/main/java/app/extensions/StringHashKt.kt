/*
 * Hashes strings to raw SHA-1 or HMAC-SHA1 bytes and reshapes word casing; hash inputs are encoded
 * with Kotlin's default UTF-8.
 */
@file:JvmName("StringHashKt")
package app.extensions

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun String.sha1(): ByteArray = digest("SHA-1")

private fun String.digest(algorithm: String) =
    MessageDigest.getInstance(algorithm).digest(toByteArray())

/**
 * Key and message are both UTF-8 bytes; the result is the raw 20-byte MAC, not hex text.
 */
fun String.hmacSha1(key: String): ByteArray {
    val secretKey = SecretKeySpec(key.toByteArray(), "HmacSHA1")
    return Mac.getInstance("HmacSHA1").apply {
        init(secretKey)
    }.doFinal(toByteArray())
}

/**
 * Splits on single spaces, so runs of spaces leave empty pieces that are kept in the output.
 */
@Suppress("SpreadOperator", "DEPRECATION")
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ", transform = String::capitalize)

/**
 * Only the first underscore piece keeps its case, e.g. new_listing_deal becomes newListingDeal.
 */
@Suppress("SpreadOperator", "DEPRECATION")
fun String.toCamelCase(): String = split("_").mapIndexed { index, it ->
    if (index == 0) {
        it
    } else {
        it.capitalize()
    }
}.joinToString("")

/**
 * Upper-cases only the first character, in the default locale; the rest is left as it is.
 */
fun capitalizeFirstLetter(text: String): String =
    text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(java.util.Locale.getDefault()) else it.toString() }
