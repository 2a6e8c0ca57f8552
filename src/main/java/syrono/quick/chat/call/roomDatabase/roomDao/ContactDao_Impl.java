/*
 * Stores, updates and reads contacts in the contact table through Room, including tag name and
 * colour lookups by id or by formatted number. Whole-contact writes go through insertion and
 * update/delete adapters whose SQL is built from the shared COLUMNS string, while partial updates
 * run fixed SQL through execute. All values pass through one positional bind method, which also
 * turns booleans into 0/1 and lists into text via TypeConverter. All reads go through query or
 * queryString, which release their cursor and pooled query. Each write runs in its own transaction
 * after asserting that no suspending transaction is open.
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

import syrono.quick.chat.call.model.callNContact.ContactDataModel;
import syrono.quick.chat.call.roomDatabase.TypeConverter;

/**
 * Room DAO for the contact table. Columns that differ from the field names: formattednumber
 * (formatedNumber), image (uri), tagname, tagcolor (colorHexCode), fname, lname, callnumberlist
 * (phoneNumbersForInternal) and emaillist (emails); lists are JSON text. parenttag and callnumber
 * are written only by the update queries. A contact inserted with id 0 gets the next
 * AUTOINCREMENT id.
 */
public final class ContactDao_Impl implements ContactDao {
    /**
     * The order of this string sets slots 1-18 for both inserts and the entity update, so
     * bindContact must pass values in exactly this order, and the update's WHERE id takes slot 19.
     * Adding a column means changing this string, bindContact, the insert placeholder count, the
     * slot 19 bind and the cursor mapping together.
     */
    private static final String COLUMNS = "`id`,`phoneBookContactId`,`name`,`number`,`formattednumber`,`image`,`identifier`,`tagname`,`tagcolor`,`type`,`fileNameVCard`,`showInContacts`,`fname`,`lname`,`callnumberlist`,`formatedNumbersForInternal`,`emaillist`,`countryCode`";
    private final RoomDatabase __db;
    /**
     * The OR IGNORE adapter skips a contact whose id already exists, without error; the OR REPLACE
     * adapter below deletes the existing row and inserts the new one.
     */
    private final EntityInsertionAdapter<ContactDataModel> __insertionAdapterOfContactDataModel;
    private final EntityInsertionAdapter<ContactDataModel> __insertionAdapterOfContactDataModel_1;
    private final EntityDeletionOrUpdateAdapter<ContactDataModel> __deletionAdapterOfContactDataModel;
    private final EntityDeletionOrUpdateAdapter<ContactDataModel> __updateAdapterOfContactDataModel;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfUpdateContact;
    private final SharedSQLiteStatement __preparedStmtOfUpdateContact_1;
    private final SharedSQLiteStatement __preparedStmtOfUpdateContact_2;
    private final SharedSQLiteStatement __preparedStmtOfUpdateContact_3;
    private final SharedSQLiteStatement __preparedStmtOfUpdateContactTag;
    private final SharedSQLiteStatement __preparedStmtOfUpdateContactTag_1;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTagOnContactId;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTagOnNumber;
    /**
     * Converts the List<String> columns (callnumberlist, formatedNumbersForInternal, emaillist) to
     * stored text when binding and back when reading.
     */
    private final TypeConverter typeConverter = new TypeConverter();

    public ContactDao_Impl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfContactDataModel = insertionAdapter(database, "INSERT OR IGNORE");
        this.__insertionAdapterOfContactDataModel_1 = insertionAdapter(database, "INSERT OR REPLACE");
        this.__deletionAdapterOfContactDataModel = new EntityDeletionOrUpdateAdapter<ContactDataModel>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                return "DELETE FROM `contact` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, ContactDataModel contactDataModel) {
                supportSQLiteStatement.bindLong(1, contactDataModel.getId());
            }
        };
        this.__updateAdapterOfContactDataModel = new EntityDeletionOrUpdateAdapter<ContactDataModel>(database) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected String createQuery() {
                // The replace turns every "`," into "` = ?,", and the appended " = ?" covers
                // countryCode, giving 18 assignments, for example "`id` = ?,`phoneBookContactId` =
                // ?,...,`countryCode` = ?", followed by WHERE `id` = ?. The id is also in SET, so
                // it is rewritten with the value it already has.
                return "UPDATE OR ABORT `contact` SET " + COLUMNS.replace("`,", "` = ?,") + " = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, ContactDataModel contactDataModel) {
                bindContact(supportSQLiteStatement, contactDataModel);
                // Slot 19 is the WHERE id.
                supportSQLiteStatement.bindLong(19, contactDataModel.getId());
            }
        };
        this.__preparedStmtOfDelete = statement(database, "Delete from contact where id = ?");
        // Moves every contact from one parenttag to another and sets its tagcolor. The SET values
        // come first and the old tag binds last.
        this.__preparedStmtOfUpdateContact = statement(database, "Update contact set parenttag =? , tagcolor = ? where parenttag = ?");
        this.__preparedStmtOfUpdateContact_1 = statement(database, "Update contact set name =?, callnumber=?, formattednumber =?, image =?, callnumberlist=?, emaillist=?, tagname = ?, tagcolor = ?, fname = ?, lname = ?, number=? where id = ?");
        this.__preparedStmtOfUpdateContact_2 = statement(database, "Update contact set name=?, formattednumber=?, image=? where id = ?");
        this.__preparedStmtOfUpdateContact_3 = statement(database, "Update contact set name=?, number=? , formattednumber=?, image=?, callnumberlist = ? where id = ?");
        this.__preparedStmtOfUpdateContactTag = statement(database, "UPDATE contact SET tagname = ?, tagcolor = ? WHERE id = ?");
        this.__preparedStmtOfUpdateContactTag_1 = statement(database, "UPDATE contact SET tagname = ?, tagcolor = ? WHERE tagname = ?");
        this.__preparedStmtOfUpdateTagOnContactId = statement(database, "update contact set tagname = ?, tagcolor = ? where id = ?");
        this.__preparedStmtOfUpdateTagOnNumber = statement(database, "update contact set tagname = ?, tagcolor = ? where formattednumber = ?");
    }

    private EntityInsertionAdapter<ContactDataModel> insertionAdapter(RoomDatabase database, final String insert) {
        return new EntityInsertionAdapter<ContactDataModel>(database) {
            // The VALUES list has 18 placeholders matching COLUMNS. Only the first goes through
            // nullif, so a contact with id 0 gets a generated id.
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                // nullif turns id 0 into NULL, so SQLite assigns the id.
                return insert + " INTO `contact` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, ContactDataModel contactDataModel) {
                bindContact(supportSQLiteStatement, contactDataModel);
            }
        };
    }

    /**
     * Binds the 18 stored fields to slots 1-18 in the order of COLUMNS.
     */
    private void bindContact(SupportSQLiteStatement statement, ContactDataModel m) {
        // The i-th argument goes to slot i + 1 and must match the i-th name in COLUMNS. The list
        // getters bind as converted text, and a Boolean bind as 1 or 0.
        bind(statement, m.getId(), m.getPhoneBookContactId(), m.getName(), m.getNumber(), m.getFormatedNumber(), m.getUri(), m.getIdentifier(), m.getTagName(), m.getColorHexCode(), m.getType(), m.getFileNameVCard(), m.getShowInContacts(), m.getFirstname(), m.getLastname(), m.getPhoneNumbersForInternal(), m.getFormatedNumbersForInternal(), m.getEmails(), m.getCountryCode());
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
        // Boolean is not a Number, so the branches never overlap. The order only matters for null,
        // which must be tested first because instanceof is false for null.
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else if (args[i] instanceof Number) {
                program.bindLong(i + 1, ((Number) args[i]).longValue());
            } else if (args[i] instanceof Boolean) {
                program.bindLong(i + 1, ((Boolean) args[i]) ? 1L : 0L);
            } else if (args[i] instanceof List) {
                // The list is cast to List<String> unchecked and passed to typeConverter.fromList;
                // the text it returns is what is stored.
                program.bindString(i + 1, this.typeConverter.fromList((List<String>) args[i]));
            } else {
                program.bindString(i + 1, args[i].toString());
            }
        }
    }

    /**
     * Same pattern as everywhere else: the inner finally commits or rolls back, and the outer
     * finally returns the shared statement even if the update throws.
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
     * Maps each row with columns looked up by name, so SELECT * order does not matter, and a
     * missing column throws. Nullable text columns stay null. id is read without a null check, and
     * the three list columns go straight to toList.
     */
    private List<ContactDataModel> query(RoomSQLiteQuery acquire) {
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "phoneBookContactId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "formattednumber");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "identifier");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "tagname");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "tagcolor");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "fileNameVCard");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "showInContacts");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "fname");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "lname");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "callnumberlist");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "formatedNumbersForInternal");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "emaillist");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            ArrayList<ContactDataModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ContactDataModel m = new ContactDataModel();
                m.setId(query.getLong(columnIndexOrThrow));
                // Boxed to Long so a NULL column stays null instead of becoming 0.
                m.setPhoneBookContactId(query.isNull(columnIndexOrThrow2) ? null : Long.valueOf(query.getLong(columnIndexOrThrow2)));
                m.setName(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                m.setNumber(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                m.setFormatedNumber(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                m.setUri(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                m.setIdentifier(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                m.setTagName(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                m.setColorHexCode(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                m.setType(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                m.setFileNameVCard(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                // Stored as an integer: any nonzero value reads as true, and NULL reads as 0, that
                // is false.
                m.setShowInContacts(query.getInt(columnIndexOrThrow12) != 0);
                m.setFirstname(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                m.setLastname(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                m.setPhoneNumbersForInternal(this.typeConverter.toList(query.getString(columnIndexOrThrow15)));
                m.setFormatedNumbersForInternal(this.typeConverter.toList(query.getString(columnIndexOrThrow16)));
                m.setEmails(this.typeConverter.toList(query.getString(columnIndexOrThrow17)));
                m.setCountryCode(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                arrayList.add(m);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The argument count sets the number of slots in the pooled query; query releases it.
     */
    private List<ContactDataModel> query(String sql, Object... args) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, args.length);
        bind(acquire, args);
        return query(acquire);
    }

    /**
     * First matching row, or null when none matches.
     */
    private ContactDataModel queryOne(String sql, Object... args) {
        // All matching rows are mapped before the first is kept. With no ORDER BY, SQLite decides
        // which row comes first when several match.
        List<ContactDataModel> list = query(sql, args);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * First column of the first row as text, or null when there is no row or it holds NULL.
     */
    private String queryString(String sql, Object... args) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, args.length);
        bind(acquire, args);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Only the first column of the first row is read. Integers come back as their text
            // form, for example 12 becomes "12".
            return query.moveToFirst() && !query.isNull(0) ? query.getString(0) : null;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The whole batch runs in one transaction, so an exception on any row rolls back every row
     * inserted before it.
     */
    private void insert(EntityInsertionAdapter<ContactDataModel> adapter, Iterable<ContactDataModel> contacts) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            adapter.insert(contacts);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * handleMultiple runs the adapter's statement once per contact inside this single transaction.
     */
    private void handle(EntityDeletionOrUpdateAdapter<ContactDataModel> adapter, Iterable<ContactDataModel> contacts) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            adapter.handleMultiple(contacts);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public long returnMaxContactId() {
        // max over an empty table gives NULL, read as 0.
        String max = queryString("SELECT max(CAST(id AS BIGINT)) FROM contact");
        // Example: with ids 3 and 12, max gives "12", which parses to 12.
        return max == null ? 0 : Long.parseLong(max);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public List<ContactDataModel> fetchContact(String oldTag) {
        // parenttag is set only by updateContact(tag, newTag, colorCode), since the entity
        // adapters do not write it.
        return query("Select * from contact where parenttag = ?", oldTag);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public List<ContactDataModel> fetchContacts() {
        return query("Select * from contact");
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void delete(long contactId) {
        execute(this.__preparedStmtOfDelete, contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateContact(String tag, String newTag, String colorCode) {
        execute(this.__preparedStmtOfUpdateContact, newTag, colorCode, tag);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public List<ContactDataModel> getTagData(String tag) {
        return query("Select * from contact where tagname = ?", tag);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void delete(ContactDataModel contact) {
        // Goes through the deletion adapter, so only the contact's id is matched.
        handle(this.__deletionAdapterOfContactDataModel, Collections.singletonList(contact));
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void insertContacts(ArrayList<ContactDataModel> contact) {
        // With OR IGNORE, contacts whose id already exists are skipped and the rest are still
        // inserted.
        insert(this.__insertionAdapterOfContactDataModel, contact);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public String getTagNameOnContactNumber(String number) {
        // If several contacts share the number, the tag of the first row SQLite returns is used;
        // this returns null when none match or the tag is NULL.
        return queryString("select tagname from contact where formattednumber = ?", number);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public String getTagColorOnContactNumber(String number) {
        return queryString("select tagcolor from contact where formattednumber = ?", number);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateContact(ContactDataModel contact) {
        // UPDATE OR ABORT throws on a constraint violation and the transaction rolls back. An id
        // with no row updates nothing.
        handle(this.__updateAdapterOfContactDataModel, Collections.singletonList(contact));
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void insertContact(ContactDataModel contact) {
        insert(this.__insertionAdapterOfContactDataModel, Collections.singletonList(contact));
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateContact(List<ContactDataModel> contact) {
        handle(this.__updateAdapterOfContactDataModel, contact);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void insertContacts(List<ContactDataModel> contact) {
        insert(this.__insertionAdapterOfContactDataModel, contact);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void insertOrUpdateContacts(List<ContactDataModel> contact) {
        // With OR REPLACE, an existing row with the same id is deleted and reinserted with only
        // the 18 COLUMNS. parenttag and callnumber, which are not in that list, therefore take the
        // column defaults again.
        insert(this.__insertionAdapterOfContactDataModel_1, contact);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public String getTagNameOnContactId(long contactId) {
        return queryString("select tagname from contact where id = ?", contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public String getTagColorOnContactId(long contactId) {
        return queryString("select tagcolor from contact where id = ?", contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void deleteBatch(long[] id) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("Delete from contact where id in (");
        StringUtil.appendPlaceholders(newStringBuilder, id.length);
        newStringBuilder.append(")");
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        for (int i = 0; i < id.length; i++) {
            compileStatement.bindLong(i + 1, id[i]);
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public ContactDataModel fetchContact(List<String> numbers) {
        // The list fills both IN lists, so every number is bound twice.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        // Both IN lists have numbers.size() placeholders, and a row matches if either its
        // formattednumber or its callnumber is in the list.
        newStringBuilder.append("select * from contact where formattednumber in (");
        StringUtil.appendPlaceholders(newStringBuilder, numbers.size());
        newStringBuilder.append(") OR callnumber in (");
        StringUtil.appendPlaceholders(newStringBuilder, numbers.size());
        newStringBuilder.append(")");
        // Example: numbers ["a", "b"] become args ["a", "b", "a", "b"], so the first two fill the
        // formattednumber list and the last two fill the callnumber list.
        ArrayList<Object> args = new ArrayList<>(numbers);
        args.addAll(numbers);
        return queryOne(newStringBuilder.toString(), args.toArray());
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public ContactDataModel fetchContact(long phoneBookId) {
        // Matches the id column with the given value.
        return queryOne("select * from contact where id = ?", phoneBookId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateContact(long contactId, String newName, String newNumber, String newFormatedNumber, String newUri, String newTagName, String newColor, ArrayList<String> numberList, ArrayList<String> emailList, String newFirstName, String newLastName) {
        // The arguments follow the SQL placeholder order, not the parameter order. newNumber fills
        // both callnumber (slot 2) and number (slot 11), the two lists bind as converted text, and
        // contactId goes last to the WHERE.
        execute(this.__preparedStmtOfUpdateContact_1, newName, newNumber, newFormatedNumber, newUri, numberList, emailList, newTagName, newColor, newFirstName, newLastName, newNumber, contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void pickContactInsert(ContactDataModel pickContact) {
        insert(this.__insertionAdapterOfContactDataModel, Collections.singletonList(pickContact));
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public boolean pickedContactExists(long phoneBookId) {
        // exists yields the integer 1 or 0, which queryString returns as "1" or "0", so only "1"
        // means a row was found.
        return "1".equals(queryString("select  exists(select * from contact where id = ?)", phoneBookId));
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateContact(long phoneBookId, String editedName, String editedFormatNumber, String editedUri) {
        // Only name, formattednumber and image change; phoneBookId is bound last as the WHERE id.
        execute(this.__preparedStmtOfUpdateContact_2, editedName, editedFormatNumber, editedUri, phoneBookId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateContact(long phoneBookId, String newName, String newNumber, String newFormatedNumber, String newUri, List<String> numberList) {
        // numberList is converted to text for callnumberlist; the id binds last to the WHERE.
        execute(this.__preparedStmtOfUpdateContact_3, newName, newNumber, newFormatedNumber, newUri, numberList, phoneBookId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public ContactDataModel getContact(long contactId) {
        return queryOne("SELECT * FROM contact WHERE id = ?", contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateContactTag(long contactId, String newTag, String newColor) {
        // Sets the tag and colour on the one contact with this id; the SET values come before the
        // WHERE id.
        execute(this.__preparedStmtOfUpdateContactTag, newTag, newColor, contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateContactTag(String oldTag, String newTag, String colorCode) {
        // Renames the tag on every contact whose tagname equals oldTag and gives them all
        // colorCode.
        execute(this.__preparedStmtOfUpdateContactTag_1, newTag, colorCode, oldTag);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateTagOnContactId(long contactId, String newTag, String newColor) {
        // Runs the same kind of id-keyed tag update as updateContactTag(long, ...), through its
        // own shared statement.
        execute(this.__preparedStmtOfUpdateTagOnContactId, newTag, newColor, contactId);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public void updateTagOnNumber(String number, String newTag, String newColor) {
        // Retags every contact whose formattednumber equals number exactly.
        execute(this.__preparedStmtOfUpdateTagOnNumber, newTag, newColor, number);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public String getNameOnNumber(String number) {
        // Returns the name of the first matching row, or null when no contact has this formatted
        // number or its name is NULL.
        return queryString("select name from contact where formattednumber = ?", number);
    }

    @Override // syrono.quick.chat.call.roomDatabase.roomDao.ContactDao
    public ContactDataModel getContactOnNumber(String number, String formatedNumber) {
        // As bound, number is compared with formattednumber and formatedNumber with callnumber; a
        // match on either returns the first such row.
        return queryOne("select * from contact where formattednumber = ? OR callnumber = ?", number, formatedNumber);
    }

    /**
     * No type converters are declared for Room here, so the list is always empty; list columns are
     * converted by hand through typeConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
