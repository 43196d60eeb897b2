/*
 * AndroidViewModel that gives screens the cached market and profile lists kept in the Room
 * database. Each write runs in the background and replaces a table's contents by deleting every
 * row and then inserting the new one. Reads return LiveData from NoteDao that updates when those
 * tables change.
 */
package smart.matka.android.RoomDatabase;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class RoomViewModel extends AndroidViewModel
{
    public String TAG = getClass().getSimpleName();

    public NoteDao noteDao;
    public LiveData<List<MarketDetailsListTable>> mAllMarketList;
    public LiveData<List<ProfileDetailListTable>> mAllProfileDetails;

    public TitanRoomDatabase noteDB;

    @SuppressLint("NewApi")
    public RoomViewModel(Application application)
    {
        super(application);
        // All callers share the single TitanRoomDatabase instance, built from the application
        // context.
        noteDB = TitanRoomDatabase.getTitanRoomDatabase(application);
        noteDao = noteDB.noteDao();
        mAllMarketList = noteDao.getMarketDetailsList();
    }

    public void InsertMarketDetailListTable(final MarketDetailsListTable marketDetailsListTable)
    {
        AsyncTask.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // AsyncTask.execute uses the serial executor, so calls apply in order. The delete
                // and the insert are separate transactions, so an observer may briefly receive an
                // empty list.
                noteDao.DeleteMarketDetailsListTable();
                noteDao.InsertMarketDetails(marketDetailsListTable);
            }
        });
    }

    public LiveData<List<MarketDetailsListTable>> getmAllMarketList()
    {
        // Each call makes a new LiveData query and overwrites the field, so callers must observe
        // the returned object rather than one obtained earlier.
        mAllMarketList = noteDao.getMarketDetailsList();
        return mAllMarketList;
    }

    public void InsertProfileDetailList(final ProfileDetailListTable profileDetailListTable)
    {
        AsyncTask.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Same delete-then-insert order as the market table, so only the newest profile
                // snapshot remains.
                noteDao.DeleteProfiledetailList();
                noteDao.InsertProfileDetailList(profileDetailListTable);
            }
        });
    }

    public LiveData<List<ProfileDetailListTable>> getprofiledetailslist()
    {
        mAllProfileDetails = noteDao.getprofiledetailslist();
        return mAllProfileDetails;
    }
}
