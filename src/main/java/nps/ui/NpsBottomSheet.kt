/*
 * Runs a two-step NPS survey in a bottom sheet. Clicking a score box checks only that box and,
 * after 800 ms, passes its number to NpsViewModel, whose sent LiveData then swaps step 1 for the
 * comment step. Confirm, close and cancel all call submitFeedback, which has the view model post
 * the score and comment and notifies the parent fragment and any listening activity. The view
 * model's dismiss event, fired when the request ends, closes the sheet.
 */
package nps.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.NpsApi
import app.databinding.NpsBottomSheetBinding
import app.extensions.BottomSheetHelper
import app.storage.AppPrefs
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.HolidalyticEventTracker
import com.brarivia.brarivia.R
import config.FeatureConfig
import config.FeatureFlag
import config.InstanceConfig
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NpsBottomSheet : BaseSheetFragment(), CoroutineScope {

    interface NpsSentListener {
        fun onNpsSent()
    }

    companion object {
        private val TAG: String = NpsBottomSheet::class.java.simpleName

        /**
         * Uses the given fragment's child fragment manager, so that fragment becomes
         * parentFragment and receives the result from submitFeedback.
         */
        fun show(fragment: Fragment) {
            val bottomSheet = NpsBottomSheet()
            BottomSheetHelper.show(bottomSheet, fragment.childFragmentManager, TAG)
        }

        /**
         * Reads the "sent" extra that submitFeedback puts on its result intent; false when it is
         * missing.
         */
        fun wasSent(intent: Intent): Boolean {
            return intent.getBooleanExtra("sent", false)
        }
    }

    @Inject
    lateinit var npsApi: NpsApi
    @Inject
    lateinit var instanceConfig: InstanceConfig
    @Inject
    lateinit var featureConfig: FeatureConfig

    /**
     * Launches run on the main thread under job, which is assigned in onCreate, so no launch may
     * happen before then; cancelling job in onCancel drops pending score updates.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    private lateinit var binding: NpsBottomSheetBinding
    private lateinit var job: Job
    private lateinit var viewModel: NpsViewModel
    /**
     * Only when true does onCreateView install the comment focus listener that shows and hides the
     * keyboard.
     */
    private var keyboardOnFocus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val useSessionId = featureConfig.isEnabled(FeatureFlag.USE_SESSION_ID)
        // The session id depends on the USE_SESSION_ID flag, and the w600dp boolean resource
        // decides between tablet and phone as device type.
        val factory = NpsViewModelFactory.create(npsApi, instanceConfig.instance, HolidalyticEventTracker.getSession(requireContext(), useSessionId).uniqueId, AppPrefs.getSessions(requireContext()), requireContext().resources.getBoolean(R.bool.w600dp))
        // Scoped to this fragment, so the factory is used only when no view model exists yet for
        // it.
        viewModel = ViewModelProvider(this, factory).get(NpsViewModel::class.java)
        job = Job()
        AppPrefs.setLastNps(context)
        AnalyticsTracker.trackNpsView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NpsBottomSheetBinding.inflate(inflater, container, false)
        // Lists npsCheckbox8 twice, so the list holds twelve entries for eleven boxes. Unchecking still
        // covers every box once, but npsCheckbox8 gets its click listener set twice and only the later
        // one is kept.
        val buttons: List<CheckBox> = listOf(
            binding.npsStep1.npsCheckbox0,
            binding.npsStep1.npsCheckbox1,
            binding.npsStep1.npsCheckbox2,
            binding.npsStep1.npsCheckbox3,
            binding.npsStep1.npsCheckbox4,
            binding.npsStep1.npsCheckbox5,
            binding.npsStep1.npsCheckbox6,
            binding.npsStep1.npsCheckbox7,
            binding.npsStep1.npsCheckbox8,
            binding.npsStep1.npsCheckbox8,
            binding.npsStep1.npsCheckbox9,
            binding.npsStep1.npsCheckbox10
        )

        buttons.forEach { checkBox ->
            var score = 0
            checkBox.setOnClickListener {
                buttons.forEach { button ->
                    button.isChecked = button == checkBox
                }
                try {
                    // Each box keeps its own score starting at 0: a box labelled "7" yields 7,
                    // while text that is not an integer leaves 0, which is still passed on.
                    score = checkBox.text.toString().toInt()
                } catch (e: Exception) {
                    // no score
                }
                // The delay lets the checked box show before the step changes; rapid clicks each
                // launch a coroutine that waits 800 ms, so they finish in click order and the last
                // click's score stays.
                launch {
                    delay(800)
                    viewModel.setScore(score)
                }
            }
        }

        if (keyboardOnFocus) {
            binding.npsStep2.commentInput.setOnFocusChangeListener { view, hasFocus ->
                onCommentFocusChanged(view, hasFocus)
            }
        }

        // Submits without dismissing; the sheet closes when the view model's dismiss event fires
        // after the request ends.
        binding.npsStep2.confirmButton.setOnClickListener {
            onSendClicked(it)
        }

        // Dismisses at once even when no score was chosen and so nothing is sent.
        binding.closeButton.setOnClickListener {
            onSendAndDismissClicked(it)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.sentLiveData.observe(this, Observer {
            onSentChanged(it)
        })
        viewModel.dismissLiveData.observe(this, Observer {
            onDismissRequested(it)
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling first drops any score update still inside its 800 ms delay, so a box clicked
        // just before cancel is not submitted.
        job.cancel()
        submitFeedback()
    }

    private fun onCommentFocusChanged(view: View, hasFocus: Boolean) {
        setKeyboardVisible(hasFocus)
    }

    private fun onSendClicked(ignoredView: View) {
        submitFeedback()
    }

    private fun onSendAndDismissClicked(ignoredView: View) {
        submitFeedback()
        dismiss()
    }

    private fun submitFeedback() {
        val comment: String = binding.npsStep2.commentInput.text.toString()
        // True whenever a score is set, even if the view model already posted once, so each
        // confirm or close after scoring notifies the parent and activity again.
        if (viewModel.submit(comment)) {
            val intent = Intent()
            intent.putExtra("sent", true)
            val parentFragment = parentFragment
            // Request code 1006 with RESULT_OK and the "sent" extra lets the parent check the
            // result with wasSent.
            parentFragment?.onActivityResult(1006, Activity.RESULT_OK, intent)
            if (activity is NpsSentListener) {
                (activity as NpsSentListener).onNpsSent()
            }
        } else {
            // do nothing, wait for a score
        }
    }

    private fun onSentChanged(sent: Boolean?) {
        // Null and false leave step 1 showing.
        if (sent == true) {
            showThankYou()
        }
    }

    private fun showThankYou() {
        binding.npsStep1.root.visibility = View.GONE
        binding.npsStep2.root.visibility = View.VISIBLE
        binding.npsStep2.commentInput.requestFocus()
    }

    private fun onDismissRequested(ignoredUnit: Any?) {
        dismiss()
    }

    /**
     * Posted rather than run at once so it runs on a later pass of the view's message queue.
     */
    private val showKeyboardRunnable = Runnable {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (manager is InputMethodManager) {
            manager.showSoftInput(binding.npsStep2.commentInput, 0)
        }
    }

    private fun setKeyboardVisible(visible: Boolean) {
        if (visible) {
            binding.npsStep2.commentInput.post(showKeyboardRunnable)
        } else {
            // Removing the posted runnable first keeps a pending show from running after the hide.
            binding.npsStep2.commentInput.removeCallbacks(showKeyboardRunnable)
            val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            if (manager is InputMethodManager) {
                manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
        }
    }

}
