/*
 * Shows the saved stories passed in through its arguments as a list, and lets the user select
 * several of them and delete them. onCreate reads the stories and a flag from the arguments bundle
 * built by AlbumFragmentFactory, and onViewCreated hands that list and flag to PhotosAdapter. The
 * options menu, requested only when the flag is true, drives selection mode. enterSelectionMode
 * and exitSelectionMode swap the default_menu and editing_menu groups on editMenu and keep the
 * editing flag in step with them. Delete asks for confirmation first, then shows a loading dialog
 * and starts StoryDeleteTask for this fragment.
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
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garlevan.statussaver.ui.activity.FullImageActivity
import com.garlevan.statussaver.ui.model.Stories
import com.garlevan.statussaver.view.EmptyRecyclerView
import com.garlevan.whatsapp.statussaver.R

/**
 * A screen which shows all saved photos.
 */
class AlbumFragment : Fragment() {
    
    // ============ NESTED TYPES ============
    
    /** Delete confirmation listener */
    class DeleteConfirmListener(
        private val callback: (() -> Unit)?
    ) : unnamed.DialogCallbacks {
        override fun onShow(dialog: android.content.DialogInterface?) {}
        override fun onAction() {}
        /**
         * The callback runs from onDismiss, while onShow and onAction do nothing. A null callback
         * is skipped by the safe call.
         */
        override fun onDismiss(dialog: android.content.DialogInterface?) {
            callback?.invoke()
        }
    }
    
    // ============ UI COMPONENTS ============
    
    var adapter: PhotosAdapter? = null
    var recyclerView: EmptyRecyclerView? = null
    var emptyPlaceholder: TextView? = null
    /**
     * Holds the dialog built by deleteSavedStories after that method returns.
     */
    var progressDialog: LoadingDialog? = null
    var confirmDialog: DialogBuilder? = null
    
    // ============ STATE ============
    
    var editMenu: Menu? = null
    /**
     * True while selection mode is active. onCreateOptionsMenu reads it to decide which menu group
     * to show when the menu is rebuilt.
     */
    var editing: Boolean = false
    /**
     * Bound to the main looper, so posted runnables run on the UI thread no matter which thread
     * posts them.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    
    // ============ CALLBACKS ============
    
    /**
     * Callback instance.
     */
    var listener: ((unnamed.ClickType, Boolean) -> Unit)? = null
    
    // ============ CONFIG ============

    
    var hasPaginationFooter: Boolean = false
    
    // ============ DATA ============
    
    var objects: ArrayList<Stories> = ArrayList()

    
    /**
     * index must lie within objects, or get throws IndexOutOfBoundsException. The caption goes
     * through a string template, so a null caption arrives as the text "null". The fragment's flag
     * is sent as is_from_saved.
     */
    fun openFullImage(index: Int) {
        val intent = Intent(requireContext(), FullImageActivity::class.java)
        intent.putExtra("index", index)
        intent.putExtra("image_path", "${objects[index].caption}")
        intent.putExtra("is_from_saved", hasPaginationFooter)
        startActivity(intent)
    }

    /**
     * Post a task to the main thread.
     */
    fun runOnMainThread(runnable: Runnable) {
        // A post from the main thread still runs later, after the current message, not inline.
        mainHandler.post(runnable)
    }
    
    /**
     * Show deletion confirmation.
     */
    fun showdeleteDialog(data: () -> Unit) {
        // Builds a new dialog on each call. The caller's lambda is wrapped in
        // DeleteConfirmListener, so it runs when the dialog is dismissed.
        val dialog = DialogBuilder(requireContext())
        dialog.setMessage(getString(R.string.delete_item_selected_msg))
        dialog.setPositiveText(getString(R.string.yes_label))
        dialog.setNegativeText(getString(R.string.no_label))
        dialog.listener = DeleteConfirmListener(callback = data)
        dialog.create()
        dialog.show()
    }
    
    // ============ SELECTION MODE ============
    
    /**
     * Exit selection mode and restore UI.
     */
    fun exitSelectionMode() {
        // Undoes enterSelectionMode: the flag is turned off, the title and up icon are restored,
        // the menu groups are swapped back, and the adapter drops its selection.
        editing = false
        val actionBar = getActionBarCompat()
        actionBar?.setTitle(getString(R.string.saved_status_label))
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_return_arrow)
        
        editMenu?.setGroupVisible(R.id.default_menu, true)
        editMenu?.setGroupVisible(R.id.editing_menu, false)
        
        adapter?.clearSelection()
    }
    
    /**
     * Enter selection mode for bulk actions.
     */
    fun enterSelectionMode(position: Int) {
        // With no items there is nothing to select, so a toast is shown and the menu and flag stay
        // unchanged.
        if (objects.size < 1) {
            ToastHelper.makeInfoToast(
                requireContext(),
                resources.getString(R.string.there_no_item_msg)
            ).show()
            return
        }
        
        // Update menu
        editMenu?.setGroupVisible(R.id.default_menu, false)
        editMenu?.setGroupVisible(R.id.editing_menu, true)
        editing = true

        
        // Enable selection mode
        adapter?.apply {
            selectionMode = true
            // A position of -1 means selection mode was entered from the menu with nothing
            // preselected. Any other position marks that row through its viewed flag and starts
            // the count at 1. A position outside items throws.
            if (position != -1) {
                items[position].viewed = true
                selectedCount = 1
            }
            // Rebinds every row so that each one sees selectionMode set.
            notifyDataSetChanged()
        }
        
        // Update action bar
        val actionBar = getActionBarCompat()
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_exit)
        // The counter title starts at 1 when an item is preselected, otherwise 0.
        actionBar?.setTitle(getString(R.string.items_label) + if (position != -1) " 1" else " 0")
        
        // Notify listener
        listener?.invoke(unnamed.ClickType.SELECTED, editing)
    }
    
    // ============ LIFECYCLE ============
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, objects stays empty and the flag stays false. With arguments but no
        // list under ARG_OBJECTS, the cast of null to a non-null ArrayList throws.
        arguments?.let { args ->
            objects = args.getParcelableArrayList<Stories>(ARG_OBJECTS) as ArrayList<Stories>
            hasPaginationFooter = args.getBoolean(ARG_PAGINATE, false)
            // The options menu is only requested when the flag is true, so the menu ways into
            // selection mode exist only then.
            setHasOptionsMenu(hasPaginationFooter)
        }
    }
    
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates through the activity's MenuInflater and not through the parameter. Storing the
        // menu in editMenu lets the selection-mode methods toggle its groups later.
        requireActivity().menuInflater.inflate(R.menu.view_album, menu)
        editMenu = menu
        
        // Applies the current mode again, because the menu can be rebuilt while editing is still
        // true.
        if (editing) {
            menu.setGroupVisible(R.id.default_menu, false)
            editMenu?.setGroupVisible(R.id.editing_menu, true)
        } else {
            menu.setGroupVisible(R.id.default_menu, true)
            editMenu?.setGroupVisible(R.id.editing_menu, false)
        }
        
        super.onCreateOptionsMenu(menu, inflater)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_delete -> {
                // adapter!! throws if onViewCreated has not run yet.
                val selectedItems = adapter!!.getSelectedItems()
                if (selectedItems.size < 1) {
                    ToastHelper.makeInfoToast(
                        requireContext(),
                        getString(R.string.no_items_selected_msg)
                    ).show()
                } else {
                    showdeleteDialog {
                        deleteSavedStories(selectedItems)
                    }
                    // Returning false skips super. The deletion itself waits for the dialog
                    // callback.
                    return false
                }
            }
            R.id.item_edit -> {
                enterSelectionMode(-1)
            }
            R.id.item_select_all -> {
                selectAll()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    
    /**
     * Initiate deletion of saved stories.
     */
    private fun deleteSavedStories(items: ArrayList<Stories>) {
        // Replaces any earlier dialog in progressDialog. The cancel and dismiss listeners are
        // attached through its dialog after it is shown, and then StoryDeleteTask starts with this
        // fragment and the chosen items.
        progressDialog = LoadingDialog(requireContext(), getString(R.string.deleting_label))
        progressDialog?.build()
        progressDialog?.show()
        progressDialog?.dialog?.setOnCancelListener(DeleteCancelListener)
        progressDialog?.dialog?.setOnDismissListener(DismissListener.INSTANCE)
        StoryDeleteTask(this, items).start()
    }
    
    /**
     * Toggle select all items.
     */
    private fun selectAll() {
        // Toggles against allSelected, but when every item is already selected the result is
        // always a clear. Example with 5 items: 3 selected and allSelected false gives select-all
        // and a count of 5; 5 selected gives a clear and a count of 0; allSelected true gives a
        // clear.
        adapter!!.apply {
            val totalItems = items.size
            val selectedItems = getSelectedItems().size
            var selectAll = !allSelected
            if (selectedItems == totalItems) selectAll = false
            allSelected = selectAll

            
            for (item in items) {
                item!!.viewed = selectAll
            }
            
            selectedCount = if (selectAll) totalItems else 0
            listener?.invoke(unnamed.ClickType.SELECTED, null, selectedCount)

            notifyDataSetChanged()
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_media, container, false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.applyFontRecursively(requireContext(), view)

        recyclerView = view.findViewById(R.id.recycler_view)
        emptyPlaceholder = view.findViewById(R.id.empty_message_textview)

        // The empty message and drawable are set before setEmptyView, so the placeholder is ready
        // when the list has no items. A padding of -80 pixels pulls the text closer to the
        // drawable.
        if (objects.isEmpty()) {
            emptyPlaceholder?.setText(getString(R.string.not_saves_photos_msg))
            emptyPlaceholder?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.error_image, 0, 0)
            emptyPlaceholder?.compoundDrawablePadding = -80
        }

        // The adapter gets the objects list and the flag, plus a StoryActionHandler bound to this
        // fragment for row events.
        adapter = PhotosAdapter(objects, hasPaginationFooter, StoryActionHandler(this))

        recyclerView?.setEmptyView(emptyPlaceholder)
        recyclerView?.setAdapter(adapter)
    }
    
    /**
     * Get ActionBar for AppCompatActivity.
     */
    fun getActionBarCompat(): ActionBar? {
        // Throws ClassCastException if the host is not an AppCompatActivity, and returns null when
        // it has no support action bar.
        return (requireActivity() as AppCompatActivity).supportActionBar
    }
    
    // ============ FACTORY ============
    
    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        val factory = AlbumFragmentFactory()

        /**
         * The fully qualified class name, which the factory uses as the class to instantiate.
         */
        val TAG: String? = AlbumFragment::class.java.canonicalName
        
        /**
         * The argument keys shared by the factory and onCreate. ARG_PAGINATE carries the flag that
         * turns on the options menu and is sent as is_from_saved.
         */
        private const val ARG_OBJECTS = "arr_stories"
        private const val ARG_PAGINATE = "has_options_menu"
    }
    
    /**
     * Factory for creating AlbumFragment instances.
     */
    class AlbumFragmentFactory {
        fun newInstance(
            context: Context,
            storiesList: ArrayList<Stories>,
            hasPaginationFooter: Boolean
        ): AlbumFragment {
            val bundle = Bundle().apply {
                putParcelableArrayList(ARG_OBJECTS, storiesList)
                putBoolean(ARG_PAGINATE, hasPaginationFooter)
            }
            // Creates the fragment by reflection from TAG and attaches the bundle as its
            // arguments, which onCreate reads.
            return Fragment.instantiate(context, TAG.toString(), bundle) as AlbumFragment
        }
    }
}
