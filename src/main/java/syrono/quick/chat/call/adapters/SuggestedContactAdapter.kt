/*
 * Shows contacts matching a search as rows, each with a name, a photo and chat and call buttons.
 * The rows come either from a list handed over whole through addContacts, or from search, which
 * filters the app-wide contact list each time it is called. Each bind reads the current
 * contactList by position. Taps on the two buttons are forwarded, with that contact and its
 * position, to the optional listener.
 */
package syrono.quick.chat.call.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import syrono.quick.chat.call.R
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.model.callNContact.ContactDataModel

class SuggestedContactAdapter(val context: Context, val listener: SuggestedContactListener? = null) :
    RecyclerView.Adapter<SuggestedContactAdapter.ViewHolder>() {
    /**
     * The adapter holds the caller's list itself, not a copy, so later changes the caller makes to
     * it show up on the next bind.
     */
    private var contactList = ArrayList<ContactDataModel>()
    fun addContacts(contactList: ArrayList<ContactDataModel>) {
        this.contactList = contactList
        notifyDataSetChanged()
    }

    // Matches by name, or by number with all whitespace ignored on both sides
    fun search(keyword: String) {
        // A blank or whitespace-only keyword clears the list rather than showing every contact.
        this.contactList = if (keyword.trim().isNotEmpty()) {
            // Filters App.getContactList, not whatever list addContacts last set. Example: keyword
            // "98 76" becomes "9876" and matches number "+1 987 6543", which becomes "+19876543";
            // name matching only trims the keyword and ignores case.
            App.getContactList.invoke().filter {
                (it.name?.contains(keyword.trim(), true) == true) ||
                        (it.number
                            ?.filter { c: Char -> !c.isWhitespace() }
                            ?.contains(keyword.filter { c: Char -> !c.isWhitespace() }, true) == true)
            } as ArrayList<ContactDataModel>
        } else {
            ArrayList()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.suggested_contact_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = contactList.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val contactName = view.findViewById<TextView>(R.id.userNameView)
        private val userImage = view.findViewById<ImageView>(R.id.UserImageView)
        private val chatCard = view.findViewById<ImageView>(R.id.chatCard)
        private val callCard = view.findViewById<ImageView>(R.id.callCard)

        fun bind(position: Int) {
            val data = contactList[position]
            // A null or empty name falls back to the number, which may itself be null.
            if (data.name?.isNotEmpty() == true) {
                contactName.text = data.name
            } else {
                contactName.text = data.number
            }
            // The position is the one captured at bind time; with no listener both taps do
            // nothing.
            chatCard.setOnClickListener {
                listener?.onChat(data, position)
            }

            callCard.setOnClickListener {
                listener?.onCall(data, position)
            }

            // Shows the placeholder drawable while loading and if the uri fails to load;
            // exceptions thrown by the call are only printed.
            try {
                Glide.with(context).load(data.uri).error(R.drawable.placholder).placeholder(R.drawable.placholder).into(userImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface SuggestedContactListener {
        fun onChat(data: ContactDataModel, position: Int)
        fun onCall(data: ContactDataModel, position: Int)
    }
}
