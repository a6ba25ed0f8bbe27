package nps.ui

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.storage.AppPrefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NpsEligibilityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun surveyIsOfferedFromTheThirdSessionUntilItWasShown() {
        val eligibility = NpsEligibility(context)
        AppPrefs.setSessions(context, 2)
        assertFalse(eligibility.shouldShowNps())
        AppPrefs.setSessions(context, 3)
        assertTrue(eligibility.shouldShowNps())
        AppPrefs.setLastNps(context)
        assertFalse(eligibility.shouldShowNps())
    }
}
