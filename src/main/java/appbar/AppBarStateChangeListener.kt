/*
 * currentState starts as IDLE, so a first offset in the middle reports nothing; onStateChanged,
 * which subclasses implement, gets each state once per change.
 */
package appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns app bar offsets into three states and reports only changes: EXPANDED at offset 0,
 * COLLAPSED once the whole scroll range is used, IDLE in between.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState = when {
            verticalOffset == 0 -> State.EXPANDED
            // Offsets run from 0 down to minus the scroll range, hence abs: with a 300 px range,
            // -300 is COLLAPSED and -150 IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (newState != currentState) {
            currentState = newState
            onStateChanged(appBarLayout, newState)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
