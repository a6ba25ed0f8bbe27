/*
 * Returns the SHA-256 digest of the id's UTF-8 bytes as 64 lowercase hex digits.
 */
package signature

import java.security.MessageDigest

/** Signs a request id for the Authorization header: the SHA-256 digest of the id, as hex (the code holds no key). */
class SignatureBuilder(private val id: String) {
    /**
     * Negative bytes print unsigned, so -1 becomes ff.
     */
    fun build(): String = MessageDigest.getInstance("SHA-256").digest(id.toByteArray()).joinToString("") { "%02x".format(it) }
}
