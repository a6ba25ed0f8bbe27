/*
 * Loads theme content and exposes it as LiveData that moves from Loading to either Loaded or
 * Hidden. loadThemes fetches on an IO thread and posts the outcome on the main thread, and a
 * failure is also logged and reported. A selected index is kept only when it points inside a
 * loaded list.
 */
package com.brarivia.brarivia.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import app.monitoring3.OpsMessageHandler
import app.search.theme.GetThemesUseCase
import io.reactivex.rxkotlin.subscribeBy

class ThemesViewModel(private val getThemesUseCase: GetThemesUseCase) : ViewModel() {

    private var selectedIndex = 0;
    private val themesLiveData = MutableLiveData<ContentViewState>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        themesLiveData.value = ContentViewState.Loading
    }

    fun loadThemes() {
        val stateBeforeRequest = themesLiveData.value ?: return

        // A request starts only from Loading or Hidden, so an already loaded list is never fetched
        // again.
        if (stateBeforeRequest == ContentViewState.Loading || stateBeforeRequest == ContentViewState.Hidden) {
            // The state stays Loading while the request runs, so each call before the result
            // arrives starts another request, and after a failure the Hidden state lets a later
            // call retry.
            disposables.add(
                (
                    getThemesUseCase.getThemes("app_home_theme_search-new")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())).subscribeBy(
                    { error: Throwable ->
                        themesLiveData.value = ContentViewState.Hidden
                        error.printStackTrace()
                        OpsMessageHandler.handle(
                            OpsMessageBuilder()
                                .exception(Exception(error))
                                .level(RemoteLogMessage.Level.Error)
                                .errorType(RemoteLogMessage.ErrorType.DATA)
                                .build()
                        )
                    }
                ) { themes ->
                    themesLiveData.value = ContentViewState.Loaded(themes)
                    // Resetting to 0 is kept only if the list has at least one theme.
                    setSelectedIndex(0)
                }
            )
            return
        }
        // Reassigning the unchanged state notifies observers again without a new request.
        themesLiveData.value = stateBeforeRequest
    }

    fun getThemes(): LiveData<ContentViewState> {
        return themesLiveData
    }


    fun setSelectedIndex(index: Int) {
        themesLiveData.value?.let { state ->
            if (state is ContentViewState.Loaded && index < state.themes.size && index >= 0) {
                selectedIndex = index
            }
        }
    }
}
