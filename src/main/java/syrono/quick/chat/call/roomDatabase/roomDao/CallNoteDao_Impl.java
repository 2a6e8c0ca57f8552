/*
 * Stores, updates and reads call notes in the tblnote table through Room. Whole-note inserts and
 * deletes go through the two Room entity adapters. Fixed-SQL writes go through execute, and
 * IN-list deletes go through executeIn; both bind their arguments with the positional bind helper
 * and wrap the single statement in its own transaction. Reads go through query, which maps each
 * cursor row to a CallNoteModel and always closes the cursor and releases the query object. Every
 * public method first calls assertNotSuspendingTransaction, so none may run inside a suspending
 * transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import syrono.quick.chat.call.model.CallNoteModel;

/**
 * Room DAO for the tblnote table (columns id, contact_id, type, note, date). A note inserted with
 * id 0 gets the next AUTOINCREMENT id.
 */
public final class CallNoteDao_Impl implements CallNoteDao {
    /**
     * Every adapter, shared statement, query and transaction below runs on this database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CallNoteModel> __insertionAdapterOfCallNoteModel;
    private final EntityDeletionOrUpdateAdapter<CallNoteModel> __deletionAdapterOfCallNoteModel;
    /**
     * Each shared statement hands out a reused compiled statement through acquire. execute must
     * release it after every use so the next call can take it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDelete_1;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCallNote;
    private final SharedSQLiteStatement __preparedStmtOfDeleteNote;

    public CallNoteDao_Impl(final RoomDatabase database) {
        this.__db = database;
        // INSERT OR ABORT makes an insert with an existing nonzero id throw.
        // setTransactionSuccessful is then never reached, so insert's endTransaction rolls the row
        // back.
        this.__insertionAdapterOfCallNoteModel = new EntityInsertionAdapter<CallNoteModel>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // nullif turns id 0 into NULL, so SQLite assigns the id.
                return "INSERT OR ABORT INTO `tblnote` (`id`,`contact_id`,`type`,`note`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, CallNoteModel callNoteModel) {
                // The five values fill slots 1-5 in column order: id, contact_id, type, note,
                // date. getContent supplies the note column.
                CallNoteDao_Impl.bind(supportSQLiteStatement, callNoteModel.getId(), callNoteModel.getContactId(), callNoteModel.getType(), callNoteModel.getContent(), callNoteModel.getDate());
            }
        };
        this.__deletionAdapterOfCallNoteModel = new EntityDeletionOrUpdateAdapter<CallNoteModel>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                return "DELETE FROM `tblnote` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, CallNoteModel callNoteModel) {
                // Only the id is bound, so deletion matches by primary key alone and the note's
                // other fields play no part.
                supportSQLiteStatement.bindLong(1, callNoteModel.getId());
            }
        };
        this.__preparedStmtOfDelete = statement(database, "Delete from tblnote where contact_id = ?");
        this.__preparedStmtOfDelete_1 = statement(database, "Delete from tblnote");
        this.__preparedStmtOfUpdateCallNote = statement(database, "Update tblnote set note = ?, type = ? where id=?");
        this.__preparedStmtOfDeleteNote = statement(database, "Delete from tblnote where id = ?");
    }

    /**
     * Wraps fixed SQL in a SharedSQLiteStatement whose query text is that SQL, so each statement
     * below compiles once and is reused.
     */
    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Binds the values to slots 1, 2, ... in order: null as NULL, numbers as integers, anything
     * else as text.
     */
    private static void bind(SupportSQLiteProgram program, Object... args) {
        // SQL slots are 1-based, so value i goes to slot i + 1. For example, updateCallNote passes
        // (newContent, type, id), filling note, type and the WHERE id in that order. An Integer 5
        // binds as the long 5.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else if (args[i] instanceof Number) {
                program.bindLong(i + 1, ((Number) args[i]).longValue());
            } else {
                program.bindString(i + 1, args[i].toString());
            }
        }
    }

    /**
     * The inner finally ends the transaction, which commits only if setTransactionSuccessful was
     * reached and otherwise rolls back. The outer finally returns the shared statement even when
     * the update throws.
     */
    private void execute(SharedSQLiteStatement statement, Object... args) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = statement.acquire();
        bind(acquire, args);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            statement.release(acquire);
        }
    }

    /**
     * Runs a statement whose IN list gets one placeholder per value.
     */
    private void executeIn(String sql, Object[] values, String end) {
        // Example: deleteBatch with ids {3, 7} builds "Delete from tblnote where id in (?,?)" and
        // binds 3 and 7 to slots 1 and 2.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append(sql);
        StringUtil.appendPlaceholders(newStringBuilder, values.length);
        newStringBuilder.append(end);
        this.__db.assertNotSuspendingTransaction();
        // A new statement is compiled on every call because the number of placeholders depends on
        // values.length, so a shared statement cannot be reused here.
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        bind(compileStatement, values);
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Column indices are looked up by name, so the mapping does not depend on the column order of
     * SELECT *. getColumnIndexOrThrow throws if a column is absent. id and date are read without a
     * null check, and the last constructor argument is always false.
     */
    private List<CallNoteModel> query(RoomSQLiteQuery acquire) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "contact_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "note");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "date");
            // The list is presized to the cursor's row count.
            ArrayList<CallNoteModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new CallNoteModel(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), false));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query is released even if mapping throws.
            // Callers must not touch acquire after this returns.
            query.close();
            acquire.release();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public void insert(CallNoteModel callNoteModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCallNoteModel.insert(callNoteModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public void delete(CallNoteModel callNoteModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter reports how many rows it deleted; that count is dropped, so a note whose
            // id matches no row changes nothing and raises no error.
            this.__deletionAdapterOfCallNoteModel.handle(callNoteModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public void delete(String contactId) {
        // contact_id is bound as text.
        execute(this.__preparedStmtOfDelete, contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public void delete() {
        // Removes every note. SQLite keeps tblnote's AUTOINCREMENT counter in sqlite_sequence, so
        // getIndex still returns the last id assigned after this runs.
        execute(this.__preparedStmtOfDelete_1);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public void updateCallNote(String id, String newContent, String type) {
        // The arguments are reordered to match the SQL placeholders: note, then type, then the
        // WHERE id.
        execute(this.__preparedStmtOfUpdateCallNote, newContent, type, id);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public void deleteNote(int callNoteId) {
        execute(this.__preparedStmtOfDeleteNote, callNoteId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public void delete(String[] contactIds) {
        // Each contact id becomes one placeholder in the IN list and is bound as text.
        executeIn("Delete from tblnote where contact_id in (", contactIds, ") ");
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public void deleteBatch(int[] ids) {
        // executeIn takes Object[], so each int is boxed to an Integer, which bind then writes
        // with bindLong.
        Integer[] values = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = ids[i];
        }
        executeIn("Delete from tblnote where id in (", values, ")");
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public List<CallNoteModel> getNote(String contactId) {
        // Takes a pooled query with one argument slot; query releases it when done.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from tblnote where contact_id = ?", 1);
        bind(acquire, contactId);
        return query(acquire);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public List<CallNoteModel> fetchNote() {
        return query(RoomSQLiteQuery.acquire("SELECT * from tblnote", 0));
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao
    public int getIndex() {
        // No row until the first insert; that reads as 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select seq from sqlite_sequence where name='tblnote'", 0);
        // seq holds the highest id AUTOINCREMENT has assigned to tblnote, even if that row has
        // since been deleted, so it can exceed the largest id still present.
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
     * No type converters are needed, so the list is always empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
