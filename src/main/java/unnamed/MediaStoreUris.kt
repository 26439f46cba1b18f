/*
 * Holds the MediaStore content URI for images on external storage, exposed to Java as a static
 * field.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore

internal object MediaStoreUris {
    @JvmField
    val EXTERNAL_IMAGE_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
}
