package config

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomainManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aDomainChangeReachesTheListenersOfEveryManagerOnce() {
        val listening = DomainManager(context)
        val events = mutableListOf<DomainEvent>()
        listening.addListener { events += it }
        assertEquals(CalendarSelection.Germany, listening.domain)

        DomainManager(context).saveDomain(CalendarSelection.Austria)
        DomainManager(context).saveDomain(CalendarSelection.Austria)

        assertEquals(listOf(CalendarSelection.Austria), events.map { it.domain })
        assertEquals(CalendarSelection.Austria, listening.currentDomain)
    }

    @Test
    fun languageAndCurrencyFollowTheWebsite() {
        val domains = DomainManager(context)
        val language = LanguageManager(context, domains)
        val currency = Config(context, domains)
        domains.saveDomain(CalendarSelection.UnitedKingdom)
        assertEquals("en-GB", language.locale.toLanguageTag())
        assertEquals("GBP", currency.currentCurrency().name)
        assertEquals(CalendarSelection.UnitedKingdom, domains.getDomainById(5))
        assertNull(domains.getDomainById(99))
    }
}
