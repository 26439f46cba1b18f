/*
 * Handles clicks on album items. A single click plays a scale animation on the tapped view with
 * SingleClickAction as its end action. A long click opens a dialog listing seven actions for the
 * item at that position. The third click type puts a number in the action bar title. The
 * long-click path builds a fresh DialogBuilder and options list every time and stores the dialog
 * on the fragment, replacing any earlier one.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevan.whatsapp.statussaver.R

class StoryActionHandler(
    val fragment: AlbumFragment
) : Function3<ClickType, View?, Int, Unit> {
    override fun invoke(type: ClickType, view: View?, absolutePosition: Int) {
        when (type) {
            ClickType.SINGLE_CLICK -> {
                // The action is handed over with the position and click type it needs; when it
                // runs is up to ViewScaleAnimator.
                ViewScaleAnimator(view).withEndAction(SingleClickAction(fragment, absolutePosition, type))
            }
            ClickType.LONG_CLICK -> {
                val dialog = DialogBuilder(fragment.requireContext())
                dialog.setTitle(fragment.getString(R.string.take_action_label))
                // absolutePosition must be a valid index into objects, or this throws before
                // any dialog is built.
                val item = fragment.objects[absolutePosition]
                // A fresh view per long click keeps the old dialog's view from being reused, since
                // a view can have only one parent; with a null parent the layout root's own layout
                // params are dropped.
                val customView = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.video_opt_layout, null)
                val recyclerView = customView.findViewById<RecyclerView>(R.id.recycler_view)
                // Orientation 1 is LinearLayoutManager.VERTICAL, and the divider takes the
                // manager's orientation so its lines fall between rows.
                val linearLayoutManager = LinearLayoutManager(fragment.requireContext(), 1, false)
                val dividerItemDecoration =
                    DividerItemDecoration(fragment.requireContext(), linearLayoutManager.orientation)
                // Throws if the drawable comes back null, before any dialog exists.
                dividerItemDecoration.setDrawable(
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.background)!!
                )
                recyclerView.addItemDecoration(dividerItemDecoration)
                recyclerView.layoutManager = linearLayoutManager
                val optionsMenuAdapter = OptionsMenuAdapter()
                // Options are added in this order: open, edit, share, repost, select, delete,
                // info.
                val mutableList = arrayListOf<OptionItem>()
                mutableList.add(
                    OptionItem(
                        R.id.option_menu_play, fragment.getString(
                            R.string.open_image_label
                        ), R.drawable.ic_photo
                    )
                )
                mutableList.add(
                    OptionItem(
                        R.id.option_menu_edit,
                        fragment.getString(R.string.edit_label),
                        R.drawable.ic_edit
                    )
                )
                mutableList.add(
                    OptionItem(
                        R.id.option_menu_share,
                        fragment.getString(R.string.share_label),
                        R.drawable.ic_share
                    )
                )
                mutableList.add(
                    OptionItem(
                        R.id.option_menu_repost,
                        fragment.getString(R.string.repost_label),
                        R.drawable.ic_repost
                    )
                )
                mutableList.add(
                    OptionItem(
                        R.id.option_menu_select,
                        fragment.getString(R.string.select_label),
                        R.drawable.ic_check_mark_multiple
                    )
                )
                mutableList.add(
                    OptionItem(
                        R.id.option_menu_remove,
                        fragment.getString(R.string.delete_label),
                        R.drawable.ic_delete
                    )
                )
                mutableList.add(
                    OptionItem(
                        R.id.option_menu_info,
                        fragment.getString(R.string.info_label),
                        R.drawable.ic_info_black_24dp
                    )
                )
                optionsMenuAdapter.addItems(mutableList)
                // PhotoMenuListener is built with the long-pressed item, the fragment and the same
                // position used to look that item up.
                optionsMenuAdapter.clickListener = PhotoMenuListener(
                    item,
                    fragment,
                    absolutePosition
                )
                recyclerView.adapter = optionsMenuAdapter
                dialog.customView = customView
                // create() must come before show(), which does nothing on a dialog that has not
                // been built.
                dialog.create().show()
                // Kept on the fragment so the dialog stays reachable after this call returns; the
                // next long click overwrites it.
                fragment.confirmDialog = dialog
            }
            // third click type: shows the given count next to the title
            else -> if (type.ordinal == 2) {
                fragment.getActionBarCompat()?.apply {
                    // With an items label of L, position 5 gives "L 5", while -1 leaves the label
                    // alone.
                    title = "${(fragment.getString(R.string.items_label))}${
                        if (absolutePosition != -1) " $absolutePosition" else ""
                    }"
                }
            }
        }
    }
}
