/*
 * Runs the calllog table's SQL for CallLogDao on top of Room's statement and cursor helpers.
 * Writes go through execute, which binds the arguments with the shared bind and runs one prepared
 * SharedSQLiteStatement in its own transaction. Reads go through query, queryOne and queryInt,
 * which bind the same way and map the rows to CallLogModel or to a single int. List arguments
 * become JSON text through this class's own TypeConverter, and query parses them back the same
 * way.
 */
package syrono.quick.chat.call.roomDatabase.roomDao;

import android.database.Cursor;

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

import syrono.quick.chat.call.model.CallLogModel;
import syrono.quick.chat.call.roomDatabase.TypeConverter;

/**
 * Room DAO for the calllog table. Columns: id, profilePic, date, contactname, request_id (the
 * contact id), call_numbers (JSON list), tagname, direction, number (the contact number) and
 * inContact; contact, tagcolor and callnumber are written only by the update queries.
 */
public final class CallLogDao_Impl implements CallLogDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<CallLogModel> __insertionAdapterOfCallLogModel;
    /**
     * A SharedSQLiteStatement compiles its SQL once and hands back the same statement on later
     * acquire calls while that statement is free.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCallLog;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCallLogs;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCallLog;
    private final SharedSQLiteStatement __preparedStmtOfDeleteCallLog_1;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCallLog_1;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCallLog_2;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCallLogs;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCallLogOnNumber;
    private final TypeConverter typeConverter = new TypeConverter();

    public CallLogDao_Impl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCallLogModel = new EntityInsertionAdapter<CallLogModel>(database) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // INSERT OR ABORT: an id that already exists raises a constraint error, and
                // insertCallLog's transaction is rolled back. The three unlisted columns start as
                // NULL, and a NULL callnumber is what the second updateCallLog matches on.
                return "INSERT OR ABORT INTO `calllog` (`id`,`profilePic`,`date`,`contactname`,`request_id`,`call_numbers`,`tagname`,`direction`,`number`,`inContact`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, CallLogModel callLogModel) {
                // The argument order must follow the column list in createQuery, one value per ?.
                CallLogDao_Impl.this.bind(supportSQLiteStatement, callLogModel.getId(), callLogModel.getProfilePic(), callLogModel.getDate(), callLogModel.getContactName(), callLogModel.getContactId(), callLogModel.getPhoneNumbersForInternalUse(), callLogModel.getTagName(), callLogModel.getDirection(), callLogModel.getContactNumber(), callLogModel.getInContact());
            }
        };
        this.__preparedStmtOfUpdateCallLog = statement(database, "update calllog set tagname = ?, contact = ? where number = ?");
        this.__preparedStmtOfDeleteCallLogs = statement(database, "DELETE FROM calllog");
        this.__preparedStmtOfDeleteCallLog = statement(database, "DELETE FROM calllog WHERE request_id = ?");
        this.__preparedStmtOfDeleteCallLog_1 = statement(database, "DELETE FROM calllog WHERE id = ?");
        this.__preparedStmtOfUpdateCallLog_1 = statement(database, "UPDATE calllog SET request_id = ?, number = ?, id =?, tagname = ? WHERE request_id = ?");
        this.__preparedStmtOfUpdateCallLog_2 = statement(database, "update calllog set request_id = ? , call_numbers=?,tagcolor = '', contactname = ?, id=?, callnumber = ? where callnumber is null and contactname=?");
        this.__preparedStmtOfUpdateCallLogs = statement(database, "update calllog set contactname = ?, number = ? where request_id = ?");
        this.__preparedStmtOfUpdateCallLogOnNumber = statement(database, "update calllog set tagcolor = '', contactname = ?, id=?, call_numbers=?, callnumber=?, request_id=? where callnumber=?");
    }

    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return sql;
            }
        };
    }

    /**
     * Binds the values to slots 1, 2, ... in order: null as NULL, numbers as integers, booleans as
     * 1 or 0, lists as JSON text and anything else as text.
     */
    @SuppressWarnings("unchecked")
    private void bind(SupportSQLiteProgram program, Object... args) {
        // Slots are 1-based, so args[0] goes to slot 1. Example: (5L, null, true) binds 5, NULL
        // and 1.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else if (args[i] instanceof Number) {
                program.bindLong(i + 1, ((Number) args[i]).longValue());
            } else if (args[i] instanceof Boolean) {
                program.bindLong(i + 1, ((Boolean) args[i]) ? 1L : 0L);
            } else if (args[i] instanceof List) {
                // Unchecked cast: any List is taken as List<String> for the JSON conversion.
                program.bindString(i + 1, this.typeConverter.fromList((List<String>) args[i]));
            } else {
                program.bindString(i + 1, args[i].toString());
            }
        }
    }

    private void execute(SharedSQLiteStatement statement, Object... args) {
        // Arguments are bound before the transaction starts. The outer finally returns the
        // statement to its SharedSQLiteStatement even when the update throws.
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

    private List<CallLogModel> query(RoomSQLiteQuery acquire) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are found by name once per query, so SELECT * works in any column order; a
            // missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "profilePic");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "contactname");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "request_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "call_numbers");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "tagname");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "direction");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "inContact");
            ArrayList<CallLogModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // call_numbers is read without a null check because its column is NOT NULL. The
                // ninth constructor argument is always false and is not read from any column.
                // inContact maps any nonzero value to true.
                arrayList.add(new CallLogModel(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : Long.valueOf(query.getLong(columnIndexOrThrow3)), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), this.typeConverter.toList(query.getString(columnIndexOrThrow6)), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), false, query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * First matching row, or null when none matches.
     */
    private CallLogModel queryOne(String sql, String arg) {
        // One bind slot, matching the single ? in each caller's SQL.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, 1);
        bind(acquire, arg);
        List<CallLogModel> list = query(acquire);
        return list.isEmpty() ? null : list.get(0);
    }

    private int queryInt(String sql, Object... args) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, args.length);
        bind(acquire, args);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // An empty result reads as 0.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void insertCallLog(CallLogModel callLogModel) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A failing insert skips setTransactionSuccessful, so endTransaction rolls the insert
            // back.
            this.__insertionAdapterOfCallLogModel.insert(callLogModel);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public List<CallLogModel> fetchCallLogs() {
        return query(RoomSQLiteQuery.acquire("Select * from calllog", 0));
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void updateCallLog(String number, String tagName, String contactId) {
        // Sets tagname and the contact column on every row with this number. query never reads the
        // contact column back.
        execute(this.__preparedStmtOfUpdateCallLog, tagName, contactId, number);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public CallLogModel getCallLogFromContactId(String contactId) {
        return queryOne("SELECT * FROM calllog WHERE request_id = ?", contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void deleteCallLogs() {
        execute(this.__preparedStmtOfDeleteCallLogs);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void deleteCallLog(String[] contactIds) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM calllog WHERE request_id IN (");
        // One placeholder per id, and the statement is compiled afresh on each call because its
        // length varies. Example: two ids give IN (?,?).
        StringUtil.appendPlaceholders(newStringBuilder, contactIds.length);
        newStringBuilder.append(")");
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        // The cast passes the ids as the varargs array itself, so each id gets its own slot.
        bind(compileStatement, (Object[]) contactIds);
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void deleteCallLog(String contactId) {
        execute(this.__preparedStmtOfDeleteCallLog, contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void deleteCallLog(int callLogId) {
        execute(this.__preparedStmtOfDeleteCallLog_1, callLogId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public boolean isCallLogExists(String contactId) {
        // exists(...) yields 1 or 0, so any matching row gives true.
        return queryInt("Select exists(select * from calllog where request_id = ?)", contactId) != 0;
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public CallLogModel getCallLog(String number) {
        // Several rows may share a number; only the first returned is given.
        return queryOne("SELECT * FROM calllog WHERE number = ?", number);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void updateCallLog(String contactId, String number, String uri, String newId, String tagName) {
        // Bound in SQL order: request_id becomes newId, number stays number, id becomes uri and
        // tagname becomes tagName, for rows whose request_id is contactId.
        execute(this.__preparedStmtOfUpdateCallLog_1, newId, number, uri, tagName, contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void updateCallLog(String contactId, String name, String uri, String newNumber, List<String> numbers) {
        // name is bound twice, once as the new contactname and once in the WHERE. Only rows whose
        // callnumber is still NULL match, and the update sets callnumber to newNumber. With a
        // non-null newNumber, a row is changed by this query once, and updateCallLogOnNumber
        // reaches it afterwards through callnumber. request_id becomes contactId, call_numbers
        // becomes the JSON of numbers, and id becomes uri.
        execute(this.__preparedStmtOfUpdateCallLog_2, contactId, numbers, name, uri, newNumber, name);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public int getMaxId() {
        // MAX over an empty table gives NULL, read as 0.
        return queryInt("SELECT MAX(id) FROM calllog");
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void updateCallLogs(String contactId, String name, String number) {
        // For rows whose request_id is contactId, contactname becomes name and number becomes
        // number.
        execute(this.__preparedStmtOfUpdateCallLogs, name, number, contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao
    public void updateCallLogOnNumber(String number, String name, String uri, String newNumber, List<String> numbers, String newId) {
        // Rows are found by callnumber. A NULL callnumber never equals the argument, so rows the
        // second updateCallLog has not yet reached are left alone. contactname becomes name, id
        // becomes uri, call_numbers becomes the JSON of numbers, callnumber becomes newNumber and
        // request_id becomes newId; tagcolor is cleared to ''.
        execute(this.__preparedStmtOfUpdateCallLogOnNumber, name, uri, numbers, newNumber, newId, number);
    }

    public static List<Class<?>> getRequiredConverters() {
        // Empty because this class builds its own TypeConverter instead of taking one from the
        // builder.
        return Collections.emptyList();
    }
}
