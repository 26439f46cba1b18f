package unnamed

import android.media.MediaScannerConnection
import android.net.Uri

/** The media scanner's answer for a saved file, handed to the save callback as DONE. */
class MediaScanCompletionListener(private val callback: (FileUtils.ScanStatus, Exception?) -> Unit) :
    MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        callback.invoke(FileUtils.ScanStatus.DONE, null)
    }
}
