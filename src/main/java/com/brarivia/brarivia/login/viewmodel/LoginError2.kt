/*
 * Failure reasons reported by the registration and reset view models; Unknown carries an optional
 * message.
 */
package com.brarivia.brarivia.login.viewmodel

sealed class LoginError2 {

    data class Unknown(
        val message: String? = null,
    ) : LoginError2()

    object EmptyName : LoginError2()
    object InvalidUsername : LoginError2()
    object EmptyPassword : LoginError2()
    object ShortPassword : LoginError2()
}
