/*
 * Checks an address by matching its trimmed text against one pattern that must cover the whole
 * string.
 */
package validation

/**
 * Checks the shape of an email address: one "@", a local part, and a domain with a dot and no
 * blanks. Whether the address exists is for the server to say.
 */
object EmailValidator {
    /**
     * The last domain label must be two or more letters, so a domain ending in a one-letter label
     * fails.
     */
    private val emailPattern = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    fun isValidEmail(email: CharSequence): Boolean = emailPattern.matches(email.trim())
}
