/*
 * Holds file helpers for saving statuses. It classifies files as image or video by extension and
 * copies them into a folder under DCIM. It then has the media scanner index the copy, or it
 * removes a file's media-store entry. Results are reported through callbacks that take a status
 * enum and an optional exception, rather than through return values or thrown errors.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object FileUtils {
    @JvmField
    val VIDEO_EXTENSIONS: Array<String> = arrayOf("mp4", "m4v", "mov")
    @JvmField
    val IMAGE_EXTENSIONS: Array<String> = arrayOf("png", "jpg", "jpeg")

    fun getSaveFolder(): File {
        val saveFolder = File(
            Environment.getExternalStorageDirectory(),
            File(Environment.DIRECTORY_DCIM, "WAStatusSaver").absolutePath
        )
        // The folder is created only when external storage is mounted and the folder is absent.
        // The File is returned either way, even if mkdirs fails.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && !saveFolder.exists()) {
            saveFolder.mkdirs()
        }
        return saveFolder
    }

    /**
     * Matching is case-insensitive on the name's ending, so "photo.JPG" matches "jpg".
     */
    fun isImageFile(filePath: String): Boolean {
        for (extension in IMAGE_EXTENSIONS) {
            if (StringUtils.endsWithIgnoreCase(filePath, extension)) {
                return true
            }
        }
        return false
    }

    fun isVideoFile(filePath: String): Boolean {
        for (extension in VIDEO_EXTENSIONS) {
            if (StringUtils.endsWithIgnoreCase(filePath, extension)) {
                return true
            }
        }
        return false
    }

    @Throws(IOException::class)
    fun copyFile(file: File, dest: File) {
        val sourcePath: String = file.absolutePath
        // Missing parent folders and the destination file are created first. An existing
        // destination is overwritten from position 0.
        if (!dest.parentFile.exists()) {
            dest.parentFile.mkdirs()
        }
        if (!dest.exists()) {
            dest.createNewFile()
        }
        var inputChannel: FileChannel? = null
        var outputChannel: FileChannel? = null
        // Errors inside this block are printed and then rethrown, so returning normally means the
        // bytes were written.
        try {
            inputChannel = FileInputStream(file).channel
            outputChannel = FileOutputStream(dest).channel
            // Copies the whole source length in one transferFrom call, starting at offset 0 in the
            // destination.
            outputChannel!!.transferFrom(inputChannel!!, 0L, inputChannel.size())
            inputChannel.close()
            outputChannel.close()
        } catch (e: Throwable) {
            // copy failures are logged and rethrown after closing the channels
            inputChannel?.close()
            outputChannel?.close()
            e.printStackTrace()
            throw e
        }
    }

    fun deleteFromMediaStore(
        context: Context?,
        file: File,
        callback: ((DeleteResult, Exception?) -> Unit)?
    ) {
        try {
            // A missing file is reported as NOT_EXISTS without touching the content resolver.
            if (!file.exists()) {
                callback?.invoke(DeleteResult.NOT_EXISTS, null)
                return
            }
            val fileUri: Uri?
            var column: String? = "_data"
            // Videos and images each use their own media-store URI, and both match rows by the
            // "_data" path column. For any other extension, no delete is attempted and the
            // callback is not invoked.
            if (isVideoFile(file.absolutePath)) {
                fileUri = VideoStore.videoUri
            } else if (isImageFile(file.absolutePath)) {
                fileUri = MediaStoreUris.EXTERNAL_IMAGE_URI
            } else {
                fileUri = null
                column = null
            }
            if (fileUri != null) {
                val delete: Int? =
                    context?.contentResolver?.delete(fileUri, "$column = ?", arrayOf(file.absolutePath))
                if (delete != null) {
                    // Success requires exactly one row deleted. A null resolver result (for
                    // example, a null context) and zero or several rows all fall through to
                    // FAILURE.
                    if (delete == 1) {
                        callback?.invoke(DeleteResult.SUCCESS, null)
                        return
                    }
                }
                callback?.invoke(DeleteResult.FAILURE, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.invoke(DeleteResult.EXCEPTION, e)
        }
    }

    fun getFileExtension(name: String): String {
        val index: Int = name.lastIndexOf('.')
        // The last dot decides, so "a.tar.gz" gives "gz". A name with no dot, or only a leading
        // dot such as ".nomedia", is returned whole.
        return if (index > 0) name.substring(index + 1) else name
    }

    fun getFileNameWithoutExtension(name: String): String {
        val index: Int = name.lastIndexOf('.')
        // Uses the same last-dot rule, so "a.tar.gz" gives "a.tar", and "video" and ".nomedia"
        // come back unchanged.
        return if (index > 0) name.substring(0, index) else name
    }

    fun formatFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // The unit index is floor(log base 1024 of size). For example, 1536 gives 1, so the result
        // is 1536/1024 formatted as "1.5 KB". For 500 the index is 0, giving "500 B".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }

    fun saveToGallery(
        context: Context,
        filePath: String,
        callback: (ScanStatus, Exception?) -> Unit
    ) {
        val file = File(filePath)
        try {
            val destFile: String = getSaveFolder().absolutePath
            // Canonical paths are compared so that a file already in the save folder is not copied
            // onto itself.
            if (file.canonicalFile != File(destFile, file.name).canonicalFile) copyFile(file, File(destFile, file.name))

            // On API 19 and above, the completion listener takes over the callback. Below that, a
            // scan broadcast is sent and DONE is reported at once, without waiting for the scan.
            if (Build.VERSION.SDK_INT >= 19) {
                MediaScannerConnection.scanFile(context, arrayOf("$destFile${File.separator}${file.name}"), null,
                    MediaScanCompletionListener(callback)
                )
            } else {
                val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val uri = Uri.fromFile(File(destFile, file.name))
                scanFileIntent.data = uri
                context.sendBroadcast(scanFileIntent)
                // Any exception from copying or scanning is caught below and reported as FAIL with
                // that exception.
                callback.invoke(FileUtils.ScanStatus.DONE, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(FileUtils.ScanStatus.FAIL, e)
        }
    }

    enum class DeleteResult {
        NULL,
        NOT_EXISTS,
        SUCCESS,
        FAILURE,
        EXCEPTION
    }

    enum class ScanStatus {
        DONE,
        FAIL
    }
}
