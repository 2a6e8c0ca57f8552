/*
 * Declares Room access to speeddialertable, where entries are written by list with REPLACE, singly
 * with the default abort-on-conflict insert, updated by primary key, or upserted through a raw
 * INSERT OR REPLACE statement.
 */
package syrono.quick.chat.call.roomDatabase.roomDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import syrono.quick.chat.call.model.SpeedDialerModel

@Dao
interface SpeedDialerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(speedDialerModel: ArrayList<SpeedDialerModel>)

    @Update
    fun update(speedDialerModel: SpeedDialerModel)

    /**
     * No conflict strategy is given, so inserting an entry whose key already exists throws instead
     * of replacing it.
     */
    @Insert
    fun insert(speedDialerModel: SpeedDialerModel)

    @Query("SELECT * FROM speeddialertable")
    fun getSpeedDialerList(): List<SpeedDialerModel>

    @Query("INSERT OR REPLACE INTO speeddialertable (number, name, callerid, id) VALUES (:phoneNumbersForInternal, :contactName, :contactId, :id)")
    fun insertOrUpdate(phoneNumbersForInternal: List<String>, contactName: String, contactId: String, id: String)
}
