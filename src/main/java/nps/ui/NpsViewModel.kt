/*
 * Keeps the chosen score and posts at most one NPS payload. setScore stores the score and sets
 * sent to true for the sheet to observe; submit builds a payload only once a score exists and
 * hands it to postNps, whose request fires the one-shot dismiss event whether it succeeds or
 * fails.
 */
package nps.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.NpsApi
import com.brarivia.brarivia.AnalyticsTracker
import com.brarivia.brarivia.data.model.NpsPayload
import com.brarivia.brarivia.model.OpsMessageBuilder
import com.brarivia.brarivia.model.RemoteLogMessage
import java.util.UUID
import livedata.SingleLiveEvent
import app.monitoring3.OpsMessageHandler
import signature.SignatureBuilder
import io.reactivex.rxkotlin.subscribeBy

/**
 * uuid receives the instance id from the factory, separate from the random id made for each
 * request.
 */
class NpsViewModel(private val npsApi: NpsApi,
                   private val frontendType: String,
                   private val uuid: String,
                   private val sessionId: String?,
                   private val numberOfSessions: Int?,
                   private val deviceType: String) : ViewModel() {

    private val sent = MutableLiveData<Boolean>()
    val sentLiveData: LiveData<Boolean> get() = sent
    private val dismissEvent = SingleLiveEvent<Any>()
    val dismissLiveData: LiveData<Any> get() = dismissEvent
    /**
     * Set on the first post and never cleared, so later posts return early.
     */
    private var pendingRequest: io.reactivex.disposables.Disposable? = null
    private var score : Int? = null

    private fun createPayloadObject(numberOfSessions: Int?, comment: String): NpsPayload? {
        // Null until setScore runs; the inner return leaves the function directly with the
        // payload.
        return score?.let { score ->
            return NpsPayload(
                uuid = uuid,
                score = score,
                comment = comment,
                sessionId = sessionId,
                numberOfSessions = numberOfSessions,
                frontendType = frontendType,
                deviceType = deviceType
            )
        }
    }

    /**
     * Posts an NPS payload to the API
     */
    private fun postNps(npsPayload: NpsPayload) {
        // only one request is sent per view model
        if (pendingRequest != null) {
            return
        }
        // A new UUID per request serves as the request id and as the input to the signature.
        val uuid = UUID.randomUUID().toString()
        val sig = SignatureBuilder(uuid).build()
        val task = npsApi.sendNps(uuid, npsPayload, sig)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // Both the error and completion handlers fire dismissEvent, so the sheet closes either
        // way; errors are also reported through OpsMessageHandler.
        pendingRequest = task.subscribeBy({ error ->
            error.printStackTrace()
            OpsMessageHandler.handle(OpsMessageBuilder()
                .exception(Exception(error))
                .level(RemoteLogMessage.Level.Error)
                .errorType(RemoteLogMessage.ErrorType.DATA)
                .build())
            dismissEvent.call()
        }, {
            dismissEvent.call()
        })
        // Tracked when the request starts, not when it succeeds.
        AnalyticsTracker.trackNpsSend(npsPayload.score, npsPayload.comment)
    }

    fun submit(comment: String): Boolean {
        val npsPayload = createPayloadObject(numberOfSessions, comment)
        if (npsPayload != null) {
            postNps(npsPayload)
            return true
        }
        return false
    }

    fun setScore(newScore: Int) {
        score = newScore
        // Also set for a score of 0 from an unparsable box label.
        sent.value = true
    }
}
