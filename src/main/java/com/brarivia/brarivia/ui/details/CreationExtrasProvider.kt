/*
 * Yields creation extras from the optional supplier if present, or falls back to the activity's
 * default extras when that supplier is null.
 */
package com.brarivia.brarivia.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val fallback: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fallback?.invoke() ?: activity.defaultViewModelCreationExtras
}
