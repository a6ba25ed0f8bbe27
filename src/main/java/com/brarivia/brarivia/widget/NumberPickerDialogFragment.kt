/*
 * Shows a bottom sheet with a number picker and reports the chosen number through the onApplied
 * callback. The picker's title, bounds and starting value come from the arguments Bundle that
 * newInstance builds. onCreateView inflates the binding first and then sets up the picker and
 * toolbar, so the binding exists before any dismissal. Done and the navigation button only dismiss
 * the sheet. onDismiss then compares the picker value with the stored default and calls onApplied
 * when they differ.
 */
package com.brarivia.brarivia.widget

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brarivia.brarivia.R
import app.databinding.BottomSheetNumberPickerBinding

class NumberPickerDialogFragment(
    private val onApplied: (Int) -> Unit,
) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and read again in onDismiss, so the sheet must have created its
     * view before it is dismissed.
     */
    lateinit var binding: BottomSheetNumberPickerBinding

    // Used by the system when it re-creates the fragment; the callback is then a no-op.
    constructor() : this({ _ -> })

    private fun setupNumberPicker() {
        binding.numberPicker.apply {
            // Each shown value is rendered through the R.string.years format string, with the
            // number as its argument.
            setFormatter { value ->
                formatYear(value)
            }
            // The fallbacks 0 and 100 apply only when there is no arguments Bundle; a Bundle that
            // lacks the key makes getInt return 0.
            minValue = arguments?.getInt(NUMBER_PICKER_MIN_VALUE) ?: 0
            maxValue = arguments?.getInt(NUMBER_PICKER_MAX_VALUE) ?: 100
            arguments?.let { view ->
                val defaultValue = view.getInt(NUMBER_PICKER_DEFAULT_VALUE)
                // newInstance stores -1 for a null default, and that -1 is shown here as 0; a
                // Bundle default of 5 starts the picker at 5.
                binding.numberPicker.value = if (defaultValue == -1) {
                    0
                } else {
                    defaultValue
                }
            }
        }
        // Clears the input filters of the picker's internal EditText via reflection
        try {
            // Reads the picker's private mInputText field and gives that EditText an empty filter
            // array, dropping whatever filters the picker had set on typed input; any reflection
            // failure is swallowed and the picker keeps its usual behaviour.
            val selectionDividerField =
                NumberPicker::class.java.getDeclaredField("mInputText")
            selectionDividerField.isAccessible = true
            val inputText = selectionDividerField.get(binding.numberPicker) as EditText
            val filters = arrayOfNulls<InputFilter>(0)
            inputText.filters = filters
        } catch (e: Exception) {
        }
    }

    private fun formatYear(value: Int): String = getString(
        R.string.years,
        value,
    )

    private fun setupToolbar() {
        val title = arguments?.getString(NUMBER_PICKER_TITLE) ?: ""
        binding.toolbar.title = title
        // Both Done and the navigation button only dismiss, so either path ends in onDismiss and
        // may deliver the value; other menu items return false as unhandled.
        binding.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
                R.id.done -> {
                    dismiss()
                    true
                }
                else -> false
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BottomSheetNumberPickerBinding.inflate(
            inflater, container, false,
        )
        setupNumberPicker()
        setupToolbar()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The Bundle default, or -1 without arguments, is compared with the picker value. With a
        // default of 5, dismissing at 5 calls nothing and dismissing at 7 calls onApplied(7). A
        // null default is stored as -1 and shown as 0, so dismissing at 0 still calls
        // onApplied(0).
        if (arguments?.getInt(NUMBER_PICKER_DEFAULT_VALUE) ?: -1 != binding.numberPicker.value) {
            onApplied(binding.numberPicker.value)
        }
    }

    companion object {
        private val TAG = NumberPickerDialogFragment::class.java.simpleName

        private const val NUMBER_PICKER_TITLE = "NUMBER_PICKER_TITLE"
        private const val NUMBER_PICKER_MIN_VALUE = "NUMBER_PICKER_MIN_VALUE"
        private const val NUMBER_PICKER_MAX_VALUE = "NUMBER_PICKER_MAX_VALUE"
        private const val NUMBER_PICKER_DEFAULT_VALUE = "NUMBER_PICKER_DEFAULT_VALUE"

        fun getTag(): String = TAG

        /**
         * Packs the title, bounds and default into the arguments Bundle, with a null default
         * encoded as -1. The callback goes to the primary constructor, so only this instance, not
         * a system re-creation, delivers results.
         */
        fun newInstance(
            title: String,
            minValue: Int,
            maxValue: Int,
            defaultValue: Int?,
            onApplied: (Int) -> Unit,
        ): NumberPickerDialogFragment {
            val bundle = Bundle().apply {
                putString(NUMBER_PICKER_TITLE, title)
                putInt(NUMBER_PICKER_MIN_VALUE, minValue)
                putInt(NUMBER_PICKER_MAX_VALUE, maxValue)
                putInt(NUMBER_PICKER_DEFAULT_VALUE, defaultValue ?: -1)
            }
            return NumberPickerDialogFragment(onApplied).apply {
                arguments = bundle
            }
        }
    }
}
