/*
 * Declares the two schedulers callers subscribe and observe on, so implementations can swap them.
 */
package com.brarivia.brarivia

import io.reactivex.Scheduler

/**
 * Schedulers for RxJava work, injected so that tests can run everything on one thread.
 */
interface RxSchedulerProvider {
    fun io(): Scheduler
    fun mainThread(): Scheduler
}
