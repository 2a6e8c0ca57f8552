/*
 * Shows a list of speed-dial slots, each labelled with its id and with either the assigned
 * contact's name or an add-contact icon. addAll replaces the whole list, while updateItem and add
 * swap in one entry matched by id and refresh only that row. A tap on a slot's add-contact area is
 * passed to SpeedDialerListener with that slot's model.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import syrono.quick.chat.call.R
import syrono.quick.chat.call.extensions.beGone
import syrono.quick.chat.call.extensions.makeInvisible
import syrono.quick.chat.call.extensions.makeVisible
import syrono.quick.chat.call.model.SpeedDialerModel

class SpeedDialerAdapter(val context: Context, val listener: SpeedDialerListener) :
    RecyclerView.Adapter<SpeedDialerAdapter.SpeedDialerHolder>() {

    var selectedItem: SpeedDialerModel? = null
    private var speedDialerList = ArrayList<SpeedDialerModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedDialerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.speed_dialer_layout, parent, false)

        return SpeedDialerHolder(view)
    }

    override fun onBindViewHolder(holder: SpeedDialerHolder, position: Int) {
        holder.bind(position)
    }

    fun addAll(number: List<SpeedDialerModel>) {
        speedDialerList.clear()
        speedDialerList.addAll(number)
        notifyDataSetChanged()
    }

    /**
     * Replaces every entry with the same id and refreshes each of those rows; if nothing matches,
     * the list is unchanged.
     */
    fun updateItem(speedDial: SpeedDialerModel) {
        for ((index, item) in speedDialerList.withIndex()) {
            if (item.id == speedDial.id) {
                speedDialerList[index] = speedDial
                notifyItemChanged(index)
            }
        }
    }

    // Replaces the entry whose id matches the given one (the last match, or the first slot if none).
    fun add(number: SpeedDialerModel) {
        var tempIndex = 0
        speedDialerList.filter { it.id == number.id }.forEach {
            tempIndex = speedDialerList.indexOf(it)
        }
        // On an empty list removeAt(0) throws, so the slot must already exist before add is
        // called.
        speedDialerList.removeAt(tempIndex)
        speedDialerList.add(tempIndex, number)
        notifyItemChanged(tempIndex)
    }

    override fun getItemCount(): Int {
        return speedDialerList.size
    }

    inner class SpeedDialerHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        private val numberName: TextView = view.findViewById(R.id.number)
        private val addContact: LinearLayout = view.findViewById(R.id.addContact)
        private val addContactIcon: MaterialCardView = view.findViewById(R.id.addContactImage)
        private val contactName: TextView = view.findViewById(R.id.contactName)
        fun bind(position: Int) {
            val data = speedDialerList[position]
            // The slot's id is shown directly as its number label.
            numberName.text = data.id
            // A slot that is not visible is made invisible rather than removed, so getItemCount
            // still counts it.
            if (data.visible) {
                itemView.makeVisible()
            } else {
                itemView.makeInvisible()
            }
            contactName.text = data.contactName
            // A null or empty contact name means the slot is unassigned: the add-contact icon is
            // shown and the name view is gone.
            if (data.contactName.isNullOrEmpty()) {
                addContactIcon.makeVisible()
                contactName.beGone()
            } else {
                addContactIcon.beGone()
                contactName.makeVisible()

            }

            // The click captures the model from this bind, so after updateItem or add rebinds the
            // row, the listener receives the new data.
            addContact.setOnClickListener {
                listener.onItemClick(data)
            }
        }
    }


    interface SpeedDialerListener {
        fun onItemClick(item: SpeedDialerModel)
    }
}
