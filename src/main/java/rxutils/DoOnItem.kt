package rxutils

import io.reactivex.FlowableTransformer

/**
 * Runs the action for every item the upstream emits, then passes the item on.
 */
fun <T> doOnItem(action: (T) -> Unit): FlowableTransformer<T, T> =
    FlowableTransformer { upstream -> upstream.doOnNext { action(it) } }
