package smart.matka.android.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.List;

import smart.matka.android.Models.MarketListModel;

@Entity(indices = {@Index(value = {"id"},
        unique = true)})
public class MarketDetailsListTable
{
    // An id of 0 is inserted as NULL through nullif in the DAO, so SQLite assigns the next id; a
    // nonzero id replaces that row.
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;
    @ColumnInfo(name = "LiveMarketList")
    public List<MarketListModel> marketListModels = null;

    public MarketDetailsListTable(List<MarketListModel> marketListModels)
    {
        this.marketListModels = marketListModels;
    }

    public List<MarketListModel> getMarketListModels()
    {
        return marketListModels;
    }

}
