/*
 * Production wiring of RxSchedulerProvider, delegating each call to RxJava's and RxAndroid's
 * static schedulers without caching.
 */
package com.brarivia.brarivia

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Background work on RxJava's io pool, results on the Android main thread.
 */
class RxSchedulerProviderImpl : RxSchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()
    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
