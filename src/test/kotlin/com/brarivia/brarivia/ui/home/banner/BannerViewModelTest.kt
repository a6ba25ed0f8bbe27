/*
 * This test checks BannerViewModel, built on a SharedPreferencesStore over the Robolectric
 * application and an AppServicesRepository over the LocalBackend rule's BannerMessageApi.
 * shownBanners builds a fresh view model, loads banners and pumps the main looper until the list
 * is non-null. Calling it again therefore models home opening anew with the same stored
 * preferences. The test checks the backend's selection, that a banner URL resolves to the main
 * activity, and that a dismissal carries over to a new view model.
 */
package com.brarivia.brarivia.ui.home.banner

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BannerMessageApi
import app.di.LocalBackend
import app.storage.SharedPreferencesStore
import booking2.AppServicesRepository
import com.brarivia.brarivia.ui.InstalledBottomBarActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home shows the backend's current banners (BannerMessageApi), a banner's link opens its theme, and a dismissed banner stays hidden (PreferenceStore "banners"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "de")  // a German device: the app speaks German, as the German website
class BannerViewModelTest {
    @get:Rule val backend = LocalBackend()

    /**
     * Each call creates a new store and view model, so only what is persisted in shared
     * preferences carries between calls.
     */
    private fun shownBanners(): BannerViewModel {
        val vm = BannerViewModel(SharedPreferencesStore(ApplicationProvider.getApplicationContext()),
            AppServicesRepository(backend.apiRetrofit().create(BannerMessageApi::class.java)))  // as ApiModule.provideAppServicesApi
        vm.loadBanners()
        val deadline = System.currentTimeMillis() + 5_000
        // The wait ends on any non-null list, empty or not. After 5 s the view model is returned
        // as it is, and the assertions report the problem.
        while (vm.bannerMessages.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return vm
    }

    private fun BannerViewModel.ids() = bannerMessages.value?.map { it.id }

    @Test
    fun aDismissedBannerStaysHidden() {
        val home = shownBanners()
        // data.json: the banners running today, the German one on the German website; "expired-spring" has ended.
        assertEquals(listOf("long-stay-2", "ski-opening", "ostsee-de"), home.ids())
        // A banner's tap views its link, a theme's page on the website: the main screen takes it (the manifest's app links).
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(home.bannerMessages.value!![1].url))
        // resolveActivity returns the best match or null. The safe calls turn a null into a plain
        // mismatch with the expected class name.
        assertEquals(InstalledBottomBarActivity::class.java.name,
            ApplicationProvider.getApplicationContext<Context>().packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // The dismissed banner leaves the live list at once, with no reload or idling before the
        // next check.
        home.dismissBanner("ski-opening")
        assertEquals(listOf("long-stay-2", "ostsee-de"), home.ids())
        assertEquals(listOf("long-stay-2", "ostsee-de"), shownBanners().ids())  // the next time home opens
    }
}
