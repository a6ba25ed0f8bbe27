package com.brarivia.brarivia.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Live data for an event subject; the subject is dropped from [EventHub]
 * once its last observer has been removed.
 */
internal class SubjectLiveData(private val subjectCode: Int) : LiveData<Any>() {
    /**
     * The subject is dropped only after its last observer has been removed, so any later observe
     * call has to register it again.
     */
    override fun removeObserver(observer: Observer<in Any>) {
        super.removeObserver(observer)
        if (!hasObservers()) {
            EventHub.remove(subjectCode)
        }
    }

    /**
     * setValue has to be called on the main thread.
     */
    fun emit(`object`: Any) {
        setValue(`object`)
    }
}
