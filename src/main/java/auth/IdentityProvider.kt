/*
 * Identity providers that a sign-in request can name.
 */
package auth

enum class IdentityProvider {
    Brarivia,
    Google,
    Apple,
    Facebook
}
