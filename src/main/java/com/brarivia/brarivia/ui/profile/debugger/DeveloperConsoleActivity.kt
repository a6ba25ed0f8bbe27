/*
 * Builds a developer console screen for switching the Airship and backend environments, overriding
 * A/B test variants, deactivating remote tests, flipping local feature toggles and copying the
 * current user's identifier. onCreate wires the two environment controls and the view model
 * collector once, then stores the A/B test config and calls refreshViews, which rebuilds the
 * dynamic sections from scratch. abTestConfig must be assigned before the first refreshViews,
 * because the A/B and remote test sections read it. When the view model reports a cleared state,
 * the whole app is restarted.
 */
package com.brarivia.brarivia.ui.profile.debugger

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.brarivia.brarivia.HoliApplication
import com.brarivia.brarivia.R
import com.brarivia.brarivia.model.FeatureToggle
import abtest.ABTestConfig
import abtest.FeatureToggles
import app.databinding.AbTestToggleBinding
import app.databinding.ActivityAbOverrideBinding
import app.databinding.RemoteTestItemBinding
import app.extensions.setGone
import config.AirshipConfigManager
import config.AirshipEnvironment
import config.BackendConfigManager
import config.BackendEnvironment
import config.InstanceConfig
import config.UserConfig
import javax.inject.Inject
import settings2.FeatureToggleBinder

class DeveloperConsoleActivity : DebuggerActivityBase() {
    @Inject
    lateinit var backendConfigManager: BackendConfigManager

    @Inject
    lateinit var userConfig: UserConfig

    @Inject
    lateinit var airshipConfigManager: AirshipConfigManager

    @Inject
    lateinit var instanceConfig: InstanceConfig

    private lateinit var binding: ActivityAbOverrideBinding

    private val debuggerViewModel by viewModels<DebuggerViewModel>()

    private lateinit var abTestConfig: ABTestConfig

    /**
     * Passed as the click callback to each FeatureToggleBinder; it only writes the new value into
     * the toggle and does not rebuild any views.
     */
    private fun featureToggled(
        featureToggle: FeatureToggle,
        value: Boolean,
    ) {
        featureToggle.value = value
    }




    /**
     * Asks for confirmation before deactivating a remote test; on Yes the test is deactivated
     * first and then every section is rebuilt from the config.
     */
    private fun showDeactivateDialog(test: String) {
        val ad: Dialog =
            AlertDialog.Builder(this)
                .setTitle("Remote Test")
                .setMessage("Deactivate?")
                .setPositiveButton("Yes") { dialog, _ ->
                    abTestConfig.deactivateRemoteTest(test)
                    dialog.dismiss()
                    refreshViews()
                }
                .setNegativeButton(
                    "No",
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                )
                .setCancelable(true)
                .create()

        ad.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
        )
        ad.show()
    }

    private fun populateAbTests() {
        // Clearing first lets refreshViews call this again without stacking duplicate rows.
        binding.abTestsSection.removeAllViews()
        val inflater = LayoutInflater.from(this)

        // The dropdown options are the distinct variant names across all tests, so every row
        // offers the same options; for variants A, B, A the list is [A, B].
        val list = abTestConfig.getAllVariants().map { it.getVariant() }.distinct()
        abTestConfig.getAllVariants().forEach { test ->
            val itemView = AbTestToggleBinding.inflate(inflater, binding.abTestsSection, false)
            itemView.abTestIdTextView.text = test.getIdentifier().testName


            // An inactive test shows "Inactive" in place of its variant.
            itemView.abTestCategorySpinner.setText(
                if (test.isActive) test.getVariant() else "Inactive",
            )

            val adapter = ArrayAdapter(this, R.layout.item_spinner, list)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            itemView.abTestCategorySpinner.setDropDownBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_spinner_dropdown,
                    null,
                ),
            )

            itemView.abTestCategorySpinner.setAdapter(adapter)

            // Picking a variant stores it as an override and activates the test if it was
            // inactive; the row's text is not redrawn here.
            itemView.abTestCategorySpinner.setOnItemClickListener { parent, view, position, id ->
                adapter.getItem(position)
                    ?.let {
                        abTestConfig.setOverride(test.getIdentifier(), it)
                        if (!test.isActive) {
                            abTestConfig.activate(test.getIdentifier())
                        }
                    }
            }

            binding.abTestsSection.addView(itemView.root)
        }
    }

    private fun setupAirshipEnvironment() {
        // The initial button is checked before the listener is added, so restoring the saved
        // environment does not write it back.
        when (airshipConfigManager.environment) {
            AirshipEnvironment.LIVE -> binding.prodButton.isChecked = true
            AirshipEnvironment.STAGE -> binding.stageButton.isChecked = true
            AirshipEnvironment.TEST -> binding.testButton.isChecked = true
        }

        // Unchecked events are ignored, so only the newly checked button sets the environment.
        binding.airshipConfigToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener

            when (checkedId) {
                R.id.prod_button -> {
                    airshipConfigManager.environment = AirshipEnvironment.LIVE
                }

                R.id.stage_button -> {
                    airshipConfigManager.environment = AirshipEnvironment.STAGE
                }

                R.id.test_button -> {
                    airshipConfigManager.environment = AirshipEnvironment.TEST
                }
            }
        }
    }

    private fun setupBackendEnvironment() {
        // The adapter lists the enum values in declaration order, so a value's ordinal is also its
        // spinner position.
        val environments = BackendEnvironment.Type.values()
        val backendConfigAdapter =
            ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                environments,
            )


        val selectedEnv = backendConfigManager.environment
        binding.backendConfigSpinner.adapter = backendConfigAdapter
        // Uses the current environment type's ordinal as the position, which relies on the adapter
        // order above.
        binding.backendConfigSpinner.setSelection(selectedEnv.type.ordinal, false)

        binding.backendConfigSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View,
                    position: Int,
                    id: Long,
                ) {
                    // Maps the spinner position back to the enum value through the same array the
                    // adapter was built from.
                    backendConfigManager.updateEnvironment(environments[position])
                }

                override fun onNothingSelected(parentView: AdapterView<*>) {
                    // Do nothing
                }
            }
    }

    private fun populateFeatureToggles() {
        // Cleared first for the same reason as the A/B test section.
        binding.abTestLocalSettingsSection.removeAllViews()
        val inflater = LayoutInflater.from(this)

        FeatureToggles.toggles.forEach { toggle ->
            val itemView =
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.item_local_settings,
                    binding.abTestLocalSettingsSection, false,
                )
            // Each row is bound to one toggle and reports clicks to featureToggled.
            FeatureToggleBinder(itemView).bind(featureToggle = toggle, clicked = ::featureToggled)

            binding.abTestLocalSettingsSection.addView(itemView.root)
        }

        // The identifiers Compose content is set again on every refresh.
        binding.identifiersComposeView.setContent {
            DeveloperConsoleComposables.analyticsIdentifierComposable()
        }
    }

    private fun populateRemoteTests() {
        binding.abTestsRemoteTestsSection.removeAllViews()
        // With no active remote tests, both the list and its header are hidden and no rows are
        // built; nothing here makes them visible again.
        if (abTestConfig.getActiveRemoteTests().isEmpty()) {
            binding.abTestsRemoteTestsSection.setGone()
            binding.abTestsRemoteTestsText.setGone()
            return
        }
        val inflater = LayoutInflater.from(this)

        abTestConfig.getActiveRemoteTests().forEach { test ->
            val itemView =
                RemoteTestItemBinding.inflate(inflater, binding.abTestsRemoteTestsSection, false)
            itemView.abTestRemoteIdTextView.text = test
            itemView.root.setOnClickListener {
                showDeactivateDialog(test)
            }
            binding.abTestsRemoteTestsSection.addView(itemView.root)
        }
    }

    private fun populatePersonId() {
        // IAM users show their account id, and all other users show their id.
        binding.abTestsPersonIdText.text =
            if (userConfig.getUser()
                    .isIAMUser
            ) userConfig.getUser().accountId else userConfig.getUser().id

        binding.abTestsPersonIdText.setOnClickListener {
            // Tapping the id copies it as plain text and confirms with a snackbar; a missing
            // clipboard service skips the copy but the snackbar is still shown.
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText(getString(R.string.description), binding.abTestsPersonIdText.text)
            clipboard?.setPrimaryClip(clip)
            Snackbar.make(binding.root, R.string.copy_success, Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun setupViewModel() {
        // Collects only while the activity is started; a Cleared state restarts the app so the
        // reset takes effect.
        lifecycleScope.launchWhenStarted {
            debuggerViewModel.state.collect {
                if (it == DebuggerViewModel.DebuggerState.Cleared) {
                    HoliApplication.getInstance().restartApp()
                }
            }
        }
    }

    /**
     * Rebuilds the dynamic sections; the environment controls are set up only once, in onCreate.
     */
    private fun refreshViews() {
        populateAbTests()
        populateRemoteTests()
        populateFeatureToggles()
        populatePersonId()
    }


    /**
     * The binding must be inflated before any setup method touches it, and abTestConfig must be
     * set before refreshViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAbOverrideBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        setupAirshipEnvironment()
        setupBackendEnvironment()
        setupViewModel()

        abTestConfig = ABTestConfig.instance

        binding.abTestsRestartButton.setOnClickListener {
            HoliApplication.getInstance().restartApp()
        }




        refreshViews()
    }

    /**
     * Returns no screen name and leaves trackScreenView empty, so this screen reports nothing for
     * screen tracking.
     */
    override fun getScreenName(): String? {
        return null
    }

    override fun trackScreenView() {
    }

    companion object {
        /**
         * Starts the console from any context.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DeveloperConsoleActivity::class.java))
        }
    }
}
