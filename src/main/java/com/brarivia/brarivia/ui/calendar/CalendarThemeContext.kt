package com.brarivia.brarivia.ui.calendar

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper
import com.brarivia.brarivia.R

/**
 * Wraps the base context so views inflated through it get R.style.AppTheme.
 */
internal class CalendarThemeContext(
    base: Context,
) : ContextThemeWrapper(base, R.style.AppTheme) {

    // Applies the style without forcing it over attributes that are already set.
    override fun onApplyThemeResource(
        theme: Resources.Theme,
        resid: Int,
        first: Boolean,
    ) {
        theme.applyStyle(resid, false)
    }
}
