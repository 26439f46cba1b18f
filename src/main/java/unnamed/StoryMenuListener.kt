/*
 * Carries out the option chosen from a video story's menu. Any open dialog is dismissed first; the
 * chosen option then plays, shares, reposts, selects, asks to delete, or shows an info dialog for
 * the item at position. The info branch gathers name, folder, date, size, type and, for files, the
 * video resolution, and shows them as text in a dialog. That dialog is kept in fragment.dialog so
 * the next choice can dismiss it; after every other branch fragment.dialog is null.
 */
package unnamed

import android.media.MediaMetadataRetriever
import android.net.Uri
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

class StoryMenuListener(private val story: Stories, private val fragment: VideosFragment, private val position: Int) : OnItemClickListener<Any?> {

    override fun onItemClick(view: View, argInt: Int, argObject: Any?) {
        // A null option matches no branch, so nothing runs and the dialog reference is cleared.
        val optionId = argObject as Int?
        val videoPath = story.caption.toString()

        // Dismissing first means a menu choice never leaves an earlier dialog open behind the new
        // action.
        fragment.dialog?.dismiss()

        when (optionId) {
            R.id.option_menu_play -> fragment.openFullVideo(position)
            R.id.option_menu_share -> IntentUtils.shareFile(fragment.requireContext(), videoPath, "video/*", fragment.resources.getString(R.string.share_video_via_label))
            R.id.option_menu_repost -> IntentUtils.shareFileToWhatsApp(fragment.requireContext(), "video/*", videoPath)
            R.id.option_menu_select -> fragment.enterSelectionMode(position)
            // The delete action receives the path and position, so it can remove the file and the
            // matching list entry.
            R.id.option_menu_remove -> fragment.showDeleteConfirmation(DeleteProgressAction(fragment, videoPath, position))
            R.id.option_menu_info -> {
                // The info dialog reads stories at position, while share, repost and remove use
                // the story passed in.
                val dataModel = fragment.stories[position]
                // apply sets up, creates and shows the dialog in one block; dialogBuilder is the
                // same builder once apply returns.
                val dialogBuilder = DialogBuilder(fragment.requireContext()).apply {
                    setTitle(fragment.requireContext().resources.getString(R.string.info_label))
                    val layout = FrameLayout(fragment.requireContext())
                    val textView = TextView(fragment.requireContext())
                    val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = layout.resources.getDimensionPixelSize(R.dimen._10sdp)
                    }
                    textView.layoutParams = layoutParams
                    textView.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background)!!
                    FontUtils.applyFont(fragment.requireContext(), textView)

                    val file = File(dataModel.caption.toString())
                    var totalSize = 0L
                    // Only the lengths of direct children are summed, with no recursion; a folder
                    // holding files of 100 and 200 bytes gives 300, and a null listing leaves 0.
                    if (file.isDirectory) {
                        val files = file.listFiles()
                        if (files != null) {
                            for (childFile in files) {
                                totalSize += childFile.length()
                            }
                        }
                    }

                    // Adds 1 pixel of extra spacing and multiplies line height by 1.6.
                    textView.setLineSpacing(1.0f, 1.6f)
                    val padding = layout.resources.getDimensionPixelSize(R.dimen._12sdp)
                    textView.setPadding(padding, padding, padding, padding)
                    textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.textTintColor))
                    // A plain float text size is read as scaled pixels.
                    textView.textSize = 14f

                    val name = FileUtils.getFileNameWithoutExtension(file.name)
                    // parent is null for a path with no parent folder, and then the text shows
                    // "null".
                    val path = file.parent
                    val lastModified = file.lastModified()
                    val calendar = Calendar.getInstance(Locale.ENGLISH)
                    calendar.timeInMillis = lastModified * 1000
                    val date = DateFormat.format("dd/MM/yyy", lastModified).toString()
                    // Folders report the summed size of their children; files report their own
                    // length.
                    val size = if (file.isDirectory) {
                        FileUtils.formatFileSize(totalSize)
                    } else {
                        FileUtils.formatFileSize(file.length())
                    }
                    val type: String
                    if (file.isDirectory) {
                        type = "Folder"
                    } else {
                        // The extension is lowercased, so "MP4" is shown as "mp4".
                        type = FileUtils.getFileExtension(file.absolutePath).lowercase()
                    }
                    var resolution = ""
                    // Only regular files get a resolution line; folders and other entries leave it
                    // empty.
                    if (!file.isDirectory && file.isFile) {
                        val context = fragment.requireContext()
                        // Video width and height, (0, 0) when they can't be read
                        val dimensions = if (!file.exists()) {
                            Pair(0, 0)
                        } else {
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(context, Uri.parse(file.absolutePath))
                                // A missing or non-numeric value makes toIntOrNull return null,
                                // giving (0, 0); width "1280" and height "720" give "(1280x720)".
                                val parsedWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
                                if (parsedWidth != null) {
                                    val parsedHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
                                    if (parsedHeight != null) {
                                        Pair(parsedWidth, parsedHeight)
                                    } else {
                                        Pair(0, 0)
                                    }
                                } else {
                                    Pair(0, 0)
                                }
                            } finally {
                                // release runs whether or not the metadata was read.
                                retriever.release()
                            }
                        }
                        val (width, height) = dimensions
                        resolution = "\nResolution : (${width}x$height)"
                    }
                    var items = ""
                    if (file.isDirectory) {
                        // The folder is listed again here; a null listing is shown as "null".
                        items = "\nItems : (" + file.listFiles()?.size + ")"
                    }

                    // resolution and items each start with their own newline, so when empty they
                    // add nothing to the text.
                    textView.text = "Name : $name\nLocation : $path\nCreated At : $date\nSize : $size\nType : $type$resolution$items"

                    layout.addView(textView)
                    // The framed text view becomes the dialog body before create and show.
                    customView = layout
                    create()
                    show()
                }

                // Storing the builder lets the next menu choice dismiss this dialog.
                fragment.dialog = dialogBuilder
            }
        }

        // This runs after every branch except info, so the info dialog reference stored just
        // above is kept.
        if (optionId != R.id.option_menu_info) fragment.dialog = null
    }
}
