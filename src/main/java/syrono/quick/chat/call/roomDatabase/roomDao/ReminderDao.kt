/*
 * Declares Room access to the reminder table: read all reminders, insert or delete them singly or
 * as a list, or delete one by id.
 */
package syrono.quick.chat.call.roomDatabase.roomDao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import syrono.quick.chat.call.model.ReminderModel

@Dao
interface ReminderDao {

    /**
     * A single Int is returned, so only the id from the first row of the result is used.
     */
    @Query("select id from reminder")
    fun indexId(): Int

    @Query("Select * from reminder")
    fun getReminder(): List<ReminderModel>

    @Insert()
    fun insert(reminderModel: List<ReminderModel>)

    @Insert()
    fun insert(reminderModel: ReminderModel)


    @Delete
    fun delete(reminderModel: List<ReminderModel>)

    @Delete
    fun delete(reminderModel: ReminderModel)

    @Query("delete from reminder where id = :id")
    fun delete(id: Int)
}
