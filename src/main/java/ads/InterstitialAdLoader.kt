/*
 * Loads interstitial video ads through BaseAdLoader and can replace a failed load with a full
 * board ad from NendAdFullBoardLoader. InterstitialJsonParser turns each JSON response into an
 * InterstitialVideoAd and logs it. The fallback applies only when a positive fallback spot ID and
 * a non-empty key are given. Its failure handler turns any error into a null ad, and a null ad
 * then starts the full board load. FullBoardCallback bridges that loader's callbacks to a
 * Deferred, which loadFullBoard returns as a promise.
 */
package ads

import lorveno.BaseAdRequester
import android.content.Context
import errors.AdError
import model.InterstitialVideoAd
import net.nend.android.NendAdFullBoard
import net.nend.android.NendAdFullBoard.FullBoardAdListener
import net.nend.android.NendAdFullBoardLoader
import net.nend.android.internal.utilities.video.NendVideoAdClientError
import org.json.JSONObject
import promise.Deferred
import promise.Promise
import promise.PromiseLite
import promise.Then
import util.Events
import util.Logger
import util.NendAdExecutor

class InterstitialAdLoader(context: Context?) : BaseAdLoader(context) {

    @JvmField
    val responseParser: NendAdExecutor.Downloadable<InterstitialVideoAd>

    /**
     * A strong reference to the constructor context, used only by the full board fallback; fetchAd
     * reads the weak reference instead.
     */
    val context: Context? = context

    init {
        responseParser = InterstitialJsonParser()
    }

    /**
     * The fallback arguments keep their defaults of 0 and null, so this call always takes the
     * no-fallback branch and logs the warning.
     */
    fun loadInterstitialAd(adSpotId: Int, apiKey: String, userId: String?, mediationName: String?): Promise<InterstitialVideoAd?> {
        return loadInterstitialWithFallback(adSpotId, apiKey, userId, mediationName)
    }

    /**
     * `adSpotId` と `apiKey` が無効だった場合フルボードを表示する。
     *
     * @param adSpotId 広告枠 ID
     * @param apiKey API キー
     * @param userId ユーザ ID
     * @param fallbackSpotId フルボード広告枠 ID
     * @param fallbackApiKey フルボード API キー
     * @param listener 広告枠イベントリスナー
     * @return 広告データ
     */
    fun loadInterstitialWithFallback(adSpotId: Int, apiKey: String, userId: String?, mediationName: String?, fallbackSpotId: Int = 0, fallbackApiKey: String? = null, listener: FullBoardAdListener? = null): Promise<InterstitialVideoAd?> {
        val promise = fetchAd(adSpotId, apiKey, userId, mediationName, responseParser)
        // Both checks are needed: for example, fallbackSpotId 5 with an empty key still returns
        // the plain promise.
        return if (fallbackSpotId > 0 && fallbackApiKey.isNullOrEmpty().not()) {
            // ErrorFallback turns any failure into a null ad. A non-null ad is passed on as
            // resolved, and a null one starts the full board load, whose key was checked as
            // non-empty above.
            promise.onErrorReturn(ErrorFallback).thenBi { ad, e ->
                if (ad != null) {
                    PromiseLite.resolved(ad)
                } else {
                    loadFullBoard(context, fallbackSpotId, fallbackApiKey!!, listener)
                }
            }
        } else {
            Logger.warn("You can use fallback option at Interstitial Ad. Let's check the wiki.")
            promise
        }
    }

    /**
     * フルボードを読み込む
     *
     * @param context コンテキスト
     * @param adSpotId 広告枠 ID
     * @param apiKey API キー
     * @param listener 広告枠イベントリスナー
     * @return 広告データ
     */
    fun loadFullBoard(context: Context?, adSpotId: Int, apiKey: String, listener: FullBoardAdListener?): Promise<InterstitialVideoAd?> {
        // The deferred connects the loader's callback to a promise; FullBoardCallback settles it
        // exactly once, either on success or on failure.
        val deferred: Deferred<InterstitialVideoAd?> = PromiseLite.deferred()
        val nendAdFullBoardLoader = NendAdFullBoardLoader(context, adSpotId, apiKey)
        nendAdFullBoardLoader.loadAd(FullBoardCallback(listener, deferred))
        return deferred.promise()
    }

    /**
     * Ignores which error occurred and returns null, because downstream code reads null as the
     * signal to use the full board.
     */
    internal object ErrorFallback : Then<Throwable, InterstitialVideoAd?> {
        override fun apply(e: Throwable): InterstitialVideoAd? {
            Logger.warn("Failed to load Interstitial Ad. Fallback full board ad.")
            return null
        }
    }

    internal class InterstitialJsonParser : BaseAdRequester.JsonResponseParser<InterstitialVideoAd>() {
        override fun parse(json: JSONObject): InterstitialVideoAd {
            Events.log("JsonResponseEvent", json)
            return InterstitialVideoAd.create(json)
        }
    }

    private class FullBoardCallback(private val listener: FullBoardAdListener?, private val deferred: Deferred<InterstitialVideoAd?>) : NendAdFullBoardLoader.Callback {
        override fun onSuccess(ad: NendAdFullBoard) {
            // The listener is attached before the deferred resolves, so it is already in place
            // when the caller receives the ad.
            ad.setAdListener(listener)
            deferred.resolve(InterstitialVideoAd.create(ad))
        }

        override fun onFailure(error: NendAdFullBoardLoader.FullBoardAdError) {
            // The loader's own error is dropped, and callers always see FAILED_AD_FALLBACK.
            deferred.reject(AdError(NendVideoAdClientError.FAILED_AD_FALLBACK))
        }
    }
}
