/*
 * Reads Android phone-book contacts and vCard streams into ContactDataModel lists, stores and
 * deletes them through DatabaseHelper, and keeps the app database in step with the phone book.
 * fetchContacts feeds syncContacts, which compares phone-book rows with database rows by
 * phoneBookContactId and splits them into inserts, updates and deletes, reporting each group to a
 * SyncContactListener and to App. The delete helpers show a three-way dialog and run bulk work on
 * background coroutines while a progress dialog is up. One file-level progress dialog and one
 * listener are shared: showProgressDialog pairs with dismissProgress, and each new sync cancels
 * the running job and replaces the listener. Most functions catch and print exceptions, so a
 * failure either skips the callback or hands back a partial result.
 */
package syrono.quick.chat.call.helpers.contactHelper

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ezvcard.Ezvcard
import ezvcard.VCard

import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import syrono.quick.chat.call.R
import syrono.quick.chat.call.application.App
import syrono.quick.chat.call.customLayouts.AlertDialog
import syrono.quick.chat.call.enumModel.ContactSourceType
import syrono.quick.chat.call.extensions.deleteContactFromApp
import syrono.quick.chat.call.extensions.deleteFromPhoneBookAndApp
import syrono.quick.chat.call.extensions.getIntValue
import syrono.quick.chat.call.extensions.getStringValue
import syrono.quick.chat.call.extensions.handlePermission
import syrono.quick.chat.call.extensions.toast
import syrono.quick.chat.call.helpers.Debug
import syrono.quick.chat.call.helpers.PERMISSION_WRITE_CONTACTS
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.model.callNContact.PhoneNumber
import syrono.quick.chat.call.model.callNContact.SimpleContact
import syrono.quick.chat.call.roomDatabase.databaseHelper.DatabaseHelper

const val TAG: String = "ContactHelper"
/**
 * Listener for the current sync; syncContacts replaces it on each call, so only the latest caller
 * is notified.
 */
private var mSyncContactListener: SyncContactListener? = null
/**
 * The single progress dialog used by every helper here; it is kept after dismissal so
 * showProgressDialog can reuse it for the same Context.
 */
private var pd: ProgressDialog?= null

/**
 * Builds one model per phone-number row of the phone book, so a contact with two numbers starts as
 * two rows before the dedup below. The callback runs synchronously on the calling thread and is
 * called even after an exception, with whatever rows were read by then.
 */
fun fetchContacts(context: Context, callback: (ArrayList<ContactDataModel>) -> Unit){
    val arrayList = ArrayList<ContactDataModel>()
    try {
        val contactCursor: Cursor? = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
        // A null cursor fails the non-null assertion, which the catch below absorbs, and the
        // callback then gets an empty list.
        if (contactCursor!!.count > 0) {
            while (contactCursor.moveToNext()) {
                val id: String? = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
                val name: String? = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val phnNumber: String? = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                val contactUri: String? = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                // The contact id column holds digits, so it parses to the Long that later keys the
                // database diff in syncContacts.
                val phoneBookContactId: Long? = id!!.toLong()

                arrayList.add(
                    ContactDataModel(
                        phoneBookContactId = phoneBookContactId,
                        name = name,
                        number = phnNumber,
                        uri = contactUri,
                        type = "CONTACT_BOOK",
                        isContactBookContact = true,
                        phoneNumbers = listOf(phnNumber)
                    ))// Here you will get contact List
            }
        }
        contactCursor.close()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    // distinctBy keeps the first occurrence, one pass after the other. The first pass keeps one row
    // per phone-book contact, so two contacts sharing a name both stay. Rows (1 Ann, 111),
    // (1 Ann, 222), (2 Bob, 111) become (1 Ann, 111), (2 Bob, 111) and then just (1 Ann, 111).
    val uniqueListById = arrayList.distinctBy { it.phoneBookContactId }
    val uniqueListByNumber = uniqueListById.distinctBy { it.number }
    callback(ArrayList(uniqueListByNumber))
}
/**
 * Deletes the whole aggregate contact behind phoneBookContactId, not just one number row; a
 * contact with no phone-book id is left alone.
 */
fun deleteContactFromPhoneBook(context: Context, contact: ContactDataModel){
   try {
       val contactUri = contact.phoneBookContactId?.let { ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, it) }
       if (contactUri != null) {
           context.contentResolver.delete(contactUri, null, null)
       }
   }catch (e: Exception){
       e.printStackTrace()
   }
}
/**
 * Positive deletes from both the app and the phone book, negative deletes from the app only, and
 * neutral reports false. If write-contacts permission is refused, nothing is deleted and the
 * callback is never called.
 */
fun handleDeleteContact(activity: Activity, contact: ContactDataModel, callback: (isDeleted: Boolean) -> Unit) {
    try {
        AlertDialog(activity)
            .setTitle("Delete contact !")
            .setMessage(activity.resources.getString(R.string.delete_contact))
            .setPositiveButtonText("DELETE FROM APP AND PHONE BOOK")
            .setNegativeButtonText("DELETE FROM APP ONLY")
            .setNeutralButtonText("CANCEL")
            .setCallback(object : AlertDialog.AlertListener {
                override fun onPositiveClick() {
                    activity.handlePermission(PERMISSION_WRITE_CONTACTS) {
                        if (!it) return@handlePermission
                        activity.deleteFromPhoneBookAndApp(contact) // Delete from app && android contact
                        activity.toast("Contact delete successfully")
                        callback(true)
                    }
                }

                override fun onNegativeClick() {
                    activity.deleteContactFromApp(contact).also {
                        activity.toast("Contact delete successfully")
                    }
                    // This runs whether or not the app delete succeeded, since its result is only
                    // used to show the toast.
                    callback(true)
                }

                override fun onNeutralClick() {
                    callback(false)
                }
            })
            .showAlert()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Same three choices as handleDeleteContact, but the deletes run on an IO coroutine behind a
 * progress dialog. The callback fires on that background thread, before the toast and the
 * dismissal are posted to the UI thread.
 */
fun handleBatchDeleteContact(activity: Activity, contactList: ArrayList<ContactDataModel>, callback: (isDeleted: Boolean) -> Unit) {
    try {
        AlertDialog(activity)
            .setTitle("Delete contact !")
            .setMessage(activity.resources.getString(R.string.delete_contact))
            .setPositiveButtonText("DELETE FROM APP AND PHONE BOOK")
            .setNegativeButtonText("DELETE FROM APP ONLY")
            .setNeutralButtonText("CANCEL")
            .setCallback(object : AlertDialog.AlertListener {
                override fun onPositiveClick() {
                    activity.handlePermission(PERMISSION_WRITE_CONTACTS) {
                        if (!it) return@handlePermission
                        showProgressDialog(activity)
                        CoroutineScope(Dispatchers.IO).launch {
                            contactList.forEach { contact ->
                                activity.deleteFromPhoneBookAndApp(contact) // Delete from app && android contact
                            }
                            // Called on the IO thread, so a callback that touches views must
                            // switch threads itself.
                            callback(true)
                            activity.runOnUiThread {
                                activity.toast("Contacts delete successfully")
                                dismissProgress()
                            }
                        }
                    }
                }

                override fun onNegativeClick() {
                    showProgressDialog(activity)
                    CoroutineScope(Dispatchers.IO).launch {
                        batchContactDeleteFromApp(activity, contactList).also {
                            callback(true)
                            activity.runOnUiThread {
                                activity.toast("Contacts delete successfully")
                                dismissProgress()
                            }
                        }
                    }
                }

                override fun onNeutralClick() {
                    callback(false)
                }
            })
            .showAlert()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Removes all given rows in one DatabaseHelper call. Errors are only printed, so the batch-delete
 * flow above still reports success after a failure.
 */
fun batchContactDeleteFromApp(activity: Activity, contactList: ArrayList<ContactDataModel>){
    try {
        val dbHandler = DatabaseHelper(activity)
        dbHandler.batchContactDelete(contactList)
    }catch (ex: Exception){
        ex.printStackTrace()
    }
}
/**
 * Parses every vCard in the stream into an app-only contact. The first phone number becomes the
 * main number, and every number is kept in both phone-number lists. On a parse error the callback
 * still runs, with the cards built so far.
 */
fun readVCF(context: Context, inputStream: InputStream, callback: (modelList: List<ContactDataModel>) -> Unit){
    val vCardModelList = ArrayList<ContactDataModel>()
    try {
        val dbHandler = DatabaseHelper(context)
        val vcards: List<VCard>? = Ezvcard.parse(inputStream).all()
        // The counter is raised before each use, so if nextContactId returns 10, three cards get
        // ids 11, 12 and 13. syncContacts, by contrast, starts at the returned value.
        var maxContactRowID = dbHandler.nextContactId()
        vcards!!.forEach { vcard ->
            val phoneNumbers = ArrayList<String?>()
            vcard.telephoneNumbers.forEach {
                phoneNumbers.add(it.text)
            }

            val emails = ArrayList<String?>()
            vcard.emails.forEach {
                emails.add(it.value)
            }
            // A card with neither a given nor a family name ends up with a single space as its
            // name.
            maxContactRowID++
            vCardModelList.add(
                ContactDataModel(
                    id = maxContactRowID,
                    name =  (vcard.structuredName?.given ?: "") + " " + (vcard.structuredName?.family ?: ""),
                    number = phoneNumbers.getOrNull(0),
                    formatedNumber = phoneNumbers.getOrNull(0),
                    assetName = "None",
                    assetColor = "#B9C0CA",
                    type = ContactSourceType.VCFCard.toString(),
                    isContactBookContact = false,
                    firstname = vcard.structuredName?.given ?: "",
                    lastname = vcard.structuredName?.family ?: "",
                    phoneNumbers = phoneNumbers,
                    mNumbers = phoneNumbers,
                    emails = emails.filterNotNull()
                )
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    callback(vCardModelList)
}
/**
 * Reports true only after the whole list is stored; if storing throws, the callback is never
 * called.
 */
fun storeContacts(
    context: Context,
    list: List<ContactDataModel>,
    callback: (isDone: Boolean) -> Unit
) {
    try {
        val dbHandler = DatabaseHelper(context)
        dbHandler.storeContacts(list)
        callback(true)
    }catch (ex: Exception){
        ex.printStackTrace()
    }
}
/**
 * Refuses duplicates by calling back false; a new contact gets the next id from the database
 * before it is stored. If any step throws, no callback is made.
 */
fun storeContact(
    context: Context,
    contact: ContactDataModel,
    callback: (isDone: Boolean) -> Unit
) {
    try {
        val dbHandler = DatabaseHelper(context)
        val isAlreadyExist = dbHandler.contactExists(contact)
        if (!isAlreadyExist){
            contact.id = dbHandler.nextContactId()
            dbHandler.storeContact(contact)
            callback(true)
        }else{
            callback(false)
        }
    }catch (ex: Exception){
        ex.printStackTrace()
    }
}
@SuppressLint("Range")
fun returnContactDataId(context: Context, phoneBookId: Long): String {
    var index = ""
    val contentResolver: ContentResolver = context.contentResolver
    try {
        val simpleCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
            null,
            ContactsContract.Data.CONTACT_ID + "=" + phoneBookId + " AND "
                    + ContactsContract.Data.MIMETYPE + "='" + "vnd.android.cursor.item/vnd.com.whatsapp.video.call" + "'", null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY
        )
        if (simpleCursor!!.moveToNext()) {
            index = simpleCursor.getLong(simpleCursor.getColumnIndex(ContactsContract.Data._ID)).toString()
        }
        simpleCursor.close()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return index
}
/**
 * Reads only the first row behind the given URI. With no rows, the callback gets an empty default
 * model; on an exception, such as a missing column, it is not called at all.
 */
fun getContact(context: Context, contactUri: Uri, callback: (contactModel: ContactDataModel) -> Unit) {
    var contactModel = ContactDataModel()
    try {
        val cursor: Cursor? = context.contentResolver.query(contactUri, null, null, null, null)
        if (cursor!!.count > 0 && cursor.moveToFirst()) {
            val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            val id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
            val photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val phoneBookContactId: Long? = id!!.toLong()
             contactModel = ContactDataModel(
                 phoneBookContactId = phoneBookContactId,
                 name = name,
                 number = number,
                 formatedNumber = number,
                 uri = photoUri,
                 type = ContactSourceType.CONTACT_BOOK.toString(),
                 isContactBookContact = true,
                 phoneNumbers = listOf(number)
             )
        }
        cursor.close()
        callback(contactModel)
    }catch (e: Exception){
        e.printStackTrace()
    }
}
/**
 * Turns rows of a custom cursor, with JSON-array columns, into phone-book models, but only when
 * the package name with any ".debug" suffix removed matches; otherwise it returns an empty list.
 * The cursor is closed by use, and an exception silently ends the scan and keeps the rows already
 * added.
 */
fun getContacts(context: Context, cursor: Cursor?): ArrayList<ContactDataModel> {
    val contacts = ArrayList<ContactDataModel>()
    val packageName = context.packageName.removeSuffix(".debug")
    if (packageName == "syrono.quick.chat.call" && cursor != null) {
        try {
            cursor.use {
                if (cursor.moveToFirst()) {
                    do {
                        val id = cursor.getIntValue("contact_id")
                        val rawId = cursor.getIntValue("raw_id")
                        val name = cursor.getStringValue("name")
                        val photoUri = cursor.getStringValue("photo_uri")
                        val phoneNumbers = cursor.getStringValue("phone_numbers")
                        val birthdays = cursor.getStringValue("birthdays")
                        val anniversaries = cursor.getStringValue("anniversaries")


                        // Gson yields null for a null column value, so each list falls back to
                        // empty rather than staying null.
                        var pNumbers = Gson().fromJson<ArrayList<String>>(phoneNumbers,
                            object : TypeToken<ArrayList<String>>() {}.type)
                        if (pNumbers == null) pNumbers = ArrayList()

                        var birthdayList = Gson().fromJson<ArrayList<String>>(birthdays,
                            object : TypeToken<ArrayList<String>>() {}.type)
                        if (birthdayList == null) birthdayList = ArrayList()

                        var anniversariesList = Gson().fromJson<ArrayList<String>>(anniversaries,
                            object : TypeToken<ArrayList<String>>() {}.type)
                        if (anniversariesList == null) anniversariesList = ArrayList()

                        // "Last, First" names are split at the comma, others at spaces
                        val nameParts = if (name!!.contains(",")) {
                            name.split(",")
                        } else {
                            name.split(" ")
                        }

                        // For "Ann Marie Lee" the parts are Ann, Marie and Lee, giving first Ann,
                        // middle Marie and surname Lee; a one-word name gets an empty middle name
                        // and an empty surname.
                        var firstname = if (nameParts.isNotEmpty()) nameParts.first() ?: "" else ""
                        if (name.contains(",")) {
                            firstname = "$firstname, "
                        }

                        val middlename = if (nameParts.size >= 3) nameParts.subList(1, nameParts.size - 1).joinToString(" ") else ""
                        val surname = if (nameParts.size > 1) nameParts.last() else ""

                        val contactModel = ContactDataModel(
                            name = "$firstname $middlename $surname",
                            uri = photoUri,
                            phoneBookContactId = id.toLong(),
                            phoneNumbers = pNumbers,
                            isContactBookContact = true
                        )
                        contacts.add(contactModel)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
        }
    }
    return contacts
}
/**
 * Same package gate and column layout as getContacts, but phone numbers are decoded as PhoneNumber
 * objects and all three JSON lists are kept in the result.
 */
fun getSimpleContacts(context: Context, cursor: Cursor?): ArrayList<SimpleContact> {
    val contacts = ArrayList<SimpleContact>()
    val packageName = context.packageName.removeSuffix(".debug")
    if (packageName == "syrono.quick.chat.call" && cursor != null) {
        try {
            cursor.use {
                if (cursor.moveToFirst()) {
                    do {
                        val rawId = cursor.getIntValue("raw_id")
                        val contactId = cursor.getIntValue("contact_id")
                        val name = cursor.getStringValue("name")
                        val photoUri = cursor.getStringValue("photo_uri")
                        val phoneNumbers = cursor.getStringValue("phone_numbers")
                        val birthdays = cursor.getStringValue("birthdays")
                        val anniversaries = cursor.getStringValue("anniversaries")

                        var phoneNumbersList = Gson().fromJson<ArrayList<PhoneNumber>>(phoneNumbers,
                            object : TypeToken<ArrayList<PhoneNumber>>() {}.type)
                        if (phoneNumbersList == null) {
                            phoneNumbersList = ArrayList()
                        }

                        var phoneBirthday = Gson().fromJson<ArrayList<String>>(birthdays,
                            object : TypeToken<ArrayList<String>>() {}.type)
                        if (phoneBirthday == null) {
                            phoneBirthday = ArrayList()
                        }

                        var anniversaryList = Gson().fromJson<ArrayList<String>>(anniversaries,
                            object : TypeToken<ArrayList<String>>() {}.type)
                        if (anniversaryList == null) {
                            anniversaryList = ArrayList()
                        }
                        // A row with a null name or photo URI fails these assertions, which ends
                        // the scan and returns only the rows read before it.
                        val contact = SimpleContact(rawId, contactId, name!!, photoUri!!, phoneNumbersList, phoneBirthday, anniversaryList)
                        contacts.add(contact)
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
        }
    }
    return contacts
}
/**
 * Shows the progress dialog and restarts the diff job. The coroutine runs on Dispatchers.Default,
 * because the dispatcher passed to launch overrides the IO one given to the scope.
 */
fun syncContacts(context: Activity, listener: SyncContactListener?){
    mSyncContactListener = listener
    showProgressDialog(context)
    // Cancelling the previous job stops two diffs from inserting the same new contacts twice.
    syncContactJob?.cancel()
    syncContactJob = CoroutineScope(Dispatchers.IO).launch(Dispatchers.Default) {
        try {
            mSyncContactListener?.onStart()
         // fetchContacts calls back synchronously, so the whole diff runs inside this try and its
         // failures reach the catch below.
         fetchContacts(context) { contactList ->
             val dbHandler = DatabaseHelper(context)
             // These ids come from the deduplicated list, so a phone-book contact dropped for
             // sharing a number with an earlier contact counts as absent here.
             val androidContactIds = contactList.map { it.phoneBookContactId }.toSet()
             val dbContacts = dbHandler.fetchContacts()
             val dbContactIds = dbContacts.map { it.phoneBookContactId }.toSet()
             val idsToInsert = androidContactIds - dbContactIds
             val contactsToInsert = contactList.filter { it.phoneBookContactId in idsToInsert }
             if (contactsToInsert.isNotEmpty()){
                 Debug.e("\nNeed to insert in room DB\n${contactsToInsert.size}")
                 val nextContactId = dbHandler.nextContactId()
                 // Ids are consecutive from the returned value: if nextContactId gives 40, three
                 // new contacts get 40, 41 and 42.
                 contactsToInsert.forEachIndexed { index, contact -> contact.id = nextContactId + index }
                 dbHandler.insertContacts(contactsToInsert)
                 mSyncContactListener?.insertedContacts(contactsToInsert.sortedBy { it.name })
                 App.addContacts(contactsToInsert)
             }else{
                 // No need to add contacts
                 Debug.e("\nNo need to insert in room DB\n")
             }
             val contactsToUpdate = contactList.filter { newContact ->
                 val oldContact = dbContacts.find { it.phoneBookContactId == newContact.phoneBookContactId }
                 // Only name, main number and photo URI are compared; a change in any other field
                 // does not trigger an update.
                 oldContact != null && (oldContact.name != newContact.name || oldContact.number != newContact.number || oldContact.uri != newContact.uri)
             }
             var uploadContact = ArrayList<ContactDataModel>()
             if (contactsToUpdate.isNotEmpty()){
                 try {
                     Debug.e("\nNeed to update in room DB\n${contactsToUpdate.size}")
                     contactsToUpdate.forEach { contactModel ->
                         uploadContact.add(updatedContact(contactModel,dbHandler))
                         Debug.e("\ncontactId --- ${contactModel.phoneBookContactId}" +
                                 "\ncontactName --- ${contactModel.name}" +
                                 "\ncontactNumber --- ${contactModel.number}" +
                                 "\nuri --- ${contactModel.uri}")
                         dbHandler.syncContactUpdate(contactModel)
                     }
                     // With a null listener this assertion throws, but every update has already
                     // been written and the inner catch lets the delete step still run.
                     mSyncContactListener!!.updatedContacts(uploadContact)
                 }catch (e: Exception){
                     e.printStackTrace()
                 }
             }
             // Only rows that came from the phone book are removed, so contacts imported from
             // vCards or added in the app survive the sync.
             val contactsToDelete = dbContacts.filter { it.phoneBookContactId !in androidContactIds && it.type == ContactSourceType.CONTACT_BOOK.toString()}
             if (contactsToDelete.isNotEmpty()){
                 Debug.e("\nNeed to remove in room DB and change call log\n")
                 dbHandler.deleteBatchContacts(contactsToDelete)
                 mSyncContactListener?.deletedContacts(contactsToDelete)
                 App.removeSyncContacts(contactsToDelete)
             }
              // Reached only on success; the catch below repeats these two steps so the dialog
              // closes either way.
              mSyncContactListener?.onStop()
             context.runOnUiThread { dismissProgress() }
         }
        }catch (e: Exception){
            e.printStackTrace()
            // A failed diff still ends the sync, so the listener stops and the dialog closes.
            mSyncContactListener?.onStop()
            context.runOnUiThread { dismissProgress() }
        }
    }

}
/**
 * Copies the phone-book fields into a new model but keeps the row id of the matching database
 * contact, or 0 when none is found.
 */
private fun updatedContact(contactModel: ContactDataModel,dbHandler: DatabaseHelper): ContactDataModel{
    val dbContactModel = contactModel.phoneBookContactId?.let { dbHandler.fetchContact(it) }
    return ContactDataModel(
        id = dbContactModel?.id ?: 0L,
        phoneBookContactId = contactModel.phoneBookContactId,
        name = contactModel.name,
        number = contactModel.number,
        formatedNumber = contactModel.formatedNumber,
        uri = contactModel.uri,
        type = "CONTACT_BOOK",
        isContactBookContact = true,
        firstname = contactModel.firstname,
        phoneNumbers = listOf(contactModel.number ?: "")
    )
}
/**
 * Refreshes the given model in place from its first phone row in display-name order and passes the
 * same object back. With a null phoneBookContactId the selection reads "contact_id=null", which
 * matches no row, so the model comes back unchanged.
 */
fun getContact(contact: ContactDataModel, context: Context, callback: (contactModel: ContactDataModel) -> Unit) {
    try {
        val cursor: Cursor? = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                    + contact.phoneBookContactId,
            null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )
        if (cursor!!.moveToFirst()) {
            val contactName: String? = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            val contactNumber: String? = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            val uri: String? = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
            contact.name = contactName
            contact.uri = uri
            contact.number = contactNumber
            // Only the first number is kept; any other numbers of the contact are not read here.
            contact.phoneNumbersForInternal = listOfNotNull(contactNumber)
        }
        cursor.close()
        callback(contact)
    }catch (e: Exception){
        e.printStackTrace()
    }
}
/**
 * The dialog is reused while the Context stays the same; another Context (a later activity) gets a
 * new one, so it never shows in the window of an activity that is gone.
 */
fun showProgressDialog(context: Context) {
    // The dialog's context wraps the Context it was built with, so the comparison unwraps it
    // before the identity check.
    pd = pd?.takeIf { (it.context as ContextWrapper).baseContext === context } ?: ProgressDialog(context)
    pd?.setMessage("Please wait while process")
    // Back presses cannot close the dialog, so it stays up until dismissProgress is called.
    pd?.setCancelable(false)
    pd?.show()
}
fun dismissProgress() {
    // Hides the dialog without dropping the reference, which lets showProgressDialog reuse it for
    // the same Context.
    pd?.dismiss()
}
// Sync contact code
private var syncContactJob: Job? = null
