/*
 * Declares the Room database that stores call logs, contacts, tags, speed-dial entries, call notes
 * and reminders, and hands every caller the same lazily built instance. Room generates each
 * abstract DAO accessor, and list-valued columns pass through TypeConverter. The first call to
 * getRoomDatabaseInstance builds the database and caches it, and later calls return that cached
 * object.
 */
package syrono.quick.chat.call.roomDatabase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import syrono.quick.chat.call.model.CallLogModel
import syrono.quick.chat.call.model.CallNoteModel
import syrono.quick.chat.call.model.ReminderModel
import syrono.quick.chat.call.model.SpeedDialerModel
import syrono.quick.chat.call.model.TagModel
import syrono.quick.chat.call.model.callNContact.ContactDataModel
import syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
import syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
import syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
import syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao
import syrono.quick.chat.call.roomDatabase.roomDao.SpeedDialerDao
import syrono.quick.chat.call.roomDatabase.roomDao.TagDao

/**
 * Raising the version without a matching migration makes fallbackToDestructiveMigration drop and
 * recreate the tables, so stored rows are lost.
 */
@Database(
    entities = [CallLogModel::class, ContactDataModel::class, TagModel::class,
        SpeedDialerModel::class, CallNoteModel::class, ReminderModel::class],
    version = 9
)
@TypeConverters(TypeConverter::class)
abstract class MyDatabase : RoomDatabase() {
    abstract fun contactCallLogDao(): CallLogDao
    abstract fun contactDao(): ContactDao
    abstract fun tagDao(): TagDao
    abstract fun speedDialDao(): SpeedDialerDao
    abstract fun callNoteDao(): CallNoteDao
    abstract fun reminderDao(): ReminderDao

    companion object {
        /**
         * Stays null until the first getRoomDatabaseInstance call, then holds the one shared
         * instance.
         */
        private var myDatabase: MyDatabase? = null

        fun getRoomDatabaseInstance(context: Context): MyDatabase {
            if (myDatabase == null) {
                // allowMainThreadQueries lets DatabaseHelper run every DAO call synchronously on
                // whatever thread calls it, including the UI thread.
                myDatabase = Room.databaseBuilder(
                    context,
                    MyDatabase::class.java,
                    "dialer_app"
                ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
            }
            // The non-null assertion holds because the branch above assigns the field whenever it
            // was null.
            return myDatabase!!
        }
    }
}
