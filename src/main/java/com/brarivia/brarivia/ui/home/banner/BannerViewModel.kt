/*
 * Loads banner messages off the main thread and exposes only those whose ids are not in the stored
 * set of dismissed banners. Dismissals live in the preference store, so hiding a banner persists
 * across sessions. Construction first copies an older boolean dismissal flag into that set, and
 * dismissing adds an id, then re-filters the list already shown.
 */
package com.brarivia.brarivia.ui.home.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.storage.PreferenceStore
import booking2.AppServicesRepository
import com.brarivia.brarivia.model.BannerMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

internal class BannerViewModel(
    private val configStore: PreferenceStore,
    private val appServicesRepository: AppServicesRepository
) : ViewModel() {

    /**
     * Collects the load subscriptions made by loadBanners.
     */
    private var disposable = CompositeDisposable()

    private val bannerMessagesLive = MutableLiveData<List<BannerMessage>>()

    val bannerMessages: LiveData<List<BannerMessage>>
        get() = bannerMessagesLive

    init {
        // Runs before any load, so the older flag already counts when banners are filtered.
        migrateUkraineBannerDismissal()
    }

    // Carries the old boolean dismissal flag over into the set of dismissed banners.
    private fun migrateUkraineBannerDismissal() {
        val dismissed =
            configStore.getBoolean(PreferenceStore.BooleanKey.HELP_UKRAINE_BANNER_DISMISSED, false)
        // A false or absent flag leaves the dismissal set untouched.
        if (dismissed) {
            configStore.addStringSet(
                PreferenceStore.StringSetKey.BANNER_DISMISSALS,
                "help_ukraine"
            )
        }
    }

    fun loadBanners() {
        // Each call starts a new request, and results arrive on the main thread so the LiveData
        // value can be set directly; a failure goes to ExceptionLogger and leaves the current list
        // as it was.
        appServicesRepository.banners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ExceptionLogger, onSuccess = { messages ->
                val dismissedIds = configStore.getStringSet(
                    PreferenceStore.StringSetKey.BANNER_DISMISSALS,
                    emptySet()
                )
                bannerMessagesLive.value = messages.filter { message ->
                    dismissedIds?.contains(message.id) == false
                }
            })
            .addTo(disposable)
    }

    fun dismissBanner(bannerId: String) {
        // The id is stored first and then read back, so the filter below already sees it.
        configStore.addStringSet(PreferenceStore.StringSetKey.BANNER_DISMISSALS, bannerId)
        val dismissedIds = configStore.getStringSet(
            PreferenceStore.StringSetKey.BANNER_DISMISSALS,
            emptySet()
        )
        // Re-filters the list already shown without a new request, and stays null if nothing has
        // loaded yet.
        bannerMessagesLive.value = bannerMessagesLive.value?.filter { message ->
            dismissedIds?.contains(message.id) == false
        }
    }
}
