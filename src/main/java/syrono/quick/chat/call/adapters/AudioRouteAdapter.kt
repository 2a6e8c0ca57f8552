/*
 * RecyclerView adapter that lists audio route choices, each row showing an icon, a title and a
 * check icon when the item is selected. addAll replaces the data and redraws, updateItem moves the
 * selection flag, and row clicks are passed to the optional AudioRouteListener with the bound
 * position and item.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import syrono.quick.chat.call.R
import syrono.quick.chat.call.extensions.beVisibleIf
import syrono.quick.chat.call.model.SimpleListItem

class AudioRouteAdapter(
    val context: Context,
    val listener: AudioRouteListener? = null,

    ) : RecyclerView.Adapter<AudioRouteAdapter.ViewHolder>() {

    /**
     * The ArrayList overload of addAll stores the caller's list itself, so later changes by the
     * caller show through; the Array overload copies into the current list.
     */
    private var audioRouteList: ArrayList<SimpleListItem> = arrayListOf<SimpleListItem>()

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val ivAudio: ImageView = view.findViewById(R.id.bottom_sheet_item_icon)
        private val tvAudio: TextView = view.findViewById(R.id.bottom_sheet_item_title)
        private val ivSelection: ImageView = view.findViewById(R.id.bottom_sheet_selected_icon)
        fun bind(position: Int) {

            val item = audioRouteList[position]
            ivSelection.beVisibleIf(item.selected)
            // A null imageRes falls back to resource id 0.
            ivAudio.setImageResource(item.imageRes ?: 0)
            tvAudio.setText(item.textRes)

            itemView.setOnClickListener {

                // The position captured at bind time is sent, so it is only current until the list
                // changes.
                listener?.onItemClick(position, item)

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    /**
     * Clears every selected flag and marks position as selected; it does not notify, so the caller
     * must refresh the rows.
     */
    fun updateItem(position: Int) {
        audioRouteList.forEachIndexed { index, _ ->
            if (audioRouteList[index].selected) {
                audioRouteList[index].selected = false
            }
            audioRouteList[position].selected = true

        }
    }

    fun addAll(list: ArrayList<SimpleListItem>) {
        audioRouteList = list
        notifyDataSetChanged()
    }

    fun addAll(list: Array<SimpleListItem>) {
        audioRouteList.clear()
        audioRouteList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = audioRouteList.size


    interface AudioRouteListener {
        fun onItemClick(position: Int, item: SimpleListItem)
    }
}
