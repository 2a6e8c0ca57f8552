/*
 * Shows tag models as RecyclerView cards for picking a tag, with at most one row highlighted.
 * addContactTagList sets the list and addTag grows it at the front; each bind compares the row's
 * position with selectedItemPosition. A tap only forwards the position and model to the optional
 * listener. The highlight changes only through either selectItem overload, which redraws the
 * previous and the new row. Callers read the choice through selectedPositionValid and
 * selectedItem.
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

class PickContactTagAdapter(
    val context: Context,
    val listener: PickContactTagListener? = null
) : RecyclerView.Adapter<PickContactTagAdapter.ViewHolder>() {

    private var contactTagList = ArrayList<TagModel>()
    /**
     * RecyclerView.NO_POSITION means nothing is selected.
     */
    private var selectedItemPosition = RecyclerView.NO_POSITION
    /**
     * Both are lambdas that read the current state each time they are called; selectedItem indexes
     * the list directly, so with no selection it would ask for index -1 and throw, and
     * selectedPositionValid must be checked first.
     */
    val selectedPositionValid: () -> Boolean = { selectedItemPosition != RecyclerView.NO_POSITION }
    val selectedItem: () -> TagModel = { contactTagList[selectedItemPosition] }

    interface PickContactTagListener {
        fun onItemClick(position: Int, data: TagModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.pick_tag_layout, parent, false)
        return ViewHolder(view)
    }


    fun selectItem(position: Int) {
        val oldPosition = selectedItemPosition
        selectedItemPosition = position
        if (oldPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(oldPosition)
        }
        notifyItemChanged(selectedItemPosition)
    }

    fun selectItem(itemName: String) {
        // Each tag whose name equals itemName is selected in turn, so with duplicate names the
        // last match ends up selected; with no match the selection stays as it was.
        contactTagList.forEachIndexed { index, _tagModel ->
            if (_tagModel.tagName == itemName) {
                val oldPosition = selectedItemPosition
                selectedItemPosition = index
                if (oldPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(oldPosition)
                }
                notifyItemChanged(selectedItemPosition)
            }
        }
    }


    fun addContactTagList(list: List<TagModel>) {
        // The argument is cast, not copied, so it must be an ArrayList at runtime, and addTag then
        // inserts into the caller's list.
        contactTagList = list as ArrayList<TagModel>
        notifyDataSetChanged()
    }

    fun addTag(tag: TagModel) {
        // Inserting at index 0 shifts every row, so the whole list is redrawn rather than one
        // item.
        contactTagList.add(0, tag)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return contactTagList.size
    }

    //=======ViewHolder to Bind data for Recyclerview items======================
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tagName: TextView = view.findViewById(R.id.tagName)
        private val tagCard: MaterialCardView = view.findViewById(R.id.tagCard)

        fun bind(position: Int) {
            val model = contactTagList[position]
            tagName.text = model.tagName
            itemView.setOnClickListener {
                // With no listener the tap does nothing, and the selection is never changed here.
                listener?.onItemClick(position, model)
            }
            // A tag without a color code falls back to one fixed color for the fill, the text and
            // the stroke alike.
            if (selectedItemPosition == position) {
                tagName.setTextColor(Color.WHITE)
                tagCard.setCardBackgroundColor(model.tagColorCode ?: "#B9C0CA")
                tagCard.strokeWidth = 0
            } else {
                tagName.textColor(model.tagColorCode ?: "#B9C0CA")
                tagCard.setCardBackgroundColor(Color.WHITE)
                tagCard.strokeColor =
                    if (model.tagColorCode != null) Color.parseColor(model.tagColorCode) else Color.parseColor(
                        "#B9C0CA"
                    )
                tagCard.strokeWidth = 2
            }
        }
    }
}
