package rxutils

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/**
 * Subscribes with the handlers in the order error, completion, item.
 */
fun <T : Any> Flowable<T>.subscribeWithCompletion(
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit,
    onNext: (T) -> Unit
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

/**
 * Subscribes with the handlers in the order error, completion.
 */
fun Completable.subscribeWithHandlers(
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit
): Disposable = subscribe({ onComplete() }, { onError(it) })
