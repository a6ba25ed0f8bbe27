/*
 * Drives the add-booking form. It sends the entered last name and PIN to the addBookingAction
 * callback and switches the views between the input, loading and error displays. One shared
 * TextWatcher keeps the add button's visibility in step with both text fields. showLoading
 * disables the inputs, and only showError turns them back on, so every loading phase must end in
 * showError or a screen change.
 */
package com.brarivia.brarivia.ui.booking.add

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.R
import app.databinding.ActivityAddBookingBinding
import app.extensions.animateShow
import app.extensions.setGone
import app.extensions.setInvisible

class AddBookingForm(
    private val binding: ActivityAddBookingBinding,
    private val addBookingAction: (lastname: String, pin: String) -> Unit,
) {
    /**
     * This one instance is attached to both fields, so an edit in either field re-checks both of
     * them.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // The add button is only shown once both fields are filled in.
        override fun afterTextChanged(p0: Editable?) {
            if (binding.lastNameEdit.text.isNullOrEmpty() || binding.pinEdit.text.isNullOrEmpty()) {
                // INVISIBLE keeps the button's layout space, so the form does not jump when the
                // button appears.
                binding.addBookingButton.visibility = View.INVISIBLE
            } else {
                binding.addBookingButton.visibility = View.VISIBLE
            }
        }
    }

    init {
        binding.addBookingButton.setOnClickListener { submit() }
        binding.pinEdit.addTextChangedListener(textWatcher)
        binding.lastNameEdit.addTextChangedListener(textWatcher)
        // Pressing Done on the PIN keyboard submits the form and consumes the event. Other IME
        // actions return false, so the default handling still runs.
        binding.pinEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun submit() {
        // The raw text is passed on as typed, without trimming, and each field gives an empty
        // string when it is blank.
        val lastName = binding.lastNameEdit.text.toString()
        val pin = binding.pinEdit.text.toString()
        addBookingAction(lastName, pin)
    }

    fun focusLastName() {
        binding.lastNameEdit.requestFocus()
    }

    /**
     * setText fires the shared TextWatcher, so the add button's visibility updates to match the
     * filled values.
     */
    fun fillForm(
        lastName: String,
        pin: String,
    ) {
        binding.lastNameEdit.setText(lastName)
        binding.pinEdit.setText(pin)
    }

    /**
     * Besides showing the snackbar, this restores the input group, hides both progress views and
     * re-enables the inputs. It undoes showLoading and showForm.
     */
    fun showError(error: AddBookingErrorType) {
        val errorMsgId = when (error) {
            AddBookingErrorType.NOT_FOUND -> R.string.add_booking_not_found_message
            AddBookingErrorType.GENERIC -> R.string.something_went_wrong
        }
        Snackbar
            .make(binding.root2, binding.root.context.getString(errorMsgId), Snackbar.LENGTH_SHORT)
            .show()
        binding.inputGroup.animateShow()
        binding.addBookingProgress.setGone()
        binding.loadingProgress.setGone()

        setInputsEnabled(true)
    }

    fun showLoading() {
        setInputsEnabled(false)
        binding.loadingProgress.animateShow()
    }

    fun showForm() {
        binding.inputGroup.setInvisible()
        binding.addBookingProgress.animateShow()
    }

    /**
     * Only the two text fields are toggled here. The add button and the Done action stay active
     * while the inputs are disabled.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        binding.lastNameEdit.isEnabled = enabled
        binding.pinEdit.isEnabled = enabled
    }
}
