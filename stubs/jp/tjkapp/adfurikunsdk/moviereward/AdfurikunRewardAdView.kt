package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.InputStream

/**
 * Stand-in for the ad SDK's ad image view. On systems without animated drawables a GIF stream is
 * shown as its first frame.
 */
internal class AdfurikunRewardAdView(context: Context) : ImageView(context) {
    fun playGifImage(stream: InputStream?) {
        stream ?: return
        setImageBitmap(BitmapFactory.decodeStream(stream))
    }

    fun destroy() {
        setImageDrawable(null)
    }
}
