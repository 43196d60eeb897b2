/*
 * Room's open helper for this database: on a fresh file it creates both tables, their id indexes
 * and Room's master table, and on each open it checks that the tables on disk match the expected
 * columns and indexes before Room uses them. The invalidation tracker watches both tables for
 * observers, clearAllTables empties them in one transaction and then compacts the file, and
 * noteDao builds the single NoteDao on first request.
 */
package smart.matka.android.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's generated database for TitanRoomDatabase: schema version 1 with the two snapshot tables,
 * each the key id and one JSON text column, with a unique index on id.
 */
@SuppressWarnings({"unchecked", "deprecation" })
public final class TitanRoomDatabase_Impl extends TitanRoomDatabase {
  // volatile so the unlocked null check in noteDao sees a fully built DAO published by another
  // thread.
  public volatile NoteDao _noteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id is NOT NULL and AUTOINCREMENT, so new rows get rising ids; the JSON text column
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MarketDetailsListTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LiveMarketList` TEXT)");
        // The index name must match the "index_" + table + "_id" name that onValidateSchema
        // builds, or validation fails.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MarketDetailsListTable_id` ON `MarketDetailsListTable` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileDetailListTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `LiverService` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ProfileDetailListTable_id` ON `ProfileDetailListTable` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the string passed to RoomOpenHelper below; a file whose stored hash
        // differs is rejected on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '811576d415ce91fae9d28f822311deb4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `MarketDetailsListTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileDetailListTable`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added to the database builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database and invalidation tracker are set up before user callbacks run, so work done
        // in those callbacks already has both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each pair is a table name and its one text column; the two tables differ only in these
        // names, so one template builds the expected schema for both.
        final String[][] _tables = {{"MarketDetailsListTable", "LiveMarketList"}, {"ProfileDetailListTable", "LiverService"}};
        for (String[] _table : _tables) {
          final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(2);
          // id is INTEGER, not null, primary key position 1; the text column is nullable with
          // position 0, meaning outside the key.
          _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
          _columns.put(_table[1], new TableInfo.Column(_table[1], "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
          final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(1);
          _indices.add(new TableInfo.Index("index_" + _table[0] + "_id", true, Arrays.asList("id")));
          final TableInfo _info = new TableInfo(_table[0], _columns, _foreignKeys, _indices);
          // TableInfo.read inspects the real table, and equals compares columns, foreign keys and
          // indices, so an extra or missing index also fails.
          final TableInfo _existing = TableInfo.read(_db, _table[0]);
          if (! _info.equals(_existing)) {
            // The first mismatch ends the check; for example a ProfileDetailListTable without
            // LiverService yields a message naming that table with the expected and found schemas.
            return new RoomOpenHelper.ValidationResult(false, _table[0] + "(smart.matka.android.RoomDatabase." + _table[0] + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "811576d415ce91fae9d28f822311deb4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The actual helper comes from the factory Room was configured with.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Registering both names lets observed queries on these tables be notified after writes; there
    // are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MarketDetailsListTable","ProfileDetailListTable");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction covers both deletes, so either both tables are emptied or neither.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MarketDetailsListTable`");
      _db.execSQL("DELETE FROM `ProfileDetailListTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction whatever happened; the checkpoint flushes the write-ahead log,
      // and VACUUM, which SQLite cannot run inside a transaction, runs only when no outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    // Double-checked locking: the fast path skips the lock once built, and the second check inside
    // stops two threads from each making a DAO.
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }
}
