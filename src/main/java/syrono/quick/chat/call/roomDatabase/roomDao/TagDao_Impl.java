/*
 * Keeps tags in the Tag table, each with an integer tagId, a name, a color code and a nullable
 * orderIndex. Entity adapters insert and delete whole TagModel objects, while shared prepared
 * statements change fields, move orderIndex values and delete by id. Every write runs inside its
 * own transaction and returns no row count. Reads rebuild TagModel lists, return the largest tagId
 * or orderIndex, or look up a tag by name. The reorder statements can match a row by both its
 * current orderIndex and its name, so a pair of calls can trade two tags' positions without both
 * ending on the same index.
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

import syrono.quick.chat.call.model.TagModel;

public final class TagDao_Impl implements TagDao {
    private final RoomDatabase __db;
    /**
     * Deletes by tagId alone; the model's other fields are not bound.
     */
    private final EntityDeletionOrUpdateAdapter<TagModel> __deletionAdapterOfTagModel;
    /**
     * INSERT OR ABORT: a constraint violation throws, and the calling method's transaction rolls
     * back because setTransactionSuccessful is skipped.
     */
    private final EntityInsertionAdapter<TagModel> __insertionAdapterOfTagModel;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfSwapPos;
    private final SharedSQLiteStatement __preparedStmtOfSwapPosFrom;
    private final SharedSQLiteStatement __preparedStmtOfSwapPosTo;
    private final SharedSQLiteStatement __preparedStmtOfUpdate;
    private final SharedSQLiteStatement __preparedStmtOfUpdateWithoutIndex;

    public TagDao_Impl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTagModel = new EntityInsertionAdapter<TagModel>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                return "INSERT OR ABORT INTO `Tag` (`tagId`,`tagName`,`tagColorCode`,`orderIndex`) VALUES (?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, TagModel tagModel) {
                // tagId is bound directly as a number, so it is never NULL here; the other three
                // values may be.
                supportSQLiteStatement.bindLong(1, tagModel.getTagId());
                if (tagModel.getTagName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, tagModel.getTagName());
                }
                if (tagModel.getTagColorCode() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, tagModel.getTagColorCode());
                }
                // A null orderIndex is stored as NULL, which getTag's ascending sort places before
                // every numbered row.
                if (tagModel.getOrderIndex() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, tagModel.getOrderIndex().intValue());
                }
            }
        };
        this.__deletionAdapterOfTagModel = new EntityDeletionOrUpdateAdapter<TagModel>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                return "DELETE FROM `Tag` WHERE `tagId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, TagModel tagModel) {
                supportSQLiteStatement.bindLong(1, tagModel.getTagId());
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The integer id is bound into LIKE, which compares text. A number's digits hold
                // no % or _, so this matches only rows whose tagId has exactly that value.
                return "update Tag set tagName=?,tagColorCode=?,orderIndex=? where tagId like?";
            }
        };
        this.__preparedStmtOfUpdateWithoutIndex = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Same as the update above, but leaves orderIndex as stored.
                return "update Tag set tagName=?,tagColorCode=? where tagId like?";
            }
        };
        this.__preparedStmtOfSwapPos = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches by index only, so every row holding the matched index is changed,
                // whatever its name.
                return "update Tag set orderIndex=? where orderIndex=?";
            }
        };
        this.__preparedStmtOfSwapPosFrom = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Same SQL text as the swapPosTo statement. The two methods differ only in which
                // argument they bind to each index placeholder.
                return "update Tag set orderIndex=? where orderIndex=? and tagName=?";
            }
        };
        this.__preparedStmtOfSwapPosTo = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "update Tag set orderIndex=? where orderIndex=? and tagName=?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Deletes by id through LIKE, which acts as an exact match for a bound integer.
                return "delete from Tag where tagId like?";
            }
        };
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void insert(TagModel tagModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTagModel.insert(tagModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void insert(List<TagModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction. If any element fails, the exception skips
            // setTransactionSuccessful and none of the list is kept.
            this.__insertionAdapterOfTagModel.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void delete(TagModel tagModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A tagId with no stored row deletes nothing and raises no error.
            this.__deletionAdapterOfTagModel.handle(tagModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void delete(List<TagModel> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the single-row delete for each element inside this one transaction.
            this.__deletionAdapterOfTagModel.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void update(int id, String tagName, String color, int index) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdate.acquire();
        if (tagName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, tagName);
        }
        if (color == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, color);
        }
        // Binding follows the SQL: name, color, index, then the id for the WHERE clause. The
        // update's row count is not returned, so an unknown id changes nothing without any error.
        acquire.bindLong(3, index);
        acquire.bindLong(4, id);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdate.release(acquire);
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void update(int id, String tagName, String color) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateWithoutIndex.acquire();
        if (tagName == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, tagName);
        }
        if (color == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, color);
        }
        // Parameter 3 is the WHERE id; orderIndex is not touched.
        acquire.bindLong(3, id);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateWithoutIndex.release(acquire);
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void swapPos(int fromPos, int toPos) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfSwapPos.acquire();
        // fromPos is the new value and toPos is the value matched. For example, swapPos(2, 5) sets
        // orderIndex to 2 on every row that had 5.
        acquire.bindLong(1, fromPos);
        acquire.bindLong(2, toPos);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfSwapPos.release(acquire);
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void swapPosFrom(int fromPos, int toPos, String tag) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfSwapPosFrom.acquire();
        // Here toPos is the new value and fromPos is the match. For example, swapPosFrom(2, 5,
        // "Work") moves the row named Work from index 2 to 5. The name is compared with =, so its
        // case must match exactly.
        acquire.bindLong(1, toPos);
        acquire.bindLong(2, fromPos);
        if (tag == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, tag);
        }
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfSwapPosFrom.release(acquire);
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void swapPosTo(int fromPos, int toPos, String tag) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfSwapPosTo.acquire();
        // Bound the other way round from swapPosFrom: swapPosTo(2, 5, "Home") moves the row named
        // Home from index 5 to 2. After swapPosFrom(2, 5, "Work"), both rows sit at 5, and the
        // name condition here moves only Home back. Work stays at 5, so the two tags exchange
        // indexes.
        acquire.bindLong(1, fromPos);
        acquire.bindLong(2, toPos);
        if (tag == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, tag);
        }
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfSwapPosTo.release(acquire);
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public void delete(int id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDelete.acquire();
        // Same effect as delete(TagModel) for a stored id, but goes through LIKE and needs no
        // model.
        acquire.bindLong(1, id);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDelete.release(acquire);
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public int tagIdIndex() {
        // MAX over an empty table still yields one row holding NULL. moveToFirst therefore
        // succeeds, and the value comes from getInt rather than from the 0 branch.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select MAX(tagId) from Tag", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public List<TagModel> getTag() {
        // Ascending orderIndex. Rows with a NULL index come first, because SQLite sorts NULL
        // lowest.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from Tag ORDER BY orderIndex ASC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "tagId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tagName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "tagColorCode");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "orderIndex");
            ArrayList<TagModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // A NULL orderIndex stays null in the model instead of becoming 0; tagId is read
                // as a plain int.
                arrayList.add(new TagModel(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public List<TagModel> getTagW() {
        // LIKE without wildcards ignores ASCII case, so names such as all or RECENT are dropped
        // too. Rows with a NULL name are also dropped, since NOT LIKE on NULL is not true. Unlike
        // getTag, no ORDER BY is applied.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from Tag where tagName not like 'All' and tagName not like 'Recent' ", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "tagId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "tagName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "tagColorCode");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "orderIndex");
            ArrayList<TagModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new TagModel(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow4))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public String isExists(String tag) {
        String tagName;
        // LOWER applies only to the stored name, not to the bound tag; LIKE ignores ASCII case
        // anyway. A % or _ inside tag acts as a wildcard, so one argument can match several names.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select tagName from Tag Where LOWER(tagName) like? ", 1);
        if (tag == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, tag);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Returns the stored spelling of the first matching row. No row, or a NULL name in
            // that first row, gives null.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    tagName = query.getString(0);
                    return tagName;
                }
            }
            tagName = null;
            return tagName;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.TagDao
    public int getOrderIndex() {
        // As with tagIdIndex, an empty table yields one NULL row, which is read through getInt.
        // Rows with a NULL orderIndex are ignored by MAX.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select MAX(orderIndex) from Tag", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Empty: this DAO uses no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
