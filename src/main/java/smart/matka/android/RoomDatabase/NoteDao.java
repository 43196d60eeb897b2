/*
 * Room DAO for the two snapshot tables. It declares replace-on-conflict inserts, delete-all
 * queries that return the number of rows removed, and observable reads. RoomViewModel pairs each
 * delete with an insert so only the newest snapshot stays.
 */
package smart.matka.android.RoomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NoteDao
{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void InsertMarketDetails(MarketDetailsListTable marketListModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void InsertProfileDetailList(ProfileDetailListTable profileDetailListTables);

    @Query("Delete from MarketDetailsListTable")
    int DeleteMarketDetailsListTable();

    @Query("Delete  from ProfileDetailListTable ")
    int DeleteProfiledetailList();

    /**
     * The LiveData reruns this query on Room's query executor whenever the table changes, so
     * observers get the full new list.
     */
    @Query("Select * from MarketDetailsListTable")
    LiveData<List<MarketDetailsListTable>> getMarketDetailsList();

    @Query("Select * from ProfileDetailListTable")
    LiveData<List<ProfileDetailListTable>> getprofiledetailslist();
}
