package unnamed

import java.io.File
import java.io.FileFilter

/** Lets through the files of a status folder that the scan sorts: videos and images. */
object StatusFileFilter : FileFilter {
    override fun accept(file: File): Boolean =
        file.isFile && (FileUtils.VIDEO_EXTENSIONS + FileUtils.IMAGE_EXTENSIONS).any { StringUtils.endsWithIgnoreCase(file.path, it) }
}
