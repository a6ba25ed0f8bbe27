package com.brarivia.brarivia.login

import android.util.SparseArray
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

// dispatches events globally in APP
// subject is a way of distinguishing different types of events
// each subject is an independent channel

// usage:
// EventHub.post(code, object)
// EventHub.observe(code, lifecyclerOwner, observeObject)

// if you don't post, observers are not notified
object EventHub {
    /**
     * Channels are keyed by subject code and created lazily; a channel lives until remove() is
     * called for its code.
     */
    private val channels = SparseArray<SubjectLiveData>()

    /**
     * Observing a code before anything is posted creates its channel, so a later post reaches that
     * observer.
     */
    private fun channelFor(subjectCode: Int): SubjectLiveData =
        channels.get(subjectCode) ?: SubjectLiveData(subjectCode).also {
            channels.put(subjectCode, it)
        }

    /**
     * Posts an object of any type to the channel
     *
     * @param subjectCode code to different subject channels
     * @param message message to be sent to the channel
     */
    @JvmStatic
    fun post(subjectCode: Int, message: Any) {
        // Setting value notifies synchronously, so post must be called on the main thread.
        channelFor(subjectCode).emit(message)
    }

    /**
     * Observes the channel of the given subject
     *
     * @param subjectCode code of the subject channel
     * @param lifecycleOwner owner whose lifecycle bounds the observation
     * @param action observer notified of the messages posted to the channel
     */
    @JvmStatic
    fun observe(subjectCode: Int, lifecycleOwner: LifecycleOwner, action: Observer<Any>) {
        channelFor(subjectCode).observe(lifecycleOwner, action)
    }

    /**
     * Removes the channel of the subject
     *
     * @param subjectCode code of the subject channel
     */
    fun remove(subjectCode: Int) {
        // Observers already attached keep the removed instance; a later post or observe makes a
        // new channel they will not see.
        channels.remove(subjectCode)
    }
}
