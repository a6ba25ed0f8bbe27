/*
 * A MaterialRadioButton whose setOnCheckedChangeListener records each listener, or null, before
 * passing it on to the superclass. getOnCheckedChangeListener then hands back whichever listener
 * was set last, which the base class offers no getter for.
 */
package com.brarivia.brarivia.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.google.android.material.radiobutton.MaterialRadioButton

// Keeps the listener so it can be read back
class SafeRadioButton constructor(context: Context, attrs: AttributeSet) :
    MaterialRadioButton(context, attrs) {

    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null


    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun getOnCheckedChangeListener(): CompoundButton.OnCheckedChangeListener? {
        return checkedChangeListener
    }
}
