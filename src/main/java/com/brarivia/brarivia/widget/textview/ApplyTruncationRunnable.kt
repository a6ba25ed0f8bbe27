/*
 * Runnable that rebuilds a ShowMoreTextView's truncated text when it is run.
 */
package com.brarivia.brarivia.widget.textview

internal class ApplyTruncationRunnable(
    private val view: ShowMoreTextView
) : Runnable {
    override fun run() {
        view.refreshText()
    }
}
