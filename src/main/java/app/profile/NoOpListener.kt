/*
 * Menu action handler whose skip, close and feedback callbacks all do nothing.
 */
package app.profile

class NoOpListener : MenuActions {
    override fun onSkip() = Unit
    override fun onCloseClick() = Unit
    override fun onFeedbackClick() = Unit
}
