package util

import android.content.Context
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import lorveno.RawResponse
import org.json.JSONObject

/**
 * Stand-in for the video ad network's background executor and its tasks. No request leaves the
 * device: a parse task, which would post the request and parse the answer, fails.
 */
class NendAdExecutor private constructor() {
    val executorService: ExecutorService = Executors.newCachedThreadPool()

    /**
     * What a request is sent to and how its answer becomes a value.
     */
    interface Downloadable<V> {
        fun makeResponse(bytes: ByteArray): V?
        fun processResponse(response: RawResponse): V
        fun getRequestUrl(): String
    }

    /**
     * Gives the app's version name.
     */
    class RequestTask(context: Context) : Callable<String> {
        private val context = context.applicationContext ?: context

        override fun call(): String = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    class ParseTask<V> private constructor(private val downloadable: Downloadable<V>, request: JSONObject) : Callable<V> {
        override fun call(): V {
            throw java.io.IOException("no network in this build: ${downloadable.getRequestUrl()}")
        }

        companion object {
            fun <V> create(downloadable: Downloadable<V>, request: JSONObject): ParseTask<V> = ParseTask(downloadable, request)
        }
    }

    companion object {
        private val shared by lazy { NendAdExecutor() }

        fun getInstance(): NendAdExecutor = shared
    }
}
