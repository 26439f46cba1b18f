/*
 * A RecyclerView that swaps visibility with a separate empty view: with no adapter items the empty
 * view shows and the list hides, otherwise the reverse. An observer on the current adapter
 * re-checks when the data changes. The empty view must be set before the check means anything,
 * since the check does nothing while it is null.
 */
package com.garlevan.statussaver.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyRecyclerView : RecyclerView {
    // Attributes
    private var emptyView: View? = null
    private val dataObserver = EmptyStateObserver()

    inner class EmptyStateObserver : AdapterDataObserver() {
        // Only onChanged is overridden, so the check runs on notifyDataSetChanged and direct
        // calls, not on item-range notifications.
        override fun onChanged() {
            val adapter = adapter
            val emptyView = this@EmptyRecyclerView.emptyView
            if (adapter != null && emptyView != null) {
                if (adapter.itemCount == 0) {
                    emptyView.visibility = VISIBLE
                    this@EmptyRecyclerView.visibility = GONE
                } else {
                    emptyView.visibility = GONE
                    this@EmptyRecyclerView.visibility = VISIBLE
                }
            }
        }


    }


    fun updateEmptyState() {
        try {
            // Registering an already registered observer throws IllegalStateException; the catch
            // below still runs the check.
            adapter?.registerAdapterDataObserver(dataObserver)
            dataObserver.onChanged()

        } catch (e: Exception) {
            e.printStackTrace()

            dataObserver.onChanged()
        }
    }


    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter loses the observer first, so it no longer drives this view's visibility.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)

        adapter?.registerAdapterDataObserver(dataObserver)
        dataObserver.onChanged()
    }


    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
    }


    constructor (_context: Context, attrs: AttributeSet?) : this(_context, attrs, 0)
    constructor (_context: Context, attrs: AttributeSet?, _defStyle: Int) : super(_context, attrs, _defStyle) {
    }
}
