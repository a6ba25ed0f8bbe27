/*
 * Callback contract with three actions, implemented by MenuActionsImpl.
 */
package app.profile

interface MenuActions {
    fun onCloseClick()
    fun onFeedbackClick()
    fun onSkip()
}
