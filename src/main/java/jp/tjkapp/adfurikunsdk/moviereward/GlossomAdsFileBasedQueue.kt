/*
 * Keeps a named queue of JSON events in memory and mirrors it to a file in the app cache
 * directory. The file is reloaded whenever a new instance is built. getInstance hands out one
 * shared queue per name. add, offer, remove, peek and poll each rewrite the whole file after
 * touching the in-memory queue. clear empties the queue and deletes the file, which the next flush
 * recreates.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

import org.json.JSONArray
import org.json.JSONObject

internal class GlossomAdsFileBasedQueue private constructor(name: String, dir: String) : ConcurrentLinkedQueue<JSONObject>() {

    companion object {
        /**
         * Created on the first getInstance call and keyed by queue name.
         */
        private var instances: ConcurrentHashMap<String, GlossomAdsFileBasedQueue>? = null

        /**
         * Returns the cached queue for name if there is one. Otherwise it builds a queue backed by
         * the application context's cache directory. With no cached queue and a null context it
         * returns null.
         */
        fun getInstance(name: String, context: Context?): GlossomAdsFileBasedQueue? {
            if (instances == null) {
                instances = ConcurrentHashMap()
            }

            instances?.let { map ->
                if (map.containsKey(name)) {
                    map[name]?.let {
                        return it
                    }
                }

                context?.let {
                    val dir = it.applicationContext.cacheDir.absolutePath
                    val newInstance = GlossomAdsFileBasedQueue(name, dir)
                    map.put(name, newInstance)
                    return newInstance
                }
            }

            return null
        }
    }

    /**
     * Set once in init to the file named after the queue with a .q suffix, inside dir.
     */
    private var queueFile: File? = null

    init {
        queueFile = File(dir,"$name.q")

        // restore queued events from the cache file, which flush writes as one JSON list line
        queueFile?.let {file ->
            if (file.exists()) {
                var reader: BufferedReader? = null
                try {
                    // Each line is read as a list of JSON objects; a bad line stops the restore,
                    // keeping the events already read.
                    reader = if (!getFilePath().isBlank()) BufferedReader(InputStreamReader(FileInputStream(getFilePath()))) else null
                    var line = reader?.readLine()
                    while (line != null) {
                        val events = JSONArray(line)
                        // offer also flushes, so the file is rewritten once per restored event.
                        for (i in 0 until events.length()) offer(events.getJSONObject(i))
                        line = reader?.readLine()
                    }
                } catch (e: Exception) {
                } finally {
                    reader?.close()
                }
            }
        }
    }

    /**
     * The backing file is deleted rather than flushed with an empty list.
     */
    override fun clear() {
        super.clear()
        queueFile?.delete()
    }

    override fun contains(element: JSONObject?): Boolean {
        return super.contains(element)
    }

    /**
     * Writes the whole queue while holding a lock on the File object, creating the file and any
     * missing parent directories first. A failed write calls flush again with retryCount 1, 2 and
     * 3, so there are at most four attempts. The lock is reentrant, so these nested calls do not
     * block.
     */
    fun flush(retryCount: Int = 0) {
        queueFile?.let { file ->
            synchronized(file) {
                if (!file.exists()) {
                    LogUtil.detail("adfurikun", "GlossomAdsFileBasedQueue file is not exists. make: ${file.path}")
                    file.parentFile?.let { if (!it.exists()) it.mkdirs() }
                    try {
                        file.createNewFile()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                try {
                    // FileWriter without append truncates the file, so each flush leaves only the
                    // current queue contents.
                    val writer = FileWriter(queueFile)
                    // The file holds the queue's toString output, a single line listing the events
                    // as JSON, which the init block reads back.
                    writer.write(this@GlossomAdsFileBasedQueue.toString())
                    writer.close()
                } catch (ioe: Exception) {
                    if (retryCount < 3) {
                        LogUtil.detail("adfurikun", "GlossomAdsFileBasedQueue cannot write ${file.path}, retry: $retryCount")
                        flush(retryCount + 1)
                    }
                    LogUtil.detail("adfurikun", "GlossomAdsFileBasedQueue cannot write ${file.path}")
                }
            }
        }

    }

    fun getFilePath(): String {
        return queueFile?.path ?: ""
    }

    override val size: Int
        get() = super.size

    /**
     * Returns false when the element is not present, and the file is rewritten either way.
     */
    override fun remove(element: JSONObject?): Boolean {
        val result = super.remove(element)
        flush()
        return result
    }

    override fun add(element: JSONObject?): Boolean {
        val result = super.add(element)
        flush()
        return result
    }

    override fun offer(e: JSONObject?): Boolean {
        val result = super.offer(e)
        flush()
        return result
    }

    /**
     * peek leaves the queue unchanged but still rewrites the file.
     */
    override fun peek(): JSONObject? {
        val result = super.peek()
        flush()
        return result
    }

    /**
     * Returns null on an empty queue and flushes in both cases.
     */
    override fun poll(): JSONObject? {
        val result = super.poll()
        flush()
        return result
    }
}
