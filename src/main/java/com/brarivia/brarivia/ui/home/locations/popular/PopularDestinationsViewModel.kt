/*
 * Fetches the popular destinations once, when the view model is constructed, and exposes them as
 * read-only LiveData. The request is subscribed on the IO scheduler and delivered on the main
 * thread. Errors are printed and reported as data-level errors and are not written to the
 * LiveData. The subscription is kept in a composite disposable that is disposed when the view
 * model is cleared.
 */
package com.brarivia.brarivia.ui.home.locations.popular

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.PopularDestinationApi
import com.brarivia.brarivia.model.Location
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.monitoring3.OpsMessageHandler

class PopularDestinationsViewModel(private val popularDestinationsApi: PopularDestinationApi) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val popularDestinations = MutableLiveData<List<Location>>()

    init {
        loadPopularDestinations()
    }

    private fun loadPopularDestinations() {
        popularDestinationsApi.getPopularDestinations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                it.printStackTrace()
                val opsEvent = OpsMessageBuilder()
                    .exception(Exception(it))
                    .level(RemoteLogMessage.Level.Error)
                    .errorType(RemoteLogMessage.ErrorType.DATA)
                    .build()
                OpsMessageHandler.handle(opsEvent)
            }) {
                // Assigning value directly, rather than postValue, is only valid here because
                // observeOn moved delivery to the main thread.
                popularDestinations.value = it
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun getPopularDestinations(): LiveData<List<Location>> = popularDestinations
}
