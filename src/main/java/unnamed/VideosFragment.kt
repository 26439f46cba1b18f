/*
 * Lists video stories passed in through fragment arguments and offers a selection mode for picking
 * and deleting them. Factory.create packs the list and a menu flag into a Bundle, onCreate reads
 * them back, and onViewCreated passes both to a VideosAdapter. Selection state is kept both in
 * selectionMode here and in the adapter's flags, and each story's viewed field serves as its
 * selected mark. Deletion starts only after confirmation, with a progress dialog shown while
 * StoryDeleteWorker runs.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garlevan.statussaver.ui.activity.FullVideoActivity
import com.garlevan.statussaver.ui.model.Stories
import com.garlevan.statussaver.view.EmptyRecyclerView
import com.garlevan.whatsapp.statussaver.R

class VideosFragment : Fragment() {
    var menu: Menu? = null
    var emptyMessageView: TextView? = null
    var dialog: DialogBuilder? = null
    var recyclerView: EmptyRecyclerView? = null
    var adapter: VideosAdapter? = null
    var progressDialog: LoadingDialog? = null
    /**
     * Called with the click type and the new mode whenever selection mode is entered.
     */
    var selectionListener: ((type: ClickType, show: Boolean) -> Unit)? = null
    private var hasOptionsMenu = false
    var selectionMode: Boolean = false
    var stories = ArrayList<Stories>()
    val handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast expects arr_stories to be present, and Factory.create always puts it there;
            // the flag read next is also passed to the adapter and to the player screen.
            stories = it.getParcelableArrayList<Stories>("arr_stories") as ArrayList<Stories>
            hasOptionsMenu = it.getBoolean("has_options_menu", false)
            this.setHasOptionsMenu(hasOptionsMenu)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_media, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.applyFontRecursively(requireContext(), view)

        recyclerView = view.findViewById(R.id.recycler_view)
        emptyMessageView = view.findViewById(R.id.empty_message_textview)

        // When there are no stories, the empty view shows a video error icon above its text, and
        // the negative padding pulls the text up toward the icon.
        if (stories.isEmpty()) {
            emptyMessageView?.text = getString(R.string.not_saves_videos_msg)
            emptyMessageView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.error_video, 0, 0)
            emptyMessageView?.compoundDrawablePadding = -80
        }

        adapter = VideosAdapter(stories, hasOptionsMenu, VideoActionHandler(this@VideosFragment))

        recyclerView?.setEmptyView(emptyMessageView)
        recyclerView?.adapter = adapter
    }

    /**
     * Both menu groups are set from selectionMode, so a recreated menu matches the current mode;
     * the menu is kept so that later mode switches can change it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().menuInflater.inflate(R.menu.view_album, menu)
        this.menu = menu

        if (selectionMode) {
            menu.setGroupVisible(R.id.default_menu, false)
            this.menu?.setGroupVisible(R.id.editing_menu, true)
        } else {
            menu.setGroupVisible(R.id.default_menu, true)
            this.menu?.setGroupVisible(R.id.editing_menu, false)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_edit -> {
                enterSelectionMode()
            }

            // Toggles select-all. For example, with 3 of 5 selected and allSelected false, it
            // becomes true, all 5 items are marked and the count is 5. With 5 of 5 selected, it is
            // forced to false, every mark is cleared and the count is 0.
            R.id.item_select_all -> {
                var selectedCount = adapter!!.getSelectedItems().size
                val allStories = adapter!!.items.size
                adapter!!.allSelected = !adapter!!.allSelected
                if (selectedCount == allStories) adapter!!.allSelected = false
                adapter!!.items.forEach { story ->
                    story.viewed = adapter!!.allSelected
                }

                selectedCount = if (adapter!!.allSelected) adapter!!.items.size else 0
                adapter!!.selectedCount = selectedCount
                adapter!!.listener?.invoke(ClickType.SELECTED, null, selectedCount)
                adapter?.let {
                    it.notifyDataSetChanged()
                }
            }

            R.id.item_delete -> {
                val selectedItems = adapter!!.getSelectedItems()
                // If nothing is selected, it only shows a toast and falls through to the
                // superclass call.
                if (selectedItems.isEmpty()) {
                    ToastHelper.makeInfoToast(requireContext(), getString(R.string.no_items_selected_msg)).show()
                } else {
                    // Deletion starts only inside the confirmation callback, and returning false
                    // skips the superclass call.
                    showDeleteConfirmation {
                        progressDialog = LoadingDialog(
                            requireContext(),
                            getString(R.string.deleting_label)
                        )
                        progressDialog?.build()
                        progressDialog?.show()

                        progressDialog?.dialog?.setOnCancelListener(DeleteCancelListener)
                        progressDialog?.dialog?.setOnDismissListener(DismissListener.INSTANCE)
                        StoryDeleteWorker(this, selectedItems).start()
                    }
                    return false
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a yes/no dialog whose listener runs onConfirm when the dialog reports that it was
     * dismissed.
     */
    fun showDeleteConfirmation(onConfirm: () -> Unit) {
        DialogBuilder(requireContext()).apply {
            setMessage(getString(R.string.delete_item_selected_msg))
            setPositiveText(getString(R.string.yes_label))
            setNegativeText(getString(R.string.no_label))
            listener = DeleteConfirmListener(onConfirm)
            create()
            show()
        }
    }

    fun getActionBar() =
        (requireActivity() as AppCompatActivity).supportActionBar

    /**
     * Restores the default title, home icon and menu group, then clears the adapter's selection;
     * the safe calls allow the menu or adapter to still be null.
     */
    fun exitSelectionMode() {
        selectionMode = false

        getActionBar()?.setTitle(getString(R.string.saved_status_label))
        getActionBar()?.setHomeAsUpIndicator(R.drawable.ic_return_arrow)
        menu?.setGroupVisible(R.id.default_menu, true)
        menu?.setGroupVisible(R.id.editing_menu, false)
        adapter?.clearSelection()
    }

    /**
     * index is the position to preselect, or -1 for none; if the list is empty, it only shows a
     * toast and leaves the mode unchanged.
     */
    fun enterSelectionMode(index: Int = -1) {
        if (stories.size < 1) {
            ToastHelper.makeInfoToast(requireContext(), resources.getString(R.string.there_no_item_msg)).show()
            return
        }

        menu?.setGroupVisible(R.id.default_menu, false)
        menu?.setGroupVisible(R.id.editing_menu, true)

        selectionMode = true
        adapter?.let {
            it.selectionMode = true
            // A preselected item is marked through its viewed flag and the count starts at 1,
            // which matches the title set below.
            if (index != -1) {
                it.items[index].viewed = true
                it.selectedCount = 1
            }
            it.notifyDataSetChanged()
        }
        getActionBar()?.setHomeAsUpIndicator(R.drawable.ic_exit)
        // The title starts at a count of 1 when an item is preselected, otherwise 0.
        getActionBar()?.setTitle(getString(R.string.items_label) + if (index != -1) " 1" else " 0")

        selectionListener?.invoke(ClickType.SELECTED, selectionMode)
    }

    /**
     * Runs the stored action only in onDismiss, while onShow and onAction do nothing.
     */
    internal class DeleteConfirmListener(private val action: (() -> Unit)?) : DialogCallbacks {
        override fun onShow(dialog: DialogInterface?) {}

        override fun onAction() {}

        override fun onDismiss(dialog: DialogInterface?) {
            action?.invoke()
        }
    }

    /**
     * Opens the player for stories[index], passing the story's caption as the video path and
     * hasOptionsMenu as the saved-screen flag; index must be within the bounds of stories.
     */
    fun openFullVideo(index: Int) {
        val storyItem = stories[index]
        startActivity(
            Intent(requireContext(), FullVideoActivity::class.java).also {
                it.putExtra("index", index)
                it.putExtra("video_path", storyItem.caption.toString())
                it.putExtra("is_from_saved", hasOptionsMenu)
            }
        )
    }

    /**
     * Queues the action on the main looper through handler, so callers on other threads can update
     * views.
     */
    fun postOnMainThread(action: Runnable) {
        handler.post(action)
    }

    companion object Factory {
        private val CLASS_NAME = VideosFragment::class.java.canonicalName

        /**
         * Creates the fragment with an arguments Bundle whose keys match the ones onCreate reads.
         */
        fun create(
            context: Context, stories: ArrayList<Stories>, hasOptionsMenu: Boolean
        ): VideosFragment {
            return Fragment.instantiate(
                context, CLASS_NAME.toString(), Bundle().apply {
                    putParcelableArrayList("arr_stories", stories)
                    putBoolean("has_options_menu", hasOptionsMenu)
                }) as VideosFragment
        }
    }
}
