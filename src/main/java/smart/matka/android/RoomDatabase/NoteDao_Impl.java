/*
 * Room's implementation of NoteDao for TitanRoomDatabase. Inserts bind each entity through an
 * EntityInsertionAdapter that turns its list into JSON with ListConverter, inside a transaction.
 * Deletes reuse one compiled shared statement each, acquired before and released after their
 * transaction. Reads return LiveData backed by ComputableLiveData. Its compute step registers a
 * weak invalidation observer the first time it runs, queries on the database's query executor and
 * is redone whenever the observed table changes.
 */
package smart.matka.android.RoomDatabase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import smart.matka.android.Models.MarketListModel;
import smart.matka.android.Models.ProfileDetailsModal;

@SuppressWarnings({"unchecked", "deprecation" })
public final class NoteDao_Impl implements NoteDao {
  // Source of every statement, transaction and the invalidation tracker used below.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfMarketDetailsListTable;

  public final EntityInsertionAdapter __insertionAdapterOfProfileDetailListTable;

  public final SharedSQLiteStatement __preparedStmtOfDeleteMarketDetailsListTable;

  public final SharedSQLiteStatement __preparedStmtOfDeleteProfiledetailList;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarketDetailsListTable = new EntityInsertionAdapter<MarketDetailsListTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset id into NULL: an entity with id 0 gets a new rowid, while id
        // 5 replaces row 5 under OR REPLACE.
        return "INSERT OR REPLACE INTO `MarketDetailsListTable`(`id`,`LiveMarketList`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MarketDetailsListTable value) {
        stmt.bindLong(1, value.id);
        final String _tmp;
        // A null converter result is bound as SQL NULL, because bindString rejects null.
        _tmp = ListConverter.fromArrayListServiceMarketList(value.getMarketListModels());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__insertionAdapterOfProfileDetailListTable = new EntityInsertionAdapter<ProfileDetailListTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProfileDetailListTable`(`id`,`LiverService`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileDetailListTable value) {
        // Same binding as the market adapter, writing the JSON into the LiverService column.
        stmt.bindLong(1, value.id);
        final String _tmp;
        _tmp = ListConverter.fromArrayListService(value.getProfileDetailsModals());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // The delete is compiled once and the same statement is handed out whenever it is free, so
    // repeated deletes skip recompiling.
    this.__preparedStmtOfDeleteMarketDetailsListTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from MarketDetailsListTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProfiledetailList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete  from ProfileDetailListTable ";
        return _query;
      }
    };
  }

  @Override
  public void InsertMarketDetails(MarketDetailsListTable marketListModels) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMarketDetailsListTable.insert(marketListModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void InsertProfileDetailList(ProfileDetailListTable profileDetailListTables) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileDetailListTable.insert(profileDetailListTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int DeleteMarketDetailsListTable() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMarketDetailsListTable.acquire();
    __db.beginTransaction();
    try {
      // Returns the rows removed, for example 1 when one snapshot row existed and 0 on an empty
      // table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMarketDetailsListTable.release(_stmt);
    }
  }

  @Override
  public int DeleteProfiledetailList() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProfiledetailList.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProfiledetailList.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MarketDetailsListTable>> getMarketDetailsList() {
    final String _sql = "Select * from MarketDetailsListTable";
    // Zero bind arguments; the query object stays with the LiveData and is returned to Room's pool
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MarketDetailsListTable>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<MarketDetailsListTable> compute() {
        // The observer is created on the first compute only, and held weakly by the tracker, so it
        // does not keep this LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("MarketDetailsListTable") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() makes ComputableLiveData run compute again and post the new list, so
              // any write to MarketDetailsListTable reaches observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are found by name once per query; getColumnIndexOrThrow throws if the
          // column is missing.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfMarketListModels = _cursor.getColumnIndexOrThrow("LiveMarketList");
          final List<MarketDetailsListTable> _result = new ArrayList<MarketDetailsListTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MarketDetailsListTable _item;
            final List<MarketListModel> _tmpMarketListModels;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMarketListModels);
            // Each row's JSON is rebuilt into a list, and the id is assigned after construction
            // because the constructor takes only the list.
            _tmpMarketListModels = ListConverter.fromArrayListServiceMarketList(_tmp);
            _item = new MarketDetailsListTable(_tmpMarketListModels);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even if decoding a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room's pool when this object is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<ProfileDetailListTable>> getprofiledetailslist() {
    final String _sql = "Select * from ProfileDetailListTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same pattern as getMarketDetailsList, watching ProfileDetailListTable and decoding the
    // LiverService column with fromStringService.
    return new ComputableLiveData<List<ProfileDetailListTable>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<ProfileDetailListTable> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProfileDetailListTable") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfProfileDetailsModals = _cursor.getColumnIndexOrThrow("LiverService");
          final List<ProfileDetailListTable> _result = new ArrayList<ProfileDetailListTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileDetailListTable _item;
            final List<ProfileDetailsModal> _tmpProfileDetailsModals;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfProfileDetailsModals);
            _tmpProfileDetailsModals = ListConverter.fromStringService(_tmp);
            _item = new ProfileDetailListTable(_tmpProfileDetailsModals);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
