/*
 * Shows a reorderable list of tags in two row styles, picked by tag name. Rows named "All",
 * "Recent" or "Call log" use the layout without an arrow and have no click handler. Every other
 * row reports taps to the TagListener. The list can be replaced, extended, edited by tagId, shrunk
 * by position and reordered by drag through onRowMoved. Each call notifies RecyclerView of the
 * change.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import syrono.quick.chat.call.R
import syrono.quick.chat.call.extensions.colorFilter
import syrono.quick.chat.call.model.TagModel

class TagAdapter(val context: Context, val callback: TagListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val VIEW_TYPE_PROTECTED = 1
        const val VIEW_TYPE_OTHER = 0
    }

    private var tagList = ArrayList<TagModel>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_PROTECTED) {
            val view = LayoutInflater.from(context).inflate(R.layout.tag_layout_without_arrow, parent, false)
            AllAndRecentTagHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.tags_layout, parent, false)
            OtherTagHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OtherTagHolder) {
            holder.bind(position)
        } else if (holder is AllAndRecentTagHolder) {
            holder.bind(position)
        }
    }

    /**
     * The three names are compared exactly and case-sensitively, so "recent" gets the ordinary
     * clickable style.
     */
    override fun getItemViewType(position: Int): Int {
        return if (
            tagList[position].tagName == "All" ||
            tagList[position].tagName == "Recent" ||
            tagList[position].tagName == "Call log"
        ) {
            VIEW_TYPE_PROTECTED
        } else {
            VIEW_TYPE_OTHER
        }
    }

    /**
     * Bubbles the item along by adjacent swaps, so the rows in between shift by one. Example:
     * moving 1 to 3 swaps (1,2) and then (2,3). The old item 1 lands at 3 and the old items 2 and
     * 3 move to 1 and 2. Moving 3 to 1 swaps (3,2) and then (2,1).
     */
    fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(tagList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(tagList, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    fun getTag(position: Int): TagModel {
        return this.tagList[position]
    }

    override fun getItemCount(): Int = tagList.size

    /**
     * The cast needs the argument to really be an ArrayList, and the adapter keeps that same list
     * object.
     */
    fun addTagList(tagList: List<TagModel>) {
        this.tagList = tagList as ArrayList<TagModel>
        notifyDataSetChanged()
    }

    /**
     * Replaces and refreshes every entry whose tagId matches; if nothing matches, nothing changes.
     */
    fun updateTag(tag: TagModel) {
        tagList.forEachIndexed { index, tagModel ->
            if (tagModel.tagId == tag.tagId) {
                tagList[index] = tag
                notifyItemChanged(index)
            }
        }
    }

    fun addTag(tag: TagModel) {
        tagList.add(tag)
        // itemCount already includes the added tag, so this is the index of the new last row.
        notifyItemInserted(itemCount - 1)
    }

    fun removeTag(position: Int) {
        tagList.removeAt(position)
        // Refreshes the whole list instead of notifying one removal.
        notifyDataSetChanged()
    }

    inner class OtherTagHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tagName: TextView = view.findViewById(R.id.EditTagName)
        private val divider: ImageView = view.findViewById(R.id.Divider)

        fun bind(position: Int) {
            val data = tagList[position]
            tagName.text = data.tagName
            // A null colour code is passed to colorFilter as an empty string.
            divider.colorFilter(data.tagColorCode ?: "")
            itemView.setOnClickListener {
                // The row's current position, which a drag may have moved since this bind.
                callback.onItemClick(absoluteAdapterPosition, data)
            }

        }

    }

    inner class AllAndRecentTagHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tagName: TextView = view.findViewById(R.id.EditTagName)
        private val divider: ImageView = view.findViewById(R.id.Divider)
        /**
         * No click listener is set here, so rows with the three protected names never reach
         * onItemClick.
         */
        fun bind(position: Int) {
            val data = tagList[position]
            tagName.text = data.tagName
            divider.colorFilter(data.tagColorCode ?: "")
        }
    }

    interface TagListener {
        fun onItemClick(position: Int, data: TagModel)
    }
}
