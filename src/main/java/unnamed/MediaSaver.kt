package unnamed

import android.content.Context

/**
 * Saves a status into the save folder (FileUtils.saveToGallery) and tells [SaveListener] how it
 * went. The media scanner reads the type from the file, so isVideo changes nothing here.
 */
class MediaSaver(private val context: Context) {
    fun saveMedia(path: String, isVideo: Boolean, listener: SaveListener) {
        FileUtils.saveToGallery(context, path) { status, _ ->
            if (status == FileUtils.ScanStatus.DONE) listener.onSaveSuccess() else listener.onSaveFailed()
        }
    }
}
