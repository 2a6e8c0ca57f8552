/*
 * Lists contacts in a RecyclerView and tracks a multi-selection over them. Data comes either from
 * the app-wide list through search, or from the caller through the add, change, update and remove
 * methods, and most of those also tell the ContactListener what changed. Selection is held in two
 * places at once: the isSelected flag on each model and selectionList. selectContact,
 * selectAllContacts, unSelectContacts and removeContactFromSelectionList update both together.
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
import syrono.quick.chat.call.extensions.beVisibleIf
import syrono.quick.chat.call.model.callNContact.ContactDataModel

class ContactAdapter(
    val context: Context,
    val callback: ContactListener
) : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {
    /**
     * unSelectContacts and removeContactFromSelectionList set this back to false. Nothing in this
     * adapter sets it to true, so the caller is responsible for entering the mode.
     */
    var isMultiSelectionMode = false
    private var contactsList = arrayListOf<ContactDataModel>()

    /**
     * Used by selectContact. These lambdas read selectionList only when they are called, so they
     * act on whatever list that property holds at that moment.
     */
    private var addToSelectionList: (ContactDataModel) -> Unit =  { selectionList.add(it) }
    private var removeFromSelectionList: (ContactDataModel) -> Unit =  { selectionList.remove(it) }

     /**
      * Public and mutable. It mirrors the models whose isSelected is true and is handed to
      * onContactsDeleted.
      */
     var selectionList = arrayListOf<ContactDataModel>()

    /**
     * Filters the app-wide contact list. A non-blank keyword matches the trimmed name, ignoring
     * case, or the number with all whitespace stripped from both sides. For example, keyword " 555
     * 12 " matches number "555 1234" because "5551234" contains "55512". A tag other than empty or
     * "All" must also equal tagName. With a blank keyword the tag alone filters, and with neither
     * the whole list is shown.
     */
    fun search(keyword:String, tagName: String = ""){
        if (keyword.trim().isNotEmpty()) {
            contactsList = ArrayList(App.getContactList().filter {
                if (tagName.isNotEmpty() && tagName != "All") {
                    tagName == it.tagName && (it.name?.contains(
                        keyword.trim(),
                        true
                    ) == true || it.number?.filter { !it.isWhitespace() }
                        ?.contains(
                            keyword.filter { !it.isWhitespace() },
                            true
                        ) == true)
                } else {
                    it.name?.contains(keyword.trim(), true) == true || it.number?.filter { !it.isWhitespace() }
                        ?.contains(keyword.filter { !it.isWhitespace() }, true) == true
                }
            })
        } else if (tagName.isNotEmpty() && tagName != "All"){
            contactsList = App.getContactList().filter { it.tagName == tagName} as ArrayList<ContactDataModel>
        } else {
            contactsList = App.getContactList() as ArrayList<ContactDataModel>
        }
        notifyDataSetChanged()
    }

    fun addContactList(list: List<ContactDataModel>) {
        contactsList = list as ArrayList<ContactDataModel>
        // The listener receives the same list object the adapter now holds.
        callback.onContactsAdded(contactsList)
        notifyDataSetChanged()
    }

    fun newContactsAdd(list: List<ContactDataModel>) {
        // Skips incoming items already present by equality, so repeated syncs add no duplicate
        // rows. The listener still receives the full incoming list, not just the new items.
        contactsList.addAll(list.filterNot { contactsList.contains(it) })
        callback.onSyncContactsAdded(list)
        notifyDataSetChanged()
    }

    fun changeList(list: ArrayList<ContactDataModel>) {
        contactsList = list
        notifyDataSetChanged()
    }

    /**
     * Unlike the ArrayList overload, this one casts the given List.
     */
    fun changeList(list: List<ContactDataModel>) {
        contactsList = list as ArrayList<ContactDataModel>
        notifyDataSetChanged()
    }

    fun addContact(contact: ContactDataModel) {
        this.contactsList.add(contact)
        callback.onContactAdded(contact)
        notifyItemInserted(itemCount - 1)
    }

    fun updateContact(updatedContact: ContactDataModel) {
        // Replaces every row with a matching id, and notifies the listener and that row once per
        // match.
        contactsList.forEachIndexed { index, contactDataModel ->
            if (contactDataModel.id == updatedContact.id) {
                contactsList[index] = updatedContact
                callback.onContactUpdated(updatedContact)
                notifyItemChanged(index)
            }
        }
    }

    fun removeContact(deletedContact: ContactDataModel) {
        // Removal is by id, so any model carrying the same id is enough to remove the row.
        contactsList.removeIf { deletedContact.id == it.id }
        callback.onContactDeleted(deletedContact)
        notifyDataSetChanged()
    }

    /**
     * Removes by id like removeContact, but notifies no listener.
     */
    fun removeContacts(contactList: List<ContactDataModel>) {
        contactList.forEach { contact ->
            contactsList.removeIf { contact.id == it.id }
        }
        notifyDataSetChanged()
    }

    /**
     * Copies number, uri and name into the held model found by id instead of swapping in the new
     * object, so other fields such as isSelected are kept.
     */
    fun updateContacts(contactList: List<ContactDataModel>) {
        for (contact in contactList) {
            val localContact = contactsList.firstOrNull { it.id == contact.id }
            val i = contactsList.indexOf(localContact)
            localContact?.number = contact.number
            localContact?.uri = contact.uri
            localContact?.name = contact.name
            localContact?.let { contactsList[i] = it }
            notifyItemChanged(i)
        }
    }

    fun removeContactFromSelectionList() {
        isMultiSelectionMode = false
        // Removal here matches by equality, not by id. The listener gets selectionList before it
        // is cleared.
        contactsList.removeAll(selectionList.toSet())
        callback.onContactsDeleted(selectionList)
        selectionList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.contact_layout, parent, false)
        return ViewHolder(view)
    }

     /**
      * Sets the model's flag and selectionList together. True appends the model to the list, and
      * false removes one equal entry.
      */
     fun selectContact(position: Int, selection: Boolean = true){
         contactsList[position].isSelected = selection
         if (selection) addToSelectionList(contactsList[position]) else removeFromSelectionList(contactsList[position])
         notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun unSelectContacts() {
        isMultiSelectionMode = false
        selectionList.clear()
        // Only rows that were selected are redrawn.
        contactsList.forEachIndexed { index, contact ->
            if (contact.isSelected) {
                contact.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    fun selectAllContacts() {
        // Adds only contacts not yet selected, so running it twice adds no duplicate selectionList
        // entries. It leaves isMultiSelectionMode unchanged.
        contactsList.forEachIndexed { index, contact ->
            if (!contact.isSelected) {
                contact.isSelected = true
                selectionList.add(contact)
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount() = contactsList.size


    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val contactName = view.findViewById<TextView>(R.id.userNameView)
        private val userImage = view.findViewById<ImageView>(R.id.UserImageView)
        private val checkMark = view.findViewById<ImageView>(R.id.checkMark)
        fun bind(position: Int) {
            val model = contactsList[position]
            // Fall back to the number when the contact has no name
            if (!model.name.isNullOrEmpty()) {
                contactName.text = model.name
            } else {
                contactName.text = model.number
            }

            // Returning true consumes the long press, so no click is fired after it.
            itemView.setOnLongClickListener {
                callback.onItemLongPress(position, model)
                true
            }
            itemView.setOnClickListener {
                callback.onItemClick(position, model)
            }

            // Visibility follows the model flag, so a recycled row shows the selection state of
            // the contact it now binds.
            checkMark.beVisibleIf(model.isSelected)

            // Any exception from loading the image is printed and swallowed. The name and click
            // handlers set above stay in place.
            try {
                Glide.with(context)
                    .load(model.uri)
                    .error(R.drawable.placholder)
                    .placeholder(R.drawable.placholder)
                    .into(userImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface ContactListener {
        fun onContactsAdded(contactList: ArrayList<ContactDataModel>)
        fun onContactAdded(contact: ContactDataModel)
        fun onContactUpdated(contact: ContactDataModel)
        fun onContactDeleted(contact: ContactDataModel)
        fun onSyncContactsAdded(contactList: List<ContactDataModel>)
        fun onItemClick(position: Int, dataModel: ContactDataModel)
        fun onItemLongPress(position: Int, dataModel: ContactDataModel)
        fun onContactsDeleted(contactList: ArrayList<ContactDataModel>)
    }
}
