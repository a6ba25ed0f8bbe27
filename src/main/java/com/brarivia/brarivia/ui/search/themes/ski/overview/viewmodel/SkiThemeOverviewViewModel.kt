/*
 * Holds the ski theme overview screen's state as a loading, success or error resource and fetches
 * its content. Each assignment to currentViewState goes through ViewStateProperty, which posts the
 * new value to viewState, so the fetch callbacks only assign the property and observers see every
 * transition. A successful load is kept, and later calls return early, while a call after an error
 * fetches again. Subscriptions are cleared when the ViewModel is cleared.
 */
package com.brarivia.brarivia.ui.search.themes.ski.overview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarivia.brarivia.data.domain.theme.ski.SkiThemeContent
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import app.errors.ErrorSource
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.monitoring3.OpsMessageHandler
import app.theme.ski.SkiThemeUseCase
import com.brarivia.brarivia.ui.util.data.Lce as Resource
import io.reactivex.disposables.CompositeDisposable

class SkiThemeOverviewViewModel(
  private val getSkiThemeContentUseCase: SkiThemeUseCase
) : ViewModel() {

  private val viewState = MutableLiveData<Resource<SkiThemeContent, ErrorSource>>()
  private val disposables = CompositeDisposable()

  override fun onCleared() {
    super.onCleared()
    disposables.clear()
  }

  fun getViewState(): LiveData<Resource<SkiThemeContent, ErrorSource>> = viewState

  /**
   * The state starts as Loading. The delegate posts only on assignment, so viewState holds no
   * value until loadSkiThemeContent first sets the state.
   */
  private var currentViewState: Resource<SkiThemeContent, ErrorSource> by ViewStateProperty(
    Resource.Loading, this
  )

  fun loadSkiThemeContent() {
    // Content is already loaded, no need to fetch it again.
    if (currentViewState is Resource.Success<SkiThemeContent>) return

    currentViewState = Resource.Loading
    getSkiThemeContentUseCase.fetchSkiThemes().subscribeBy({
      // Every failure is shown to the view as a network error, whatever the throwable is, and is
      // also reported remotely as a data error.
      currentViewState = Resource.Error(ErrorSource.NETWORK)
      it.printStackTrace()
      OpsMessageHandler.handle(
        OpsMessageBuilder().exception(Exception(it)).level(RemoteLogMessage.Level.Error)
          .errorType(RemoteLogMessage.ErrorType.DATA).build()
      )
    }, {
      currentViewState = Resource.Success(it)
    }).addTo(disposables)
  }

  private class ViewStateProperty(
    initialValue: Resource<SkiThemeContent, ErrorSource>,
    private val model: SkiThemeOverviewViewModel
  ) : ObservableProperty<Resource<SkiThemeContent, ErrorSource>>(initialValue) {
    override fun afterChange(
      property: KProperty<*>,
      oldValue: Resource<SkiThemeContent, ErrorSource>,
      newValue: Resource<SkiThemeContent, ErrorSource>
    ) {
      model.viewState.postValue(newValue)
    }
  }

  companion object
}
