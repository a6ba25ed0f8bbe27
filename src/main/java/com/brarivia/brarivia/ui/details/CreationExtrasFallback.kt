/*
 * Supplies view-model creation extras by calling the given supplier when one is set, and otherwise
 * uses the activity's default extras.
 */
package com.brarivia.brarivia.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallback(
    private val fallback: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fallback?.invoke() ?: activity.defaultViewModelCreationExtras
}
