/*
 * Turns AppBarLayout offset callbacks into three states and calls onStateChanged only when the
 * state differs from the last one reported, then records it.
 */
package app.profile

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

abstract class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first callback in the middle range reports nothing.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) = when {
        verticalOffset == 0 -> if (currentState != State.EXPANDED) {
            onStateChanged(appBarLayout, State.EXPANDED)
            currentState = State.EXPANDED
        } else {}

        // With totalScrollRange 300, offset -300 gives COLLAPSED, while -150 falls through to
        // IDLE.
        abs(verticalOffset) >= appBarLayout.totalScrollRange -> if (currentState != State.COLLAPSED) {
            onStateChanged(appBarLayout, State.COLLAPSED)
            currentState = State.COLLAPSED
        } else {}

        else -> if (currentState != State.IDLE) {
            onStateChanged(appBarLayout, State.IDLE)
            currentState = State.IDLE
        } else {}
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

    enum class State(private val trackingValue: String) {
        EXPANDED("header_expanded"),
        COLLAPSED("header_collapsed"),
        IDLE("header_expanded")
    }
}
