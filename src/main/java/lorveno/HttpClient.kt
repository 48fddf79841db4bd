/*
 * Performs one blocking HTTP call with HttpURLConnection and wraps the result in a RawResponse. It
 * never throws: any failure is logged and returned as a response with a null body. A JSON body,
 * when given, is written as UTF-8 before the response is read, and the response bytes are
 * collected by StreamReader.
 */
package lorveno

import util.Logger
import net.nend.android.internal.utilities.NendStatus
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

internal object HttpClient {
    @JvmStatic
    fun execute(
        url: String,
        method: String,
        body: JSONObject?,
        ignoreResponseBody: Boolean,
    ): RawResponse {
        // If a failure happens before responseCode is read, the caller sees 500. If it happens
        // after, the real code is kept but the body is null.
        var statusCode = 500
        var conn: HttpURLConnection? = null
        return try {
            val urlObject = URL(url)
            conn = (urlObject.openConnection() as HttpURLConnection).apply {
                requestMethod = method
                readTimeout = 10_000
                connectTimeout = 10_000
                doInput = true
                useCaches = false
            }
            if (body != null) {
                conn.apply {
                    setRequestProperty("Content-Type", "application/json")
                    setRequestProperty("Accept", "application/json")
                    doOutput = true
                }
                // Opening the output stream already connects and sends the body, so the later
                // connect call is ignored by HttpURLConnection in that case.
                conn.outputStream?.use { os: OutputStream ->
                    os.write(body.toString().toByteArray(Charset.forName("UTF-8")))
                    os.flush()
                }
            }
            conn.connect()
            statusCode = conn.responseCode
            // When ignoreResponseBody is set, the body is never read, even on success.
            val responseBody: ByteArray? = if (ignoreResponseBody) null else openInputStream(conn)?.use { inputStream ->
                StreamReader.readAll(inputStream)
            }
            conn.disconnect()
            RawResponse(statusCode, responseBody)
        } catch (t: Throwable) {
            Logger.error(NendStatus.ERR_HTTP_REQUEST, t)
            conn?.disconnect()
            RawResponse(statusCode, null)
        }
    }

    // Falls back to the error stream when the input stream cannot be opened.
    private fun openInputStream(conn: HttpURLConnection): InputStream? = runCatching {
        conn.inputStream
    }.getOrElse { conn.errorStream }

    private object StreamReader {
        fun readAll(inputStream: InputStream): ByteArray? = try {
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            // Reads in 1 KB chunks until read returns -1. Any read error discards everything read
            // so far and yields null rather than a partial body.
            while (true) {
                val readBytes = inputStream.read(buffer)
                if (readBytes < 0) {
                    break
                }
                outputStream.write(buffer, 0, readBytes)
            }
            outputStream.toByteArray()
        } catch (_: Throwable) {
            null
        }
    }
}
