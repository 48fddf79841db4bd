/*
 * Builds an ad request and turns it into a parsed ad through a promise chain. requestAd first runs
 * a version-name task on the shared executor and then switches to the main-looper handler. It then
 * builds the request JSON through fetchJson and hands that JSON to a parse task back on the
 * executor. Subclasses supply the request builder through createRequest. The user feature used is
 * whatever setUserFeature last stored when fetchJson runs. JsonResponseParser turns a raw HTTP
 * response into a typed value and throws on a non-success status or bad JSON.
 */
package lorveno

import android.content.Context
import util.NendAdExecutor
import util.Events
import model.AdRequest
import errors.ApiException
import net.nend.android.NendAdUserFeature
import net.nend.android.internal.utilities.NendStatus
import net.nend.android.internal.utilities.video.NendVideoAdClientError
import org.json.JSONException
import org.json.JSONObject
import promise.MainLooperHandler
import promise.Promise
import promise.PromiseLite
import ads.ConfigLoader
import java.lang.ref.WeakReference

abstract class BaseAdRequester(context: Context) {
    protected var lastRequestTime: Long = 0
    protected var configLoader: ConfigLoader = ConfigLoader.getInstance(context)
    protected var contextWeakReference = WeakReference<Context>(context)
    /**
     * The checker is shared. It is started with this context only when it reports no connectivity
     * manager, so later requesters reuse the first start.
     */
    private val networkChecker = NetworkChecker.getInstance().apply {
        if (!hasConnectivityManager()) {
            start(context)
        }
    }
    private var userFeature: NendAdUserFeature? = null

    protected abstract fun createRequest(spotId: Int, apiKey: String?, locationId: String?): lorveno.AdRequest.AdRequestBuilder<*>

    protected fun <V : AdRequest> requestAd(
        spotId: Int,
        apiKey: String?,
        locationId: String?,
        jsonUrl: String?,
        downloadable: NendAdExecutor.Downloadable<V>,
    ): Promise<V> {
        // The context is held weakly, so once it has been collected the request rejects at once
        // instead of using a dead context.
        val context = contextWeakReference.get() ?: return PromiseLite.rejected(IllegalStateException("Context is null"))
        Events.log("ApiKeyEvent", apiKey)
        val adExecutor = NendAdExecutor.getInstance()
        val executor = adExecutor.executorService
        val uiHandler = MainLooperHandler(context.mainLooper)
        val requestBuilder = createRequest(spotId, apiKey, locationId)
        // The version name from RequestTask is set on the builder's app report before the JSON is
        // built, so the report always carries it.
        return PromiseLite.submit(executor, NendAdExecutor.RequestTask(context)).observeOn(uiHandler)
            .then { versionName ->
                requestBuilder.appReportBuilder.setVersionName(versionName)
                fetchJson(context, requestBuilder, jsonUrl)
            }.then { json ->
                Events.log("JsonRequestEvent", json)
                // Connectivity is checked only after the JSON is built. lastRequestTime is stamped
                // only for requests actually submitted, and an offline device gets
                // NETWORK_IS_NOT_ACTIVE with no parse task.
                if (networkChecker.isConnected()) {
                    lastRequestTime = System.currentTimeMillis()
                    PromiseLite.submit(executor, NendAdExecutor.ParseTask.create(downloadable, json))
                } else {
                    PromiseLite.rejected(ApiException(NendVideoAdClientError.NETWORK_IS_NOT_ACTIVE))
                }
            }
    }

    fun fetchJson(
        context: Context,
        requestBuilder: lorveno.AdRequest.AdRequestBuilder<*>,
        jsonUrl: String?,
    ): Promise<JSONObject> {
        // The request reflects the current userFeature and whether the active transport is Wi-Fi.
        val request = BaseAdRequest.buildRequest(context, requestBuilder, userFeature, networkChecker.isWifiTransport(), jsonUrl)
        // A serialization failure becomes a rejected promise rather than an exception thrown
        // inside the chain.
        return try {
            PromiseLite.resolved(request.toJson())
        } catch (e: JSONException) {
            PromiseLite.rejected(e)
        }
    }

    fun setUserFeature(userFeature: NendAdUserFeature?) {
        this.userFeature = userFeature
    }

    internal abstract class JsonResponseParser<V> : NendAdExecutor.Downloadable<V> {
        protected abstract fun parse(jsonObject: JSONObject): V

        override fun makeResponse(bytes: ByteArray): V? {
            return null
        }

        override fun processResponse(response: RawResponse): V {
            val responseCode = response.statusCode
            val body = decodeBody(response.body)
            // Only a status equal to NendStatus.SUCCESS.code parses the body. Any other status,
            // such as the 500 that HttpClient reports when a call fails early, raises ApiException
            // with that code and the decoded body.
            return when (NendStatus.SUCCESS.code) {
                responseCode -> try {
                    parse(JSONObject(body))
                } catch (e: JSONException) {
                    // Malformed JSON in a successful response is rethrown as
                    // IllegalArgumentException, which keeps it distinct from ApiException.
                    throw IllegalArgumentException(e)
                }
                else -> throw ApiException(responseCode, body)
            }
        }

        override fun getRequestUrl(): String {
            return Nend2EndpointFlavors.API_NEND2
        }

        private fun decodeBody(bytes: ByteArray?): String {
            // A null body, which HttpClient returns when the body is skipped or the call fails, is
            // handled the same as an empty one.
            if (bytes == null || bytes.isEmpty()) return ""
            return String(bytes, kotlin.text.Charsets.UTF_8)
        }
    }
}
