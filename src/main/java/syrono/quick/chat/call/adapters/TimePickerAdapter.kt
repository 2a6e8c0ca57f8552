/*
 * Shows preset time labels as selectable chips, one of which is highlighted as the current
 * selection. An entry whose text is exactly "+ Custom" uses its own layout and colours. Its taps
 * go to onTimePickerClick, while all other taps go to onItemClick. A tap only reports the click;
 * the highlight moves only when selectItem is called. selectedItem and isLastSelected are lambdas
 * read on demand from the current list and index.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import syrono.quick.chat.call.R
import syrono.quick.chat.call.extensions.backgroundRes
import syrono.quick.chat.call.extensions.textColor

class TimePickerAdapter(val context: Context, val callback: TimePickerListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val CUSTOM_CARD = 1
    }

    private var presetTimeList = ArrayList<String>()
    /**
     * Starts at 0, so the first entry is highlighted until selectItem is called.
     */
    private var selectedItemPosition: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == CUSTOM_CARD) {
            val view = LayoutInflater.from(context).inflate(R.layout.time_pick_layout, parent, false)
            return TimePickerHolder(view)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.timer_layout, parent, false)
        return TimeHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Any other text, including "Custom" without the plus sign, gets the ordinary chip (type
        // 0).
        return if (presetTimeList[position] == "+ Custom") CUSTOM_CARD else 0
    }

    fun addPresetTimeList(timeList: List<String>) {
        // The cast needs an ArrayList. The selected index is not reset here, so it may point past
        // the end of a shorter new list.
        this.presetTimeList = timeList as ArrayList<String>
        notifyDataSetChanged()
    }

    // Refreshes both the previously selected item and the new one
    fun selectItem(position: Int) {
        // When the new position equals the old one, the same row is simply refreshed twice.
        val previousPosition = this.selectedItemPosition
        this.selectedItemPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedItemPosition)
    }

    /**
     * Evaluated on each call, so it reflects the latest list and selection; it throws if the index
     * is out of range, for example when the list is empty.
     */
    val selectedItem: () -> String = {
        presetTimeList[selectedItemPosition]
    }
    /**
     * Compares by text, not index. If the last label also appears earlier and that earlier copy is
     * selected, this still returns true.
     */
    val isLastSelected: () -> Boolean = {
        presetTimeList.last() == selectedItem()
    }

    override fun getItemCount(): Int = presetTimeList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TimeHolder) {
            holder.bind(position)
        } else if (holder is TimePickerHolder) {
            holder.bind(position)
        }
    }

    inner class TimePickerHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val timeText = view.findViewById<TextView>(R.id.time_view)
        fun bind(position: Int) {
            val data = presetTimeList[position]
            timeText.text = data
            // Selected custom chip: white text on save_btn_back; otherwise green850 text with a
            // green stroke.
            if (selectedItemPosition == position) {
                timeText.textColor(R.color.white, timeText.context)
                timeText.backgroundRes(R.drawable.save_btn_back)
            } else {
                timeText.textColor(R.color.green850, timeText.context)
                timeText.backgroundRes(R.drawable.green_stroke)
            }
            itemView.setOnClickListener {
                // Reports the position captured at bind time.
                callback?.onTimePickerClick(position, data)
            }
        }
    }

    inner class TimeHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val timeText = view.findViewById<TextView>(R.id.time_view)
        fun bind(position: Int) {
            val data = presetTimeList[position]
            timeText.text = data
            itemView.setOnClickListener {
                callback?.onItemClick(position, data)
            }
            // Unselected preset chips use black300 text with a gray stroke, which sets them apart
            // from the green custom chip.
            if (selectedItemPosition == position) {
                timeText.textColor(R.color.white, timeText.context)
                timeText.backgroundRes(R.drawable.save_btn_back)
            } else {
                timeText.textColor(R.color.black300, timeText.context)
                timeText.backgroundRes(R.drawable.gray_stroke)
            }

        }

    }

    interface TimePickerListener {
        fun onItemClick(position: Int, data: String)
        fun onTimePickerClick(position: Int, data: String)
    }
}
