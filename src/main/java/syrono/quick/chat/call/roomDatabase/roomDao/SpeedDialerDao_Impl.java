/*
 * Stores speed-dial entries in the SpeedDialer table and reads them back as SpeedDialerModel
 * objects. One TypeConverter instance turns the model's phone-number list into a single text
 * column on every write path and back into a list on read, so the stored format is the same for
 * insert, update and insertOrUpdate. Each write runs in its own transaction. The list insert and
 * insertOrUpdate first try an update and fall back to the insertion adapter when no row changed.
 * The visible flag is stored as 1 or 0 and read back as true when non-zero.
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

import syrono.quick.chat.call.model.SpeedDialerModel;
import syrono.quick.chat.call.roomDatabase.TypeConverter;

public final class SpeedDialerDao_Impl implements SpeedDialerDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SpeedDialerModel> __insertionAdapterOfSpeedDialerModel;
    private final EntityDeletionOrUpdateAdapter<SpeedDialerModel> __updateAdapterOfSpeedDialerModel;
    private final SharedSQLiteStatement __preparedStmtOfInsertOrUpdate;
    /**
     * Shared by both adapters, insertOrUpdate and getSpeedDialerList, so the text written by
     * fromList is the same text toList later parses.
     */
    private final TypeConverter typeConverter = new TypeConverter();

    public SpeedDialerDao_Impl(final RoomDatabase database) {
        this.__db = database;
        // INSERT OR ABORT: a constraint violation throws from insert, so the calling method skips
        // setTransactionSuccessful and its transaction rolls back.
        this.__insertionAdapterOfSpeedDialerModel = new EntityInsertionAdapter<SpeedDialerModel>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                return "INSERT OR ABORT INTO `SpeedDialer` (`id`,`phoneNumbersForInternal`,`contactName`,`contactId`,`visible`) VALUES (?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, SpeedDialerModel speedDialerModel) {
                if (speedDialerModel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, speedDialerModel.getId());
                }
                // A null result from the converter is stored as SQL NULL rather than as text.
                String fromList = SpeedDialerDao_Impl.this.typeConverter.fromList(speedDialerModel.getPhoneNumbersForInternal());
                if (fromList == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, fromList);
                }
                if (speedDialerModel.getContactName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, speedDialerModel.getContactName());
                }
                if (speedDialerModel.getContactId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, speedDialerModel.getContactId());
                }
                // Stored as 1 or 0; getSpeedDialerList maps any non-zero value back to true.
                supportSQLiteStatement.bindLong(5, speedDialerModel.getVisible() ? 1L : 0L);
            }
        };
        // Rewrites every column of the row whose id matches. handle returns the number of rows
        // changed, and the list insert uses that count to decide whether to insert instead.
        this.__updateAdapterOfSpeedDialerModel = new EntityDeletionOrUpdateAdapter<SpeedDialerModel>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                return "UPDATE OR ABORT `SpeedDialer` SET `id` = ?,`phoneNumbersForInternal` = ?,`contactName` = ?,`contactId` = ?,`visible` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, SpeedDialerModel speedDialerModel) {
                if (speedDialerModel.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, speedDialerModel.getId());
                }
                String fromList = SpeedDialerDao_Impl.this.typeConverter.fromList(speedDialerModel.getPhoneNumbersForInternal());
                if (fromList == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, fromList);
                }
                if (speedDialerModel.getContactName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, speedDialerModel.getContactName());
                }
                if (speedDialerModel.getContactId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, speedDialerModel.getContactId());
                }
                supportSQLiteStatement.bindLong(5, speedDialerModel.getVisible() ? 1L : 0L);
                // Parameter 6 is the WHERE id, bound from the same getter as parameter 1, so this
                // update never changes a row's id. A null id binds NULL, and `id` = NULL matches
                // no row.
                if (speedDialerModel.getId() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, speedDialerModel.getId());
                }
            }
        };
        this.__preparedStmtOfInsertOrUpdate = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Updates a stored row; insertOrUpdate inserts the row when none matched. The row
                // is matched with LIKE, which ignores ASCII case and treats % and _ in the bound id
                // as wildcards. `visible` is left unchanged.
                return "update SpeedDialer set phoneNumbersForInternal=?,contactName=?,contactId=? where id like?";
            }
        };
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.SpeedDialerDao
    public void insert(SpeedDialerModel speedDialerModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally rolls the insert back.
            this.__insertionAdapterOfSpeedDialerModel.insert(speedDialerModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.SpeedDialerDao
    public void insert(ArrayList<SpeedDialerModel> arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list is written in one transaction. REPLACE, as the DAO declares: a stored
            // id has its row rewritten in place, any other id is inserted.
            for (SpeedDialerModel speedDialerModel : arrayList) {
                // A count of 0 means no row had this id, so the model is inserted. A throw from
                // either call leaves the whole list unwritten.
                if (this.__updateAdapterOfSpeedDialerModel.handle(speedDialerModel) == 0) {
                    this.__insertionAdapterOfSpeedDialerModel.insert(speedDialerModel);
                }
            }
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.SpeedDialerDao
    public void update(SpeedDialerModel speedDialerModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The changed-row count is ignored: a model whose id is not stored leaves the table as
            // it was, without any error.
            this.__updateAdapterOfSpeedDialerModel.handle(speedDialerModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.SpeedDialerDao
    public void insertOrUpdate(List<String> phoneNumbersForInternal, String contactName, String contactId, String id) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and handed back in the outer finally after the
        // transaction ends.
        SupportSQLiteStatement acquire = this.__preparedStmtOfInsertOrUpdate.acquire();
        String fromList = this.typeConverter.fromList(phoneNumbersForInternal);
        if (fromList == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromList);
        }
        if (contactName == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, contactName);
        }
        if (contactId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, contactId);
        }
        // Parameters 1 to 3 fill the SET list in argument order; parameter 4 is the id matched in
        // the WHERE clause.
        if (id == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, id);
        }
        try {
            this.__db.beginTransaction();
            try {
                // No stored row with this id: a visible one is inserted, as the DAO's INSERT OR REPLACE would.
                if (acquire.executeUpdateDelete() == 0) {
                    // Example: insertOrUpdate(["555"], "Home", "7", "a1") on a table without a1
                    // updates 0 rows, so a row a1 is inserted with visible 1. A second call with
                    // new values then updates that one row and inserts nothing. Because the match
                    // uses LIKE, one call can update several rows.
                    this.__insertionAdapterOfSpeedDialerModel.insert(new SpeedDialerModel(id, phoneNumbersForInternal, contactName, contactId, true));
                }
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfInsertOrUpdate.release(acquire);
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.SpeedDialerDao
    public List<SpeedDialerModel> getSpeedDialerList() {
        // Pooled query object, released in the finally together with the cursor.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from SpeedDialer", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "phoneNumbersForInternal");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "contactName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "contactId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "visible");
            // Sized to the row count. Rows come back in no declared order, since the query has no
            // ORDER BY.
            ArrayList<SpeedDialerModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Columns that are NULL become null fields. The phone-number text, or null, goes
                // through toList to rebuild the list.
                arrayList.add(new SpeedDialerModel(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), this.typeConverter.toList(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2)), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Empty: this DAO creates its own TypeConverter in a field instead of asking the database for
     * converter instances.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
