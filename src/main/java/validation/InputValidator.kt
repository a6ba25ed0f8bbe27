/*
 * A username is accepted exactly when it passes the email shape check.
 */
package validation

/**
 * Checks form input before it is sent. The username of an account is its email address.
 */
object InputValidator {
    fun isValidUsername(username: String): Boolean = EmailValidator.isValidEmail(username)
}
