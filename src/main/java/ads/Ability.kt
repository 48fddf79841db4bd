package ads

import java.io.File
import java.io.FileFilter

class Ability {
    /**
     * Accepts only directories; regular files and other entries are rejected.
     */
    internal object DirectoryFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.isDirectory
        }
    }

}
