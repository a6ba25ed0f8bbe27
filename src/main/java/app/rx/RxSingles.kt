/*
 * Adapts a plain Kotlin lambda into an RxJava Consumer.
 */
package app.rx

import io.reactivex.functions.Consumer

object RxSingles {

    fun <T> wrapConsumer(action: (T) -> Unit): Consumer<T> = Consumer { action(it) }
}
