/*
 * Makes the page name the single source for both the reported screen name and the screen-view
 * event of these activities.
 */
package com.brarivia.brarivia.ui.details

import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.ui.BaseActivity

/**
 * Base for screens opened on top of the main screen; they are tracked by page name.
 */
abstract class ChildActivity : BaseActivity() {
    abstract fun getPageName(): String

    override fun getScreenName(): String? = getPageName()

    override fun trackScreenView() = trackPageView()

    /**
     * Open so a subclass can send a different event; trackScreenView always routes through here.
     */
    open fun trackPageView() = AnalyticsTracker.trackBookingEvent(getPageName())

    /** Lets the header draw under a transparent status bar. */
    protected fun setupWindow() = enableEdgeToEdge()
}
