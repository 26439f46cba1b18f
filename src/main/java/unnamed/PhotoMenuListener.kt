/*
 * Acts on one photo's options-menu choice in the photos tab. The chosen menu id picks play, share,
 * repost, select, delete or info, using the story's caption as the file path and the position
 * given at construction. A dialog held in the fragment's confirmDialog is dismissed before the
 * action, and the field is set to null after it. The info action lists the file's name, folder,
 * date, size, type and either resolution or item count in a DialogBuilder.
 */
package unnamed

import android.graphics.BitmapFactory
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlevan.statussaver.ui.model.Stories
import com.garlevan.whatsapp.statussaver.R
import java.io.File
import java.util.Calendar
import java.util.Locale

internal class PhotoMenuListener(
    val stories: Stories,
    val fragment: AlbumFragment,
    val position: Int
) : OnItemClickListener<Any?> {
    
    override fun onItemClick(view: View, position: Int, item: Any?) {
        // The item must be the menu id as an Int or null; a null or unknown id runs no action but
        // still dismisses and clears confirmDialog.
        val selected = item as Int?
        val path = stories.caption.toString()
        
        if (fragment.confirmDialog != null) {
            fragment.confirmDialog!!.dismiss()
        }
        
        when (selected) {
            R.id.option_menu_play -> {
                fragment.openFullImage(this.position)
            }
            
            R.id.option_menu_share -> {
                IntentUtils.shareFile(
                    fragment.requireContext(), 
                    path, 
                    "image/*", 
                    fragment.resources.getString(R.string.share_video_via_label)
                )
            }
            
            R.id.option_menu_repost -> {
                IntentUtils.shareFileToWhatsApp(
                    fragment.requireContext(), 
                    "image/*", 
                    path
                )
            }
            
            R.id.option_menu_select -> {
                fragment.enterSelectionMode(this.position)
            }
            
            R.id.option_menu_remove -> {
                // Deletion waits for the fragment's delete dialog, which is given a
                // DeleteFilesAction holding the path and position.
                fragment.showdeleteDialog(DeleteFilesAction(fragment, path, this.position))
            }
            
            R.id.option_menu_info -> {
                showInfoDialog(fragment, this.position)
            }
        }
        
        fragment.confirmDialog = null
    }
    
    private fun showInfoDialog(fragment: AlbumFragment, position: Int) {
        // Info reads its story from fragment.objects at the given position.
        val story = fragment.objects[position]
        val dialogBuilder = DialogBuilder(fragment.requireContext())
        dialogBuilder.setTitle(fragment.requireContext().resources.getString(R.string.info_label))
        
        val container = FrameLayout(fragment.requireContext())
        val infoTextView = TextView(fragment.requireContext())

        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = container.resources.getDimensionPixelSize(R.dimen._10sdp)
        infoTextView.layoutParams = layoutParams
        infoTextView.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background)
        FontUtils.applyFont(fragment.requireContext(), infoTextView)

        val file = File(story.caption.toString())
        var folderSize = 0L

        // A folder's size sums only its direct entries' lengths. For example, files of 2048 and
        // 3072 bytes give 5120, and an unreadable folder, where listFiles is null, stays at 0.
        if (file.isDirectory) {
            val folderFiles = file.listFiles()
            if (folderFiles != null) {
                for (folderFile in folderFiles) {
                    folderSize += folderFile.length()
                }
            }
        }

        infoTextView.setLineSpacing(1.0f, 1.6f)
        val padding = container.resources.getDimensionPixelSize(R.dimen._12sdp)
        infoTextView.setPadding(padding, padding, padding, padding)
        infoTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.textTintColor))
        infoTextView.textSize = 16.0f

        val fileName = file.name
        val displayName = FileUtils.getFileNameWithoutExtension(fileName)
        val location = file.parent
        val lastModified = file.lastModified()
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = 1000 * lastModified
        val createdAt = DateFormat.format("dd/MM/yyy", lastModified).toString()
        val fileSize = if (file.isDirectory) 
            FileUtils.formatFileSize(folderSize) 
        else 
            FileUtils.formatFileSize(file.length())
        
        // Type is Folder for directories, else the lower-cased extension, such as jpg.
        val fileType = if (file.isDirectory) 
            "Folder" 
        else 
            FileUtils.getFileExtension(file.absolutePath).lowercase(Locale.ROOT)

        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight from the file's header without
        // building a bitmap.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        
        val width = options.outWidth
        val height = options.outHeight
        
        var resolution = ""
        // Only regular files get a resolution line, such as (1080x1920); folders get the
        // item-count line instead.
        if (!file.isDirectory && file.isFile) {
            resolution = "\nResolution : ($width" + "x" + height + ")"
        }

        var items = ""
        if (file.isDirectory) {
            val folderFiles = file.listFiles()
            val itemCount = folderFiles?.size
            items = "\nItems : ($itemCount)"
        }

        // The rows go in the order Name, Location, Created At, Size, Type, then the optional
        // resolution or items line, each on its own line.
        val infoBuilder = StringBuilder("Name : ")
            .append(displayName).append("\nLocation : ")
            .append(location).append("\nCreated At : ")
        infoBuilder.append(createdAt).append("\nSize : ").append(fileSize).append("\nType : ")
        val infoText = infoBuilder.append(fileType).append(resolution).append(items).toString()
        
        infoTextView.text = infoText
        container.addView(infoTextView)
        // The padded TextView inside a FrameLayout becomes the dialog's custom view before create
        // and show.
        dialogBuilder.customView = container
        dialogBuilder.create()
        dialogBuilder.show()
        fragment.confirmDialog = dialogBuilder
    }
}
