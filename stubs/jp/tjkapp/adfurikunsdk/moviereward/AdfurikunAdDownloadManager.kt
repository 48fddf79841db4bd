package jp.tjkapp.adfurikunsdk.moviereward

import java.io.File

/**
 * Stand-in for the ad SDK's ad image downloader. It keeps the prepared list and finds images
 * already in the SDK's cache directory (named after the URL's hash and extension); it downloads
 * nothing, so every download it is asked for finishes as failed.
 */
class AdfurikunAdDownloadManager {
    val prepareAdList = ArrayList<File>()
    private var listener: Listener? = null

    fun init(listener: Listener, enoughFreeSpace: Long?, maxCacheCount: Int?) {
        this.listener = listener
    }

    /**
     * Adds the cached file for the URL to the prepared list; false when it is not cached.
     */
    fun setupValidAdCache(url: String): Boolean {
        val file = cacheFile(url) ?: return false
        if (!file.isFile || file.length() <= 0L) {
            return false
        }
        if (!prepareAdList.contains(file)) {
            prepareAdList.add(file)
        }
        return true
    }

    fun startDownload(url: String) {
        val startTime = System.currentTimeMillis()
        listener?.onDownloadFinish(Response(
            isCached = false,
            isSuccess = false,
            contentsUrl = url,
            elapsedTime = System.currentTimeMillis() - startTime,
            errorMessage = "no network in this build"))
    }

    fun destroy() {
        prepareAdList.clear()
        listener = null
    }

    private fun cacheFile(url: String): File? {
        val dir = AdfurikunSdk.appContext?.cacheDir ?: return null
        val name = url.substringBefore('?').substringAfterLast('/')
        return File(File(dir, "adfurikun"), "${url.hashCode()}.${getFileExtensionSuffix(name)}")
    }

    interface Listener {
        fun onDownloadFinish(response: Response)
    }

    class Response(
        val isCached: Boolean,
        val isSuccess: Boolean,
        val contentsUrl: String,
        val contentsSize: Long = 0L,
        val elapsedTime: Long = 0L,
        val downloadSpeed: Long = 0L,
        val errorMessage: String? = null,
        val downloadedContentsSize: Long = 0L
    )

    companion object {
        fun getFileExtensionSuffix(name: String): String = name.substringAfterLast('.', "").lowercase()
    }
}
