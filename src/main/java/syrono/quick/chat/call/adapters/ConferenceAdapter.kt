/*
 * Shows the calls of a conference in a RecyclerView, one row per ConferenceCall with the contact's
 * name, photo and an end-call button. The owner feeds rows through addConferenceCall, removeCall
 * and clearList. Each of these changes the private list and then notifies the view. Taps on a
 * row's end button go back to the owner through ConferenceListener.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import syrono.quick.chat.call.R
import syrono.quick.chat.call.model.ConferenceCall

class ConferenceAdapter(val context: Context, val listener: ConferenceListener? = null) :
    RecyclerView.Adapter<ConferenceAdapter.ViewHolder>() {

    /**
     * Backing list for the rows. Only this adapter's methods change it, and each change is
     * followed by a notify call so the view keeps the same size as the list.
     */
    private var conferenceList = arrayListOf<ConferenceCall>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_conference_call, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun clearList()
    {
        this.conferenceList.clear()
        notifyDataSetChanged()
    }

    fun addConferenceCall(conferenceCall: ConferenceCall)
    {
        conferenceList.add(conferenceCall)
        // The new call is appended, so its index is the new count minus one. With one call already
        // shown, itemCount becomes 2 and row 1 is reported as inserted.
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount() = conferenceList.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivContact: ImageView = view.findViewById(R.id.item_conference_call_image)
        private val tvContact: TextView = view.findViewById(R.id.item_conference_call_name)
        private val btnEndCall: ImageButton = view.findViewById(R.id.item_conference_call_end)

        fun bind(position: Int) {
            val call = conferenceList[position]

            btnEndCall.setOnClickListener {
                // Passes the call and the position it had when this row was bound. It is up to the
                // listener to act on them.
                listener?.onEndCallClick(call, position)
            }

            // A null contact or name leaves the TextView text unchanged.
            call.callContact?.name?.let {
                tvContact.text = it
            }

            // Placeholder and error use the same person drawable, so a missing or failed photo
            // looks the same as one still loading.
            Glide.with(context)
                .load(call.callContact?.photoUri)
                .placeholder(R.drawable.dialer_person)
                .error(R.drawable.dialer_person)
                .into(ivContact)
        }
    }

    interface ConferenceListener {
        fun onEndCallClick(conferenceCall: ConferenceCall, position: Int)
    }

    fun removeCall(conferenceCall: ConferenceCall)
    {
        // Matches on the call field rather than on the wrapper object, so a different
        // ConferenceCall holding the same call still removes the row. Every match is removed, then
        // the whole list is redrawn.
        conferenceList.removeIf {
            it.call == conferenceCall.call
        }
        notifyDataSetChanged()
    }
}
