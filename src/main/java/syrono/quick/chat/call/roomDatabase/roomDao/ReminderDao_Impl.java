/*
 * Stores, removes and reads reminders in the reminder table on top of Room's statement helpers.
 * The constructor builds three reusable statements on the given database: an insert that aborts on
 * an existing id, a delete by the model's id, and a shared delete by a raw id. Every write runs on
 * the calling thread in its own transaction. The transaction begins after the check for an open
 * suspending transaction and always ends in a finally block, so a failed bind or statement is
 * rolled back. Reads copy cursor rows into new models, then close the cursor and release the
 * pooled query before returning.
 */
package syrono.quick.chat.call.roomDatabase.roomDao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import syrono.quick.chat.call.model.ReminderModel;
import syrono.quick.chat.call.roomDatabase.TypeConverter;

/**
 * Room DAO for the reminder table. The id is the caller's and is stored as given; the number
 * list is stored as JSON text.
 */
public final class ReminderDao_Impl implements ReminderDao {
    /**
     * The database that all statements and queries run against; it also supplies the transaction
     * each write opens.
     */
    private final RoomDatabase __db;
    /**
     * Shared by both insert overloads; the statement text comes from createQuery and the values
     * from bind.
     */
    private final EntityInsertionAdapter<ReminderModel> __insertionAdapterOfReminderModel;
    private final EntityDeletionOrUpdateAdapter<ReminderModel> __deletionAdapterOfReminderModel;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    /**
     * One instance serves both directions: the insert adapter turns the number list into text, and
     * getReminder turns it back.
     */
    private final TypeConverter typeConverter = new TypeConverter();

    public ReminderDao_Impl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfReminderModel = new EntityInsertionAdapter<ReminderModel>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // OR ABORT makes a row whose id is already in the table fail the statement, which
                // ends the surrounding transaction without a commit; the columns are listed in the
                // order bind fills them, 1 to 6.
                return "INSERT OR ABORT INTO `reminder` (`id`,`reminderDate`,`contactId`,`contactName`,`profilePic`,`phoneNumbersForDisplay`) VALUES (?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, ReminderModel reminderModel) {
                // The id is bound exactly as the model holds it, so the caller chooses the key;
                // nothing here generates one.
                supportSQLiteStatement.bindLong(1, reminderModel.getId());
                // Each nullable column gets SQL NULL instead of a value, and getReminder maps NULL
                // back to null for the same four fields.
                if (reminderModel.getReminderDate() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, reminderModel.getReminderDate());
                }
                if (reminderModel.getContactId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, reminderModel.getContactId());
                }
                if (reminderModel.getContactName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, reminderModel.getContactName());
                }
                if (reminderModel.getProfilePic() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, reminderModel.getProfilePic());
                }
                // The list is stored as whatever text fromList makes of it; getReminder parses
                // that text with toList.
                supportSQLiteStatement.bindString(6, ReminderDao_Impl.this.typeConverter.fromList(reminderModel.getPhoneNumbersForDisplay()));
            }
        };
        this.__deletionAdapterOfReminderModel = new EntityDeletionOrUpdateAdapter<ReminderModel>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // Only the id selects the row and every other field of the model is ignored, so a
                // model whose id is not in the table deletes nothing.
                return "DELETE FROM `reminder` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, ReminderModel reminderModel) {
                supportSQLiteStatement.bindLong(1, reminderModel.getId());
            }
        };
        // Used by delete(int): acquire hands out one compiled statement for reuse, and release
        // must follow so the next caller can take it.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "delete from reminder where id = ?";
            }
        };
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao
    public void insert(ReminderModel reminderModel) {
        // Throws before any work starts if a suspending transaction is open on this database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A duplicate id makes insert throw, so setTransactionSuccessful is skipped and
            // endTransaction rolls back.
            this.__insertionAdapterOfReminderModel.insert(reminderModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao
    public void insert(List<ReminderModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list shares one transaction: if the third of five models has a duplicate
            // id, the exception skips the commit and none of the five rows is kept.
            this.__insertionAdapterOfReminderModel.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao
    public void delete(ReminderModel reminderModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds this model's id into the delete statement and runs it once.
            this.__deletionAdapterOfReminderModel.handle(reminderModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao
    public void delete(List<ReminderModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each model's id is deleted in turn inside the one transaction; an id that isn't
            // stored removes nothing and the loop moves on.
            this.__deletionAdapterOfReminderModel.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao
    public void delete(int id) {
        this.__db.assertNotSuspendingTransaction();
        // The id is bound before the transaction opens, and the outer finally releases the
        // statement even if beginTransaction or the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        acquire.bindLong(1, id);
        try {
            this.__db.beginTransaction();
            try {
                // The count of removed rows is discarded here; it would be 0 for an unknown id.
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDelete.release(acquire);
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao
    public int indexId() {
        // Reads the first row only; an empty table gives 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select id from reminder", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            // Both the cursor close and the query release run on every exit path, including when
            // getInt throws.
            query.close();
            acquire.release();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao
    public List<ReminderModel> getReminder() {
        // The query has no placeholders, so the bind count passed to acquire is 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from reminder", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are looked up by name, so their order in the table doesn't matter; a missing
            // column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "reminderDate");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "contactId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "contactName");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "profilePic");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "phoneNumbersForDisplay");
            // The list is presized from the row count; an empty table gives an empty list, not
            // null.
            ArrayList<ReminderModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ReminderModel reminderModel = new ReminderModel();
                // id is read with no isNull check, which matches insert always binding a long for
                // it.
                reminderModel.setId(query.getInt(columnIndexOrThrow));
                reminderModel.setReminderDate(query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)));
                reminderModel.setContactId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                reminderModel.setContactName(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                reminderModel.setProfilePic(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                // The stored text goes back through the same converter instance that wrote it.
                reminderModel.setPhoneNumbersForDisplay(this.typeConverter.toList(query.getString(columnIndexOrThrow6)));
                arrayList.add(reminderModel);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Reports no converter classes; the one converter in use is the instance held in the
     * typeConverter field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
