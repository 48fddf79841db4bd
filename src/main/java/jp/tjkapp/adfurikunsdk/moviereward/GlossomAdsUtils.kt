/*
 * Static helpers shared by the SDK code: closing streams and readers without throwing, URL and
 * Base64 string conversion, turning a string map into JSON text, checking network reachability,
 * SHA-1 hex digests, bitmap decoding and screen metrics. The methods keep no shared state, so they
 * can be called in any order. Many of them catch failures and return an empty string, false, null
 * or a fresh object instead of throwing.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics

import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.json.JSONObject

internal object GlossomAdsUtils {

    /**
     * A null stream is ignored, and any exception from close is printed rather than thrown, so
     * this is safe to call from a finally block.
     */
    @JvmStatic
    fun close(stream: InputStream?) {
        stream?.let {
            try {
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun close(stream: OutputStream?) {
        stream?.let {
            try {
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Kotlin picks this more specific overload for a FileOutputStream argument. It behaves the
     * same as the OutputStream version.
     */
    @JvmStatic
    fun close(stream: FileOutputStream?) {
        stream?.let {
            try {
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun close(reader: Reader?) {
        reader?.let {
            try {
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Null, empty or whitespace-only input returns "" without calling the decoder. Otherwise '+'
     * becomes a space and %XX escapes are read as UTF-8, e.g. "a%20b+c" becomes "a b c". Only
     * UnsupportedEncodingException is turned into "".
     */
    @JvmStatic
    fun decode(s: String?): String {
        try {
            return if (!s.isNullOrBlank()) {
                URLDecoder.decode(s, "UTF-8")
            } else {
                ""
            }
        } catch (e: UnsupportedEncodingException) {
            return ""
        }
    }

    /**
     * Decodes with NO_WRAP and reads the bytes as UTF-8 text, e.g. "aGk=" gives "hi". Blank input
     * and any decoding exception both give "".
     */
    @JvmStatic
    fun decode64(s: String?): String {
        try {
            if (!s.isNullOrBlank()) {
                return String(Base64.decode(s, Base64.NO_WRAP))
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * Uses form encoding, so spaces become '+', e.g. "a b&c" gives "a+b%26c". Whitespace-only
     * input returns "" instead of being encoded.
     */
    @JvmStatic
    fun encode(s: String?): String {
        try {
            return if (!s.isNullOrBlank()) {
                URLEncoder.encode(s, "UTF-8")
            } else {
                ""
            }
        } catch (e: UnsupportedEncodingException) {
            return ""
        }
    }

    /**
     * A null or empty map gives "" rather than "{}". Each entry becomes a string property, key
     * order follows the HashMap's iteration order, and a JSON error is logged and also gives "".
     */
    @JvmStatic
    fun getJsonString(param: HashMap<String, String>?): String {
        var jsonStr = ""
        if (!param.isNullOrEmpty()) {
            try {
                val json = JSONObject()
                for (key in param.keys) {
                    json.put(key, param[key])
                }
                jsonStr = json.toString()
            } catch (e: Exception) {
                LogUtil.detail_e("adfurikun", "*****error is ${e.message}")
            }
        }
        return jsonStr
    }

    /**
     * On API 29 and later this checks whether the active network has Wi-Fi, cellular or VPN
     * transport, so a network with only another transport counts as not connected. Older versions
     * use the deprecated NetworkInfo.isConnected. A null context or no active network falls
     * through to false.
     */
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        context?.let {
            val conMgr = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val actNw = conMgr.getNetworkCapabilities(conMgr.activeNetwork)
                if (actNw != null) {
                    return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || actNw.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN)
                }
            } else {
                @Suppress("DEPRECATION")
                val netInfo = conMgr.activeNetworkInfo
                if (netInfo != null) {
                    return netInfo.isConnected
                }
            }

        }
        return false
    }

    /**
     * Writes the stack trace into a string instead of to stderr. The flush makes sure buffered
     * output reaches the StringWriter before it is read.
     */
    @JvmStatic
    fun printStackTrace(e: Exception): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        pw.flush()
        val ret_str = sw.toString()
        pw.close()

        return ret_str
    }

    fun convertDpToPixel(context: Context, dp: Int): Float {
        val resources = context.resources
        // The result is not rounded, e.g. 16 dp at density 2.75 gives 44.0 px.
        return (dp * resources.displayMetrics.density)
    }

    /**
     * Hashes the UTF-8 bytes of the text and returns 40 lowercase hex characters. It returns "" if
     * SHA-1 or UTF-8 is unavailable.
     */
    fun convertToSHA1(text: String): String {
        try {
            val md = MessageDigest.getInstance("SHA-1")
            val bytes = text.toByteArray(charset("UTF-8"))
            md.update(bytes, 0, bytes.size)
            return bytesToHex(md.digest())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * BytesからString(Hex)へ変換
     *
     * @param bytes bytes
     * @return String
     */
    private fun bytesToHex(bytes: ByteArray): String {
        // Each byte gives two characters, high nibble first, e.g. 0x3F gives "3f". The mask after
        // ushr removes the sign extension, so the byte -1 gives "ff".
        val hex = StringBuilder()
        bytes.forEach { b ->
            for (i in 0 until 2) {
                // 上位/下位4ビットを抽出して、それぞれ16進数とする
                val v = (if (i == 0) b.toInt().ushr(4) else b.toInt()) and 0xF
                // v値が0-9の場合は「0」～「9」を、
                // 0xA～0xFの場合は「a」～「f」の文字に変換してhexに格納する
                if (v in 0..9) hex.append((48 + v).toChar()) else hex.append((97 + v - 10).toChar())
            }
        }
        return hex.toString()
    }

    /**
     * Null or blank input returns null. inMutable asks for a bitmap that can be changed after
     * decoding. BitmapFactory returns null when the bytes are not an image.
     */
    fun decodeBase64(base64: String?): Bitmap? {
        base64 ?: return null
        if (base64.isBlank()) return null
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        val options = BitmapFactory.Options()
        options.inMutable = true
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    /**
     * Returns the context's display metrics. A null context or an exception while reading them
     * returns the newly constructed DisplayMetrics instead.
     */
    fun getScreenSize(context: Context?): DisplayMetrics {
        val size = DisplayMetrics()
        context?.let {
            try {
                return it.resources.displayMetrics
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return size
    }

    fun isEmptyCollection(collections: Collection<*>?): Boolean {
        return collections == null || collections.isEmpty()
    }

}
