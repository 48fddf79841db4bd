package promise

/**
 * Stand-in for the video ad network's deferred result: its promise settles with the first resolve
 * or reject.
 */
class Deferred<T> internal constructor(private val promise: PromiseLite<T>) {
    fun resolve(value: T) {
        promise.settle(value, null)
    }

    fun reject(error: Throwable?) {
        promise.settle(null, error ?: NullPointerException("rejected without an error"))
    }

    fun promise(): Promise<T> = promise
}
