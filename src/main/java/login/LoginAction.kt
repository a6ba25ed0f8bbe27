/*
 * Lists the two login actions: signing in and signing out.
 */
package login

enum class LoginAction {
    SignIn,
    SignOut
}
