/*
 * Wraps MyDatabase in single-call operations on tags, contacts, call logs, speed-dial entries,
 * call notes and reminders. Each method picks a DAO, puts defaults in place of null fields and
 * runs the query synchronously on the calling thread. All helpers share the one database instance
 * that init obtains. New tag and contact ids are built by reading the DAO's current value and
 * adding one, so inserts into the same table must not interleave.
 */
package syrono.quick.chat.call.roomDatabase.databaseHelper

import android.content.Context
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.CallNoteModel
import syrono.quick.chat.call.model.ReminderModel
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.MyDatabase

class DatabaseHelper(val context: Context) {
    private val database: MyDatabase

    /**
     * Helpers reuse the cached database and never open a second one.
     */
    init {
        database = MyDatabase.getRoomDatabaseInstance(context)
    }

    fun addNewTag(tagModel: TagModel) {
        // The new tag gets an order index and id one past the values the DAO reports, so if
        // getOrderIndex returns 4 the tag's orderIndex becomes 5.
        val tagOrderIndex = database.tagDao().getOrderIndex() + 1
        val oldTagId = database.tagDao().tagIdIndex()
        val newTagId = oldTagId + 1
        tagModel.orderIndex = tagOrderIndex
        tagModel.tagId = newTagId
        database.tagDao().insert(tagModel)
    }

    fun deleteTag(tagId: Int) {
        database.tagDao().delete(tagId)
    }

    /**
     * A null name or colour becomes "", and a null orderIndex becomes 0.
     */
    fun updateTag(tagId: Int, newTagModel: TagModel) {
        database.tagDao().update(
            tagId,
            newTagModel.tagName ?: "",
            newTagModel.tagColorCode ?: "",
            newTagModel.orderIndex ?: 0
        )
    }

    /**
     * Contacts are matched by the tag's name, which is "" when null, and both remaining arguments
     * are passed as null.
     */
    fun makeContactsTagNull(tagModel: TagModel){
        database.contactDao().updateContactTag(tagModel.tagName ?: "", null, null)
    }

    fun deleteContact(contact: ContactDataModel){
        database.contactDao().delete(contact)
    }

    fun tagNameExists(tagName: String): Boolean {
        // The DAO returns a row or null, and any non-null row counts as an existing name.
        val tag = database.tagDao().isExists(tagName)
        return tag != null
    }

    fun addSpeedDialerList(list: ArrayList<SpeedDialerModel>) {
        database.speedDialDao().insert(list)
    }

    fun getSpeedDialerList(callback: (List<SpeedDialerModel>) -> Unit) {
        // The callback runs before this method returns, on the same thread.
        callback(database.speedDialDao().getSpeedDialerList())
    }

    fun updateTagNameAndColor(tagId: Int, newTag: TagModel) {
        // A null colour here falls back to "#384850", whereas updateTag writes "".
        database.tagDao().update(tagId, newTag.tagName ?: "", newTag.tagColorCode ?: "#384850")
    }

    fun fetchContact(phoneBookId: Long): ContactDataModel? {
        // Loads every contact and filters in memory, returning the first one with a matching
        // phonebook id or null.
        return database.contactDao().fetchContacts().find { it.phoneBookContactId == phoneBookId }
    }

    fun deleteBatchContacts(deletedContactList: List<ContactDataModel>) {
         // Only the id of each model is sent, and batchContactDelete below does the same for an
         // ArrayList.
         database
            .contactDao().deleteBatch(
                deletedContactList.map { it.id }.toLongArray()
            )
    }

    fun addTagList(tagList: ArrayList<TagModel>) {
        database.tagDao().insert(tagList)
    }

    fun getTagList(): List<TagModel> {
        return database.tagDao().getTag()
    }

    fun storeContacts(contacts: List<ContactDataModel>) {
       database.contactDao().insertContacts(contacts)
    }

    fun storeContact(contact: ContactDataModel) {
        database.contactDao().insertContact(contact)
    }

    fun storeCallLog(callLogModel: CallLogModel){
        database.contactCallLogDao().insertCallLog(callLogModel)
    }

    fun contactExists(contact: ContactDataModel): Boolean {
        // A contact without a phonebook id always reports false.
        if (null != contact.phoneBookContactId) {
            val contactInList = contact.phoneBookContactId?.let {
                fetchContact(
                    it
                ) != null
            }
            // The let block yields Boolean?, and comparing it with true turns null into false.
            return contactInList==true
        }
        return false
    }

    fun fetchContacts(): List<ContactDataModel> {
        return database.contactDao().fetchContacts()
    }

    fun fetchStoredCallLogList(): List<CallLogModel> {
        return database.contactCallLogDao().fetchCallLogs()
    }

    fun insertContacts(contacts: List<ContactDataModel>) {
        database.contactDao().insertContacts(contacts)
    }

    fun batchContactDelete(contactList: ArrayList<ContactDataModel>){
        database.contactDao().deleteBatch(contactList.map { it.id }.toLongArray())
    }

    fun nextContactId(): Long {
        // The next id is the DAO's maximum plus one, so a maximum of 41 gives 42.
        return database.contactDao().returnMaxContactId() + 1
    }

    fun updateContactTag(contactId: Long, contactTag: TagModel) {
        database.contactDao().updateContactTag(contactId,contactTag.tagName ?: "",contactTag.tagColorCode ?: "")
    }

    fun updateContact(newContact: ContactDataModel) {
        database.contactDao().updateContact(newContact)
    }

    fun syncContactUpdate(updatedContact: ContactDataModel){
        // Throws if phoneBookContactId or number is null, and returns without writing if no stored
        // contact has that phonebook id. The number list is written as a single-element list
        // holding the number.
        database.contactDao().updateContact(fetchContact(updatedContact.phoneBookContactId!!)?.id ?: return,updatedContact.name ?: "",
            updatedContact.number!!,updatedContact.formatedNumber ?: "",updatedContact.uri ?: "",
            listOf(updatedContact.number!!))
    }

    fun storeCallNote(note: CallNoteModel) {
        database.callNoteDao().insert(note)
        // Overwrites the caller's note id with the value getIndex reports right after the insert.
        note.id = database.callNoteDao().getIndex()
    }

    fun fetchCallNoteList(contact: ContactDataModel): List<CallNoteModel> {
        // Notes are keyed by the contact id as text, so id 7 queries "7"; deleteCallNotes uses the
        // same key.
        return database.callNoteDao().getNote(contact.id.toString())
    }

    fun deleteCallNote(callNote: CallNoteModel) {
        database.callNoteDao().deleteNote(callNote.id)
    }

    fun deleteCallNotes(contact: ContactDataModel) {
        database.callNoteDao().delete(contact.id.toString())
    }

    fun addReminder(reminder: ReminderModel) {
        database.reminderDao().insert(reminder)
    }

    fun getMaxReminderId(): Int {
        // Loads every reminder just to find the largest id, and an empty table gives 0.
        return database.reminderDao().getReminder().maxOfOrNull { it.id } ?: 0
    }

    fun getReminderList(): List<ReminderModel> {
        return database.reminderDao().getReminder()
    }

    /**
     * deleteCallLog has three forms, taking a string id here, an Int id in removeCallLogOnId and
     * an array of string ids in removeCallLogsFromDatabase.
     */
    fun removeCallLog(id: String) {
        database.contactCallLogDao().deleteCallLog(id)
    }

    fun removeAllLogs() {
        database.contactCallLogDao().deleteCallLogs()
    }

    fun removeCallLogOnId(callLogId: Int) {
        database.contactCallLogDao().deleteCallLog(callLogId)
    }

    fun removeCallLogsFromDatabase(idList: Array<String>){
        database .contactCallLogDao().deleteCallLog(idList)
    }

    fun deleteReminder(reminderId: Int) {
        database.reminderDao().delete(reminderId)
    }

    fun updateSpeedDialer(speedDialer: SpeedDialerModel) {
        // A null name or contact id becomes "", while the number list and row id pass through
        // unchanged.
        database.speedDialDao().insertOrUpdate(speedDialer.phoneNumbersForInternal,speedDialer.contactName ?: "",speedDialer.contactId ?: "",speedDialer.id)
    }

    fun maxContactId(): Long {
        return database.contactDao().returnMaxContactId()
    }

    fun maxCallLogId(): Int {
        return database.contactCallLogDao().getMaxId()
    }

    fun swapTagTo(fromIndex: Int, toIndex: Int, toTagName: String) {
        // Both tag swaps forward the indexes and tag name unchanged, so the DAO queries do all the
        // reordering.
        database.tagDao().swapPosTo(fromIndex ,toIndex , toTagName)
    }

    fun swapTagFrom(fromIndex: Int, toIndex: Int, fromTagName: String){
        database.tagDao().swapPosFrom(fromIndex,toIndex , fromTagName)
    }

    /**
     * Call logs are matched by the contact id as a string. Missing fields become empty strings.
     */
    fun updateCallLog(contact: ContactDataModel) {
        database.contactCallLogDao().updateCallLogs(contact.id.toString(),contact.name?:"",
            contact.number?:"")
    }

}
