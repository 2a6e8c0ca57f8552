/*
 * Declares Room queries over the calllog table, which tie call-log rows to contacts through the
 * request_id, number, callnumber and contactname columns. Rows are added one at a time and read
 * back either all at once or by a single key. Several update overloads re-key or relabel rows
 * after a contact changes, each matching on a different column.
 */
package syrono.quick.chat.call.roomDatabase.roomDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import syrono.quick.chat.call.model.CallLogModel

@Dao
interface CallLogDao {

    @Insert
    fun insertCallLog(callLogModel: CallLogModel)

    @Query("Select * from calllog")
    fun fetchCallLogs(): List<CallLogModel>

    /**
     * Tags every row that shares the given number, so several calls from one number all get the
     * same tag and contact value.
     */
    @Query("update calllog set tagname = :tagName, contact = :contactId where number = :number")
    fun updateCallLog(number: String, tagName: String, contactId: String)

    @Query("SELECT * FROM calllog WHERE request_id = :contactId")
    fun getCallLogFromContactId(contactId: String): CallLogModel

    @Query("DELETE FROM calllog")
    fun deleteCallLogs()

    /**
     * The three deleteCallLog overloads remove rows by a batch of request ids, by one request id,
     * or by the row id.
     */
    @Query("DELETE FROM calllog WHERE request_id IN (:contactIds)")
    fun deleteCallLog(contactIds: Array<String>)

    @Query("DELETE FROM calllog WHERE request_id = :contactId")
    fun deleteCallLog(contactId: String?)

    @Query("DELETE FROM calllog WHERE id = :callLogId")
    fun deleteCallLog(callLogId: Int)

    @Query("Select exists(select * from calllog where request_id = :contactId)")
    fun isCallLogExists(contactId: String): Boolean

    @Query("SELECT * FROM calllog WHERE number = :number")
    fun getCallLog(number: String): CallLogModel

    /**
     * Rows are matched on the old request_id, and request_id, number, id and tagname are all
     * rewritten in one statement, so the row is moved onto a new contact key.
     */
    @Query("UPDATE calllog SET request_id = :newId, number = :number, id =:uri, tagname = :tagName WHERE request_id = :contactId")
    fun updateCallLog(contactId: String, number: String, uri: String, newId: String, tagName: String)

    /**
     * Only rows with no callnumber whose contactname equals name are touched, which links logs
     * that were saved under a name alone to a contact, and clears their tagcolor.
     */
    @Query("update calllog set request_id = :contactId , call_numbers=:numbers,tagcolor = '', contactname = :name, id=:uri, callnumber = :newNumber where callnumber is null and contactname=:name")
    fun updateCallLog(
        contactId: String,
        name: String,
        uri: String,
        newNumber: String,
        numbers: List<String>
    )

    /**
     * MAX(id) is NULL when the table has no rows.
     */
    @Query("SELECT MAX(id) FROM calllog")
    fun getMaxId(): Int

    @Query("update calllog set contactname = :name, number = :number where request_id = :contactId")
    fun updateCallLogs(contactId: String, name: String, number: String)

    /**
     * Same rewrite as the name-based overload above, but rows are found by their current
     * callnumber rather than by a missing number plus name.
     */
    @Query("update calllog set tagcolor = '', contactname = :name, id=:uri, call_numbers=:numbers, callnumber=:newNumber, request_id=:newId where callnumber=:number")
    fun updateCallLogOnNumber(
        number: String,
        name: String,
        uri: String,
        newNumber: String,
        numbers: List<String>,
        newId: String
    )

}
