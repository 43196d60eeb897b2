/*
 * Checks under Robolectric that RoomViewModel keeps a single stored snapshot per table. Each test
 * inserts two lists parsed from JSON, one after the other. It then observes the view model's
 * LiveData until it shows one row holding the second list, and reads fields from that row. The
 * static database instance is cleared before each test, so the view model does not pick up one
 * built for an earlier test's Application.
 */
package smart.matka.android.RoomDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static smart.matka.android.ServerTest.waitFor;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Predicate;
import java.util.concurrent.atomic.AtomicReference;

import smart.matka.android.Models.MarketListModel;
import smart.matka.android.Models.ProfileDetailsModal;

@RunWith(RobolectricTestRunner.class)
public class RoomViewModelTest {

    Application app = RuntimeEnvironment.getApplication();
    RoomViewModel model;

    @Before
    public void open() {
        // Nulling the static instance lets the database be built again for this test rather than
        // reused from a previous one.
        TitanRoomDatabase.titanRoomInstance = null;
        model = new RoomViewModel(app);
    }

    /**
     * The TypeToken carries the element type that erasure would otherwise lose, so Gson builds
     * MarketListModel or ProfileDetailsModal objects rather than maps.
     */
    static <T> List<T> list(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /**
     * observeForever needs no lifecycle owner. waitFor pumps the main looper until the newest
     * value passes the predicate, or fails after 5 s. Earlier values, such as the first insert's
     * snapshot, are overwritten in seen and never tested.
     */
    static <T> List<T> latest(LiveData<List<T>> data, Predicate<List<T>> done) {
        AtomicReference<List<T>> seen = new AtomicReference<>();
        data.observeForever(seen::set);
        // The null check comes first because LiveData may not have delivered anything yet, and the
        // predicate dereferences the list.
        waitFor(() -> seen.get() != null && done.test(seen.get()));
        return seen.get();
    }

    @Test
    public void marketListInsertReplacesTheEarlierSnapshot() {
        TypeToken<List<MarketListModel>> type = new TypeToken<List<MarketListModel>>() {};
        // The first snapshot holds one market and the second holds two, so a single row with two
        // markets shows the second replaced the first rather than being added beside it.
        model.InsertMarketDetailListTable(new MarketDetailsListTable(list("[{\"marketId\":\"1\",\"marketName\":\"Old\"}]", type)));
        model.InsertMarketDetailListTable(new MarketDetailsListTable(list(
                "[{\"marketId\":\"2\",\"marketName\":\"Gali\",\"marketActiveStatus\":\"active\"},{\"marketId\":\"3\"}]", type)));
        // Requiring exactly one row rules out an append, which would leave two rows; requiring two
        // markets rules out the first snapshot still showing.
        List<MarketDetailsListTable> rows = latest(model.getmAllMarketList(),
                r -> r.size() == 1 && r.get(0).marketListModels.size() == 2);
        MarketListModel first = rows.get(0).getMarketListModels().get(0);
        assertEquals("Gali", first.getMarketName());
        assertEquals("active", first.getMarketActiveStatus());
        // Also shows the database is kept in a file named Titanmatka, not only in memory.
        assertTrue(app.getDatabasePath("Titanmatka").exists());
    }

    @Test
    public void profileInsertReplacesTheEarlierSnapshot() {
        TypeToken<List<ProfileDetailsModal>> type = new TypeToken<List<ProfileDetailsModal>>() {};
        model.InsertProfileDetailList(new ProfileDetailListTable(list("[{\"memberId\":\"1\",\"walletBalance\":\"10\"}]", type)));
        // Same member, with balance 10 and then 250; only a row showing 250 ends the wait.
        model.InsertProfileDetailList(new ProfileDetailListTable(list("[{\"memberId\":\"1\",\"walletBalance\":\"250\"}]", type)));
        List<ProfileDetailListTable> rows = latest(model.getprofiledetailslist(),
                r -> r.size() == 1 && "250".equals(r.get(0).profileDetailsModals.get(0).getWalletBalance()));
        assertEquals("1", rows.get(0).getProfileDetailsModals().get(0).getMemberId());
    }
}
