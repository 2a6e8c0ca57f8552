/*
 * Supplies Room with the SQLite open helper, the schema at version 9 and the DAO instances.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates the tables, drops them for a
 * destructive migration, passes lifecycle events to the builder's callbacks and checks an existing
 * schema against TABLES. TABLES is the one list of table and column names shared by validation,
 * dropping, clearing and the invalidation tracker, so it must change together with the CREATE
 * statements. Each DAO is built on first request and then reused.
 */
package syrono.quick.chat.call.roomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao;
import syrono.quick.chat.call.roomDatabase.roomDao.CallLogDao_Impl;
import syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao;
import syrono.quick.chat.call.roomDatabase.roomDao.CallNoteDao_Impl;
import syrono.quick.chat.call.roomDatabase.roomDao.ContactDao;
import syrono.quick.chat.call.roomDatabase.roomDao.ContactDao_Impl;
import syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao;
import syrono.quick.chat.call.roomDatabase.roomDao.ReminderDao_Impl;
import syrono.quick.chat.call.roomDatabase.roomDao.SpeedDialerDao;
import syrono.quick.chat.call.roomDatabase.roomDao.SpeedDialerDao_Impl;
import syrono.quick.chat.call.roomDatabase.roomDao.TagDao;
import syrono.quick.chat.call.roomDatabase.roomDao.TagDao_Impl;

/**
 * Room database for the six DAOs, loaded by Room.databaseBuilder through reflection. The tables
 * carry the names and columns that the DAO impls' SQL uses. List columns hold JSON text written
 * by TypeConverter.
 */
public final class MyDatabase_Impl extends MyDatabase {
    /**
     * This hash is written into room_master_table when the tables are created and is passed to
     * RoomOpenHelper as both the identity hash and the legacy hash. A file whose stored hash
     * differs from it makes RoomOpenHelper fail the open.
     */
    private static final String IDENTITY_HASH = "5b0e5d3f7a9c41e2b8d6a1f0c3e7d924";

    /**
     * Table name followed by its columns, in the order of the CREATE statements below. Used to
     * check an existing schema.
     */
    private static final String[][] TABLES = {
            {"calllog", "id", "profilePic", "date", "contactname", "request_id", "call_numbers", "tagname", "direction", "number", "inContact", "contact", "tagcolor", "callnumber"},
            {"contact", "id", "phoneBookContactId", "name", "number", "formattednumber", "image", "identifier", "tagname", "tagcolor", "type", "fileNameVCard", "showInContacts", "fname", "lname", "callnumberlist", "formatedNumbersForInternal", "emaillist", "countryCode", "parenttag", "callnumber"},
            {"Tag", "tagId", "tagName", "tagColorCode", "orderIndex"},
            {"SpeedDialer", "id", "phoneNumbersForInternal", "contactName", "contactId", "visible"},
            {"tblnote", "id", "contact_id", "type", "note", "date"},
            {"reminder", "id", "reminderDate", "contactId", "contactName", "profilePic", "phoneNumbersForDisplay"}
    };

    /**
     * Each DAO field is volatile, so a DAO built under the lock in its getter is seen fully built
     * by threads that read the field without the lock.
     */
    private volatile CallLogDao _callLogDao;
    private volatile ContactDao _contactDao;
    private volatile TagDao _tagDao;
    private volatile SpeedDialerDao _speedDialerDao;
    private volatile CallNoteDao _callNoteDao;
    private volatile ReminderDao _reminderDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Version 9 is compared with the file's user_version. An older file goes through the
        // builder's migrations, or through dropAllTables and createAllTables when destructive
        // fallback is allowed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The calllog columns contact, tagcolor and callnumber and the contact columns
                // parenttag and callnumber are written only by DAO queries; no model field maps
                // to them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `calllog` (`id` INTEGER NOT NULL, `profilePic` TEXT, `date` INTEGER, `contactname` TEXT, `request_id` TEXT, `call_numbers` TEXT NOT NULL, `tagname` TEXT, `direction` TEXT, `number` TEXT, `inContact` INTEGER NOT NULL, `contact` TEXT, `tagcolor` TEXT, `callnumber` TEXT, PRIMARY KEY(`id`))");
                // contact ids come from SQLite's AUTOINCREMENT sequence, whereas calllog's insert
                // always binds an id of its own.
                db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneBookContactId` INTEGER, `name` TEXT, `number` TEXT, `formattednumber` TEXT, `image` TEXT, `identifier` TEXT, `tagname` TEXT, `tagcolor` TEXT, `type` TEXT, `fileNameVCard` TEXT, `showInContacts` INTEGER NOT NULL, `fname` TEXT, `lname` TEXT, `callnumberlist` TEXT NOT NULL, `formatedNumbersForInternal` TEXT NOT NULL, `emaillist` TEXT NOT NULL, `countryCode` TEXT, `parenttag` TEXT, `callnumber` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Tag` (`tagId` INTEGER NOT NULL, `tagName` TEXT, `tagColorCode` TEXT, `orderIndex` INTEGER, PRIMARY KEY(`tagId`))");
                // SpeedDialer's key is TEXT, so its id is not an alias of the rowid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SpeedDialer` (`id` TEXT NOT NULL, `phoneNumbersForInternal` TEXT NOT NULL, `contactName` TEXT, `contactId` TEXT, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps the tblnote entry in sqlite_sequence that CallNoteDao.getIndex reads.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tblnote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_id` TEXT, `type` TEXT, `note` TEXT, `date` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`id` INTEGER NOT NULL, `reminderDate` INTEGER, `contactId` TEXT, `contactName` TEXT, `profilePic` TEXT, `phoneNumbersForDisplay` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the single row keyed 42 rather than adding another,
                // and RoomOpenHelper reads this hash back on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the tables in TABLES are dropped. room_master_table stays, and the
                // createAllTables that follows a destructive migration overwrites its hash.
                for (String[] table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
                // The callbacks hear of the destructive migration only after every table is gone.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                // The connection is stored and the invalidation tracker is set up on it before any
                // builder callback's onOpen runs.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers before migrations run. None of the tables in TABLES
                // is an FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Compares column names only; a missing table reads as having no columns.
                for (String[] table : TABLES) {
                    // RoomOpenHelper runs this check after migrations, and a false result stops
                    // the open with the message below. Example: if a migration leaves calllog
                    // without callnumber, 13 names are expected but 12 are found, so the check
                    // fails at calllog before later tables are read. An extra column fails the
                    // check too.
                    final TableInfo _existing = TableInfo.read(db, table[0]);
                    // subList(1, length) skips the table name at index 0.
                    final Set<String> _expected = new HashSet<>(Arrays.asList(table).subList(1, table.length));
                    if (!_expected.equals(_existing.columns.keySet())) {
                        return new RoomOpenHelper.ValidationResult(false, table[0] + "\n Expected columns: " + _expected + "\n Found:\n" + _existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // A null name in the config gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps stay empty. The tracker watches
        // exactly the table names in TABLES.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        final String[] _tables = new String[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            _tables[i] = TABLES[i][0];
        }
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tables);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction, so a failure leaves every table unchanged.
            super.beginTransaction();
            for (String[] table : TABLES) {
                _db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, the WAL checkpoint and VACUUM give back file space.
            // VACUUM is skipped when an outer transaction is still open, because SQLite rejects it
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room checks that every converter class listed here was supplied to the builder. An empty
        // list asks for none.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(CallLogDao.class, CallLogDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(SpeedDialerDao.class, SpeedDialerDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(CallNoteDao.class, CallNoteDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ReminderDao.class, ReminderDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migrations, so version changes rely only on the builder's migrations
        // or on destructive fallback.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public CallLogDao contactCallLogDao() {
        // Double-checked locking: the unlocked read keeps later calls cheap, and the second check
        // inside synchronized stops two threads from each building a DAO. The other getters repeat
        // this pattern, each locking on this database.
        if (_callLogDao == null) {
            synchronized (this) {
                if (_callLogDao == null) {
                    _callLogDao = new CallLogDao_Impl(this);
                }
            }
        }
        return _callLogDao;
    }

    @Override
    public ContactDao contactDao() {
        if (_contactDao == null) {
            synchronized (this) {
                if (_contactDao == null) {
                    _contactDao = new ContactDao_Impl(this);
                }
            }
        }
        return _contactDao;
    }

    @Override
    public TagDao tagDao() {
        if (_tagDao == null) {
            synchronized (this) {
                if (_tagDao == null) {
                    _tagDao = new TagDao_Impl(this);
                }
            }
        }
        return _tagDao;
    }

    @Override
    public SpeedDialerDao speedDialDao() {
        if (_speedDialerDao == null) {
            synchronized (this) {
                if (_speedDialerDao == null) {
                    _speedDialerDao = new SpeedDialerDao_Impl(this);
                }
            }
        }
        return _speedDialerDao;
    }

    @Override
    public CallNoteDao callNoteDao() {
        if (_callNoteDao == null) {
            synchronized (this) {
                if (_callNoteDao == null) {
                    _callNoteDao = new CallNoteDao_Impl(this);
                }
            }
        }
        return _callNoteDao;
    }

    @Override
    public ReminderDao reminderDao() {
        if (_reminderDao == null) {
            synchronized (this) {
                if (_reminderDao == null) {
                    _reminderDao = new ReminderDao_Impl(this);
                }
            }
        }
        return _reminderDao;
    }
}
