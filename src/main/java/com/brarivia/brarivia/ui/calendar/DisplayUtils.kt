/*
 * These Context and View helpers give the display size, system bar sizes and on-screen visibility.
 * Framework resources are looked up by name, and the helpers return 0 or false when a resource is
 * missing. getSoftNavBarOffsetX combines rotation, soft navigation bar presence and the tablet
 * check, and returns the navigation bar height only in ROTATION_270 on non-tablets.
 */
package com.brarivia.brarivia.ui.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.Surface
import android.view.View
import android.view.WindowManager

internal fun Context.getDisplaySize(): Point {
    val size = Point()
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm.defaultDisplay.getSize(size)
    return size
}

internal fun Context.hasSoftNavigationBar(): Boolean {
    @SuppressLint("InternalInsetResource")
    val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    // getIdentifier returns 0 when no such resource exists, so a missing flag yields false instead
    // of a lookup failure.
    return id > 0 && resources.getBoolean(id)
}

internal fun Context.getNavigationBarHeight() = getDimensionSize("navigation_bar_height")

internal fun Context.getSoftNavBarOffsetX(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    return if (wm.defaultDisplay.rotation == Surface.ROTATION_270 && hasSoftNavigationBar() && !isTablet()) {
        getNavigationBarHeight()
    } else 0
}

internal fun Context.getStatusBarHeight() = getDimensionSize("status_bar_height")

internal fun Context.getDimensionSize(dimensionId: String): Int {
    val id = resources.getIdentifier(dimensionId, "dimen", "android")
    // A missing dimension gives 0, so callers get no offset rather than an exception.
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * A smallest width of 600dp or more counts as a tablet.
 */
internal fun Context.isTablet() = resources.configuration.smallestScreenWidthDp >= 600

internal fun View.isVisibleOnScreen(): Boolean {
    val rect = Rect()
    getHitRect(rect)
    // The result is true when any part of the view is visible in its own coordinates.
    return getLocalVisibleRect(rect)
}
