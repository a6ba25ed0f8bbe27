/*
 * Builds the settings activity and sets the website and currency through its view model. It then
 * reads both back through new DomainManager and Config objects.
 */
package com.brarivia.brarivia.ui.settings

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.brarivia.brarivia.ui.settings.viewmodel.SettingsViewModel
import config.CalendarSelection
import config.Config
import config.DomainManager
import config.SettingsBindingBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen's view model (made by the app's component) saves the chosen website and currency. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @Test
    fun chosenWebsiteAndCurrencyAreSaved() {
        val activity = Robolectric.buildActivity(Settings2Activity::class.java).setup().get()
        // Taken from the activity's ViewModelStore, so it is the instance the screen holds if the
        // screen has already made one.
        val viewModel = ViewModelProvider(activity)[SettingsViewModel::class.java]
        viewModel.setDomain(CalendarSelection.Italy)
        viewModel.setCurrency(SettingsBindingBase.CHF)
        // Idling runs any posted work before the values are read.
        shadowOf(Looper.getMainLooper()).idle()

        val context = ApplicationProvider.getApplicationContext<Context>()
        // Fresh DomainManager and Config objects read from storage, so these checks need the
        // choices to be saved, not only held by the view model.
        assertEquals(CalendarSelection.Italy, DomainManager(context).domain)
        assertEquals(SettingsBindingBase.CHF, Config(context, DomainManager(context)).currency)
        assertEquals(CalendarSelection.Italy, viewModel.state.value.domain)
    }
}
