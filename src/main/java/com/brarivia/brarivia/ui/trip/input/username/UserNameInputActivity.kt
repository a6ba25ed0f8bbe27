/*
 * Asks the user for a display name, optionally filled in with the old name, and sends it to
 * UserNameInputViewModel. The activity reacts to the view model's Lce state: Loading shows a
 * progress bar, Error hides it, and Success finishes with RESULT_OK. The view model holds the
 * validation and network logic; this screen only forwards the typed text and renders state.
 */
package com.brarivia.brarivia.ui.trip.input.username

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.brarivia.brarivia.R
import app.databinding.ActivityUserNameBinding
import app.extensions.exhaustive
import app.extensions.setGone
import app.extensions.animateShow as setVisible
import com.brarivia.brarivia.ui.util.data.Lce

class UserNameInputActivity : UserNameInputActivityBase() {

    companion object {

        /**
         * Extra key that createIntent writes only when an old name is given; onCreate reads it
         * back, and a missing extra leaves the field empty.
         */
        private const val USER_NAME = "username"

        fun createIntent(context: Context, oldUserName: String? = null): Intent =
            Intent(context, UserNameInputActivity::class.java).also {
                oldUserName?.let { name -> it.putExtra(USER_NAME, name) }
            }
    }

    private val viewModel: UserNameInputViewModel by viewModels()

    private lateinit var binding: ActivityUserNameBinding

    override fun getScreenName() = "your_name"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupToolbar and setupViews, which read this lateinit
        // field.
        binding = ActivityUserNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val oldUserName = intent?.extras?.getString(USER_NAME)
        setupToolbar()
        setupViews(oldUserName)
        // exhaustive makes the when an expression, so a new Lce subtype fails to compile until
        // handled here.
        viewModel.viewState.observe(this) {
            // Nothing arrives until the first submission, because the view model does not post its
            // initial state.
            when (it) {
                Lce.Loading -> showLoading()
                is Lce.Error -> showError(it.error)
                is Lce.Success -> finishWithSuccess()
            }.exhaustive
        }
    }

    private fun finishWithSuccess() {
        // The caller gets only the result code; the Intent carries no data.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The up arrow is hidden, yet the navigation listener in setupViews still maps a toolbar
        // navigation tap to back.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setupViews(oldUserName: String?) {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.nextButton.setOnClickListener { submitName() }
        // The Done key submits the same way the button does. Returning true consumes that action;
        // other actions return false and keep their default handling.
        binding.userNameEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitName()
                true
            } else {
                false
            }
        }
        // The text is set before requestFocus so that gaining focus selects the whole old name and
        // typing replaces it.
        binding.userNameEdit.setSelectAllOnFocus(true)
        binding.userNameEdit.setText(oldUserName)
        binding.userNameEdit.requestFocus()
        binding.textView.setText(R.string.wl_ask_for_name_body)
    }

    private fun showError(error: UserNameError) {
        // Both error kinds hide the progress bar, so the user can submit again.
        binding.userNameLoadingProgressBar.setGone(true)
        when (error) {
            UserNameError.BLANK_USERNAME -> {
            }
            UserNameError.NETWORK -> {
            }
        }.exhaustive
    }

    private fun showLoading() {
        // setVisible is animateShow, renamed in the imports.
        binding.userNameLoadingProgressBar.setVisible(true)
    }

    private fun submitName() {
        // The raw text is sent unchanged; trimming and the blank check happen in the view model.
        val text = binding.userNameEdit.text.toString()
        viewModel.updateUserName(text)
    }
}
