/*
 * Holds the MediaStore content URI for videos on external storage.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore

object VideoStore {
    val videoUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
}
