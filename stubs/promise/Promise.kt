package promise

import android.os.Handler

/**
 * Stand-in for the video ad network's promise: a result that comes later, with steps chained on
 * its value (then), on its value or error (thenBi) and on its error (onErrorReturn).
 */
interface Promise<out T> {
    fun <R> then(step: (T) -> Promise<R>?): Promise<R>

    fun <R> then(step: Then<in T, out Promise<R>?>): Promise<R>

    fun <R> thenBi(step: (T?, Throwable?) -> Promise<R>?): Promise<R>

    fun onErrorReturn(fallback: Then<in Throwable, out @UnsafeVariance T?>): Promise<T?>

    /**
     * The steps chained on the returned promise run on the handler's thread.
     */
    fun observeOn(handler: Handler): Promise<T>
}
