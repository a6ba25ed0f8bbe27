/*
 * Returns the supplied producer's extras if one exists, else falls back to the activity's
 * defaultViewModelCreationExtras, so a null producer yields the defaults.
 */
package com.brarivia.brarivia.ui.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class OfferDetailsActivityDefaultExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
