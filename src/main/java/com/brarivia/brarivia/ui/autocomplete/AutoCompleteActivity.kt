/*
 * Hosts the autocomplete Compose screen and hands its outcome back to the launching activity as a
 * result. createIntent packs the starting criteria and a show-themes flag into extras. onCreate
 * renders AutoCompleteScreen and wires its cancel, select and theme callbacks to private
 * finishers, each of which sets a result and closes the activity. Criteria emitted by the view
 * model's live data take the same return path as a direct selection.
 */
package com.brarivia.brarivia.ui.autocomplete

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.brarivia.designsystem.core.BrariviaMaterialTheme
import com.brarivia.brarivia.data.domain.search.SearchCriteria
import screens.AutoCompleteScreen
import viewmodels.AutoCompleteViewModel
import com.brarivia.brarivia.ui.HiltActivity

class AutoCompleteActivity : HiltActivity() {
    /**
     * The cast throws ClassCastException if the component does not implement AutoCompleteInjector.
     */
    override fun inject(component: Any) = (component as AutoCompleteInjector).injectActivity(this)

    private val viewModel: AutoCompleteViewModel by viewModels()
    private fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun returnCriteria(searchCriteria: SearchCriteria) {
        val intent = Intent()
        // The result uses the same extra key that createIntent uses for the input criteria.
        intent.putExtra("BUNDLE_SEARCH_CRITERIA", searchCriteria)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun returnThemeId(themeId: String) {
        val intent = Intent()
        intent.putExtra("BUNDLE_THEME_ID", themeId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getScreenName(): String = "autocomplete"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BrariviaMaterialTheme {
                AutoCompleteScreen(
                    autoCompleteViewModel = viewModel,
                    onCancel = { cancelAndFinish() },
                    onSelect = { returnCriteria(it) },
                    onSelectTheme = { returnThemeId(it) },
                )
            }
        }
        // Observed with this activity as lifecycle owner; any emission ends the activity with
        // RESULT_OK.
        viewModel.searchCriteriaLiveData().observe(this, ::returnCriteria)
    }

    companion object {
        /**
         * showThemes defaults to false when the caller leaves it out.
         */
        fun createIntent(context: Context, searchCriteria: SearchCriteria, showThemes: Boolean = false): Intent {
            val intent = Intent(context, AutoCompleteActivity::class.java)
            intent.putExtra("BUNDLE_SEARCH_CRITERIA", searchCriteria)
            intent.putExtra("BUNDLE_SHOW_THEMES", showThemes)
            return intent
        }
    }
}
