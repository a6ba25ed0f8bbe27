/*
 * Keeps the Context it is given and resolves every lookup against it.
 */
package com.brarivia.brarivia

import android.content.Context
import androidx.annotation.StringRes
import app.analytics.TextFormatter

/**
 * Reads the app's string resources, by id or by resource name, so classes without a Context
 * (e.g. label mappers) can still resolve texts.
 */
class ResourceStringProvider(private val context: Context) {

    /**
     * An id with no resource makes Android throw Resources.NotFoundException; unlike
     * getStringByName there is no fallback.
     */
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /** The string resource with this name, or an empty string when there is none. */
    fun getStringByName(name: String): String = TextFormatter.getStringByName(context, name) ?: ""
}
