/*
 * Shows tag models as a RecyclerView list of cards and draws one of them as selected. addTagList
 * sets the whole list, and addTag and updateTag change it; bind reads that list together with
 * selectedTagPosition. Tapping a row only reports its position and model through
 * ContactTagListener. The highlight moves only when updateTagOnClick is called, which redraws both
 * the old and the new row.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import syrono.quick.chat.call.R
import syrono.quick.chat.call.extensions.setCardBackgroundColor
import syrono.quick.chat.call.extensions.textColor
import syrono.quick.chat.call.model.TagModel

class ContactTagAdapter(
    val context: Context,
    val callback: ContactTagListener
) : RecyclerView.Adapter<ContactTagAdapter.ViewHolder>() {


    private var tagList = ArrayList<TagModel>()
    /**
     * Starts at index 2, so the third loaded tag is highlighted before any tap; selectedTagName
     * treats -1 as no selection.
     */
    private var selectedTagPosition = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.contact_tag_layout, parent, false)
        return ViewHolder(view)
    }


    fun updateTagOnClick(position: Int) {
        val oldPosition = selectedTagPosition
        selectedTagPosition = position
        if (oldPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(selectedTagPosition)
    }

    fun addTagList(tagList: List<TagModel>) {
        // The argument is cast, not copied, so at runtime it must be an ArrayList or this throws
        // ClassCastException, and later addTag calls also grow the caller's list.
        this.tagList = tagList as ArrayList<TagModel>
        notifyDataSetChanged()
    }

    interface ContactTagListener {
        fun onTagClick(position: Int, data: TagModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val tagName: TextView = view.findViewById(R.id.tagName)
        private val tagCard: MaterialCardView = view.findViewById(R.id.tagCard)
        fun bind(position: Int) {
            val model = tagList[position]
            tagName.text = model.tagName
            itemView.setOnClickListener {
                callback.onTagClick(position, model)
            }
            // A selected row gets a card filled with the tag color, white text and no stroke; any
            // other row is the reverse, with a white card, colored text and a 2-pixel stroke.
            if (selectedTagPosition == position) {
                tagName.setTextColor(Color.WHITE)
                tagCard.setCardBackgroundColor(model.tagColorCode ?: "")
                tagCard.strokeWidth = 0
            } else {
                tagName.textColor(model.tagColorCode ?: "")
                tagCard.setCardBackgroundColor(Color.WHITE)
                model.tagColorCode?.let { tagCard.strokeColor = Color.parseColor(it) }
                tagCard.strokeWidth = 2
            }
        }
    }

    fun addTag(tag: TagModel) {
        tagList.add(tag)
        // After appending, itemCount - 1 is the new item's index, e.g. 4 when the list grows from
        // 4 to 5.
        notifyItemInserted(itemCount - 1)
    }

    fun updateTag(tag: TagModel) {
        // Every entry whose tagId matches is replaced and redrawn, so duplicate ids all take the
        // new tag; with no match the list is left unchanged.
        tagList.forEachIndexed { index, tagModel ->
            if (tagModel.tagId == tag.tagId) {
                tagList[index] = tag
                notifyItemChanged(index)
            }
        }
    }

    fun selectedTagName(): String? {
        // -1 means no selection and yields an empty name; a selection past the loaded tags (none
        // loaded yet) yields null.
        return if (selectedTagPosition != -1) tagList.getOrNull(selectedTagPosition)?.tagName else ""
    }

}
