package promise

import android.os.Handler
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

/**
 * Stand-in for the video ad network's promise implementation. A promise settles once, with a
 * value or an error; steps chained on it run when it settles, on the observing handler's thread
 * if one was given, otherwise on the thread that settled it.
 */
class PromiseLite<T> internal constructor(private val handler: Handler? = null) : Promise<T> {
    private var settled = false
    private var value: T? = null
    private var error: Throwable? = null
    private val listeners = ArrayList<(T?, Throwable?) -> Unit>()

    internal fun settle(value: T?, error: Throwable?) {
        val toNotify: List<(T?, Throwable?) -> Unit>
        synchronized(this) {
            if (settled) {
                return
            }
            settled = true
            this.value = value
            this.error = error
            toNotify = ArrayList(listeners)
            listeners.clear()
        }
        toNotify.forEach { dispatch(it, value, error) }
    }

    private fun listen(listener: (T?, Throwable?) -> Unit) {
        synchronized(this) {
            if (!settled) {
                listeners.add(listener)
                return
            }
        }
        dispatch(listener, value, error)
    }

    private fun dispatch(listener: (T?, Throwable?) -> Unit, value: T?, error: Throwable?) {
        if (handler != null) {
            handler.post { listener(value, error) }
        } else {
            listener(value, error)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> follow(next: PromiseLite<R>, step: () -> Promise<R>?) {
        try {
            val promise = step() ?: throw IllegalStateException("the step gave no promise")
            (promise as PromiseLite<R>).listen { value, error -> next.settle(value, error) }
        } catch (t: Throwable) {
            next.settle(null, t)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> then(step: (T) -> Promise<R>?): Promise<R> {
        val next = PromiseLite<R>(handler)
        listen { value, error ->
            if (error != null) next.settle(null, error) else follow(next) { step(value as T) }
        }
        return next
    }

    override fun <R> then(step: Then<in T, out Promise<R>?>): Promise<R> = then { value: T -> step.apply(value) }

    override fun <R> thenBi(step: (T?, Throwable?) -> Promise<R>?): Promise<R> {
        val next = PromiseLite<R>(handler)
        listen { value, error -> follow(next) { step(value, error) } }
        return next
    }

    override fun onErrorReturn(fallback: Then<in Throwable, out T?>): Promise<T?> {
        val next = PromiseLite<T?>(handler)
        listen { value, error ->
            if (error == null) {
                next.settle(value, null)
            } else {
                try {
                    next.settle(fallback.apply(error), null)
                } catch (t: Throwable) {
                    next.settle(null, t)
                }
            }
        }
        return next
    }

    override fun observeOn(handler: Handler): Promise<T> {
        val next = PromiseLite<T>(handler)
        listen { value, error -> next.settle(value, error) }
        return next
    }

    companion object {
        fun <T> resolved(value: T): Promise<T> = PromiseLite<T>().also { it.settle(value, null) }

        fun <T> rejected(error: Throwable?): Promise<T> =
            PromiseLite<T>().also { it.settle(null, error ?: NullPointerException("rejected without an error")) }

        fun <T> deferred(): Deferred<T> = Deferred(PromiseLite())

        /**
         * Runs the task on the executor; the promise settles with its result or its exception.
         */
        fun <T> submit(executor: ExecutorService, task: Callable<T>): Promise<T> {
            val promise = PromiseLite<T>()
            executor.execute {
                try {
                    promise.settle(task.call(), null)
                } catch (t: Throwable) {
                    promise.settle(null, t)
                }
            }
            return promise
        }

        fun <T> create(executor: ExecutorService, task: Callable<T>): Promise<T> = submit(executor, task)

        /**
         * Settles with both values once both promises have, or with the first error.
         */
        fun <A, B> zip(first: Promise<A>, second: Promise<B>): Promise<Tuple<A, B>> =
            first.then { a -> second.then { b -> resolved(Tuple(a, b)) } }
    }
}
