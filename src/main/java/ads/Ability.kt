package ads

import java.io.File
import java.io.FileFilter
import model.VideoAd

class Ability {
    /**
     * Accepts only directories; regular files and other entries are rejected.
     */
    internal object DirectoryFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.isDirectory
        }
    }

    companion object {
        /**
         * Creates the ad's cache directory if it does not exist yet.
         */
        fun cache(ad: VideoAd) {
            ad.cacheDirectoryPath?.let { File(it).mkdirs() }
        }
    }

}
