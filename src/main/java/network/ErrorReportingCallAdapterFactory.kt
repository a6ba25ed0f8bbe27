/*
 * Wraps the RxJava2 call adapters Retrofit would use so that failed reactive calls are reported to
 * a monitoring client. get asks RxJava2CallAdapterFactory for an adapter and, when one exists,
 * wraps it. adapt lets the wrapped adapter build the Single, Maybe, Completable, Flowable or
 * Observable and attaches an error hook. The hook sends HTTP failures to path and Moshi data
 * errors to parsing, and each of these builds one error event. The hook only observes errors, so
 * subscribers still receive them.
 */
package network

import app.monitoring.Apm as ApmClient
import com.squareup.moshi.JsonDataException
import app.monitoring3.Monitoring
import okhttp3.Request
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import monitoring.model.ErrorEvent as ApmEvent
import monitoring.model.ErrorType as ErrorCategory
import monitoring.model.Level as Severity
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ErrorReportingCallAdapterFactory
private constructor(
    private val apm: ApmClient?
) : CallAdapter.Factory() {

    private val adapterFactory : RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    // Returning null for types RxJava2 cannot handle lets Retrofit try the next registered
    // factory.
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return adapterFactory.get(returnType, annotations, retrofit)?.let { adapter ->
            ErrorReportingCallAdapter(apm, adapter)
        }
    }


    companion object {
        /**
         * The invoke operator allows calling ErrorReportingCallAdapterFactory() from Kotlin, while
         * the JvmName exposes it to Java as create(); both bind the client from
         * Monitoring.monitor.
         */
        @JvmName("create")
        operator fun invoke(): CallAdapter.Factory {
            return ErrorReportingCallAdapterFactory(Monitoring.monitor)
        }
    }

    private class ErrorReportingCallAdapter<R>(
        private val apm: ApmClient?,
        private val wrappedAdapter: CallAdapter<R, *>
    ) :
        CallAdapter<R, Any> {
        override fun responseType(): Type = wrappedAdapter.responseType()

        override fun adapt(call: Call<R>): Any {

            val request = call.request()

            // The request is read once here, before subscription, and is reused for every error
            // the stream later emits; a result outside the five listed types is returned without a
            // hook.
            return when (val result = wrappedAdapter.adapt(call)) {
                is Single<*> -> result.doOnError { report(request, it) }
                is Maybe<*> -> result.doOnError { report(request, it) }
                is io.reactivex.Completable -> result.doOnError { report(request, it) }
                is Flowable<*> -> result.doOnError { report(request, it) }
                is Observable<*> -> result.doOnError { report(request, it) }
                else -> result
            }
        }

        private fun report(request: Request, e: Throwable) {
            val path = request.url.toString()
            val method = request.method
            // Any other throwable, such as an I/O failure, is not reported.
            when (e) {
                is HttpException -> path(path, method, e)
                is JsonDataException -> parsing(e, path, method)
            }
        }

        /**
         * The check runs on the full URL string, query included, so any URL containing
         * autocomplete in any letter case that answers 404 is skipped.
         */
        private fun path(
            path: String,
            method: String,
            e: HttpException
        ) {


            // a 404 from autocomplete is not reported
            if (path.contains("autocomplete", ignoreCase = true) && e.code() == 404) {
                return
            }

            // With a null client nothing is logged.
            apm?.let {
                it.logError(
                    ApmEvent(
                        message = e.message() ?: "HttpException",
                        level = Severity.Error,
                        errorCode = e.code(),
                        errorType = ErrorCategory.Network,
                        stackTrace = e.stackTraceToString(),
                        tags = listOf("http"),
                        method = method,
                        url = path
                    )
                )
            }
        }

        /**
         * Unlike path, no errorCode is set, and the event is tagged parsing under the Data
         * category.
         */
        private fun parsing(
            e: JsonDataException,
            path: String,
            method: String
        ) {
            apm?.let {
                it.logError(
                    ApmEvent(
                        message = e.message ?: "JsonDataException: Moshi",
                        level = Severity.Error,
                        errorType = ErrorCategory.Data,
                        stackTrace = e.stackTraceToString(),
                        tags = listOf("parsing"),
                        method = method,
                        url = path
                    )
                )
            }
        }
    }
}
