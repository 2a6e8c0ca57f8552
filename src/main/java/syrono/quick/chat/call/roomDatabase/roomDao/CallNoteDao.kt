/*
 * Declares Room access to the tblnote table, where notes hang off a contact through contact_id.
 * Notes can be removed by contact, by a batch of contacts, by row id, by a batch of ids, or all at
 * once, and are read per contact or in full.
 */
package syrono.quick.chat.call.roomDatabase.roomDao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import syrono.quick.chat.call.model.CallNoteModel

@Dao
interface CallNoteDao {
    @Insert
    fun insert(
        note: CallNoteModel,
    )

    @Query("Delete from tblnote where contact_id = :contactId")
    fun delete(contactId: String)

    @Delete
    fun delete(note: CallNoteModel)

    @Query("Delete from tblnote")
    fun delete()

    /**
     * Only note and type change; contact_id stays as it was.
     */
    @Query("Update tblnote set note = :newContent, type = :type where id=:id")
    fun updateCallNote(id: String, newContent: String, type: String)

    @Query("SELECT * from tblnote where contact_id = :contactId")
    fun getNote(contactId: String?): List<CallNoteModel>


    @Query("SELECT * from tblnote")
    fun fetchNote(): List<CallNoteModel>


    @Query("Delete from tblnote where contact_id in (:contactIds) ")
    fun delete(contactIds: Array<String>)

    /**
     * Reads the last AUTOINCREMENT value SQLite issued for tblnote, which deleting rows does not
     * lower, so it can be higher than any id still present.
     */
    @Query("select seq from sqlite_sequence where name='tblnote'")
    fun getIndex(): Int

    @Query("Delete from tblnote where id = :callNoteId")
    fun deleteNote(callNoteId: Int)

    @Query("Delete from tblnote where id in (:ids)")
    fun deleteBatch(ids: IntArray)

}
