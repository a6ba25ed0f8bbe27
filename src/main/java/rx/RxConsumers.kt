/*
 * Adapts a Kotlin lambda to RxJava's Consumer, calling it once per value.
 */
package rx

import io.reactivex.functions.Consumer

object RxConsumers {

    fun <T> wrap(action: (T) -> Unit): Consumer<T> = Consumer { action(it) }
}
