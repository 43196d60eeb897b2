/*
 * Robolectric tests that drive the game screens against the server ServerTest starts, signing in
 * with "1" before each test. Helpers open a screen, lay out a RecyclerView so its rows exist, read
 * text from a row, write an edited copy of the server's data file, and follow the intent a click
 * started into the next screen. The tests check that market rows route by status, that chart,
 * history and pull-to-refresh work, that the wheel lands on the winning number and the profile
 * reaches Room, and that a star line market opens each bet type with its ids.
 */
package smart.matka.android.Activity;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Consumer;

import smart.matka.android.BettingFramgnet.*;
import smart.matka.android.Fragments.RouttetFragment;
import smart.matka.android.R;
import smart.matka.android.RoomDatabase.ListConverter;
import smart.matka.android.RoomDatabase.TitanRoomDatabase;
import smart.matka.android.ServerTest;
import smart.matka.android.Utility.GameNumberList;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest extends ServerTest {

    @Before
    public void signIn() {
        signIn("1");
    }

    /**
     * setup() runs create, start, resume and makes the view visible, so the screen's network calls
     * have already started when this returns.
     */
    static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static View row(RecyclerView list, int position) {
        // An unmeasured RecyclerView has no children and findViewHolderForAdapterPosition returns
        // null; an exact 1000 by 1000 layout binds the rows that fit, and positions outside that
        // box still give null.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static Path data(Consumer<JsonObject> change) throws Exception {
        // Parses DATA as UTF-8 JSON, lets change edit the object, and writes the result to a new
        // temp file removed when the JVM exits, leaving DATA itself untouched.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(DATA), "UTF-8")).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes("UTF-8"));
        return file;
    }

    static Intent started() {
        // Pops the next intent the shadow application recorded; it is null when nothing was
        // started, which the market test uses to prove a click opened no screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends android.app.Activity> T next(Class<T> screen) {
        Intent intent = started();
        // The target class is checked before the screen is built from that same intent, so its
        // extras reach the new activity as in a real launch.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void marketRowsOpenTheGamesOrShakeByStatus() {
        PlayGaliDeshawarActivity play = open(PlayGaliDeshawarActivity.class);
        // waitFor polls because the market list arrives asynchronously; the adapter exists only
        // after the answer is bound.
        waitFor(() -> play.adapter != null);
        assertEquals("10 ka 900", play.txt_delhirate.getText().toString());
        // Each entry is market name, shown status and market id; for example row 1 shows
        // "Deshawar" and "Close" and must open the games screen with status "Close", id "2" and
        // name "Deshawar".
        String[][] shown = {{"Gali", "active", "1"}, {"Deshawar", "Close", "2"}};
        for (int i = 0; i < 2; i++) {
            View row = row(play.recycleViewGaliDwshawar, i);
            assertEquals(asList(shown[i][0], shown[i][1]), asList(text(row, R.id.txtMarketName), text(row, R.id.txtMarketStatus)));
            row.findViewById(R.id.game_list_linear_layout).performClick();
            GalideshawarGamesCateActivity games = next(GalideshawarGamesCateActivity.class);
            assertEquals(asList(shown[i][1], shown[i][2], shown[i][0]), asList(games.marketStatus, games.marketId, games.marketName));
        }
        // The third row must start nothing when clicked; instead it animates and vibrates for 500
        // ms.
        View betting = row(play.recycleViewGaliDwshawar, 2);
        betting.findViewById(R.id.game_list_linear_layout).performClick();
        assertNull(started());
        assertNotNull(betting.getAnimation());
        assertEquals(500, shadowOf(play.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void chartHistoriesAndPullToRefresh() throws Exception {
        PlayGaliDeshawarActivity play = open(PlayGaliDeshawarActivity.class);
        waitFor(() -> play.adapter != null);
        // Row 1 is market "2", so its graph icon must pass that id to ChartActivity.
        row(play.recycleViewGaliDwshawar, 1).findViewById(R.id.img_graph).performClick();
        assertEquals("2", next(ChartActivity.class).marketId);
        play.historyGaliDeshawar.performClick();
        next(GaliDeshawarBidHistoryActivity.class);
        play.galiDeshawarWinningHistory.performClick();
        next(GaliDeshawarWinningHistoryActivity.class);

        // Restarts the server on edited data: a new rate, and the first market removed so the
        // refreshed list drops from three rows to two.
        startServer(data(d -> {
            d.addProperty("delhiRate", "10 ka 950");
            d.getAsJsonArray("markets").remove(0);
        }));
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // is read by reflection and called as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(play.swipeRefreshLayout)).onRefresh();
        waitFor(() -> play.txt_delhirate.getText().toString().equals("10 ka 950"));
        assertEquals(2, play.adapter.getItemCount());
    }

    @Test
    public void wheelStopsAtTheWinningNumberAndPlayOpensTheRoulette() {
        SpinnerGameActivity spinner = open(SpinnerGameActivity.class);
        // Waits until the wheel has started turning.
        waitFor(() -> spinner.luckyWheelView.getRotation() != 0);
        // Advances the main looper five seconds so the spin animation completes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        int segment = 0;
        while (!spinner.data.get(segment).topText.equals("7")) segment++;
        // The final rotation plus the segment's start angle must be a multiple of 360 within 0.01;
        // for example with 10 segments and "7" at index 3, a rotation of 252 gives 252 + 108 =
        // 360.
        assertEquals(0, (spinner.luckyWheelView.getRotation() + segment * 360f / spinner.data.size()) % 360, 0.01);
        spinner.btnPlayNow.performClick();
        ReplaceActivity replace = next(ReplaceActivity.class);
        assertEquals(RouttetFragment.class, replace.getSupportFragmentManager().findFragmentById(R.id.replaceMainActivity).getClass());

        // The wallet text comes from the profile answer loaded by the same screen.
        waitFor(() -> spinner.wallet_balanceToolbar.getText().toString().equals("₹250"));
        String[] stored = new String[1];
        // Polls Room directly because the profile snapshot is written asynchronously; the
        // one-element array carries the read text out of the lambda.
        waitFor(() -> {
            Cursor row = TitanRoomDatabase.titanRoomInstance.getOpenHelper().getReadableDatabase().query("select LiverService from ProfileDetailListTable");
            stored[0] = row.moveToFirst() ? row.getString(0) : null;
            row.close();
            return stored[0] != null;
        });
        // The stored column is JSON text; ListConverter turns it back into a list whose first
        // entry must carry the server's mobile number.
        assertEquals("9876543210", ListConverter.fromStringService(stored[0]).get(0).getMobileNumber());
    }

    @Test
    public void starLineMarketOpensItsCategoryAndEachBetType() {
        // Clears the shared list so the later size check of 10 counts only numbers loaded by this
        // category screen.
        GameNumberList.setGameNumberList(new ArrayList<>());
        StarLineWinningHistoryActivity markets = open(StarLineWinningHistoryActivity.class);
        waitFor(() -> markets.adapter != null);
        View row = row(markets.recyclerView, 1);
        assertEquals("11:00 AM", text(row, R.id.rowText2));
        row.performClick();
        StarLineCategoryActivity category = next(StarLineCategoryActivity.class);
        assertEquals(asList("2", "11:00 AM", "Close"), asList(category.marketId, category.bettingTimeStarLine, category.bettingStatusStartLine));
        waitFor(() -> GameNumberList.getGameNumberList().size() == 10);

        int[] images = {R.id.imgstarLineSingelDigite, R.id.imgstarLineSinglePana, R.id.imgstarLineDoublePana, R.id.imgstarLineTriplePana};
        Class<?>[] bets = {SingleDigitFragmentAlt.class, SinglePanaFragmentAlt.class, DoublePanaFragmentAlt.class, TriplePanaFragmentAlt.class};
        // Each pair is the typeId extra on ReplaceActivity and the gameId the bet fragment
        // receives; for example the single pana image sends typeId "5" and gameId "3".
        String[][] types = {{"3", "1"}, {"5", "3"}, {"6", "4"}, {"7", "5"}};
        for (int i = 0; i < 4; i++) {
            category.findViewById(images[i]).performClick();
            ReplaceActivity replace = next(ReplaceActivity.class);
            assertEquals(types[i][0], replace.getIntent().getStringExtra("typeId"));
            // The cast requires all four bet fragment classes to extend SingleDigitFragmentAlt.
            SingleDigitFragmentAlt bet = (SingleDigitFragmentAlt) replace.getSupportFragmentManager().findFragmentById(R.id.replaceMainActivity);
            assertEquals(bets[i], bet.getClass());
            assertEquals(asList("2", types[i][1], "11:00 AM", "starLineMarket"), asList(bet.marketId, bet.gameId, bet.bettingTimeStarLine, bet.status));
            String shown = text(bet.getView(), R.id.betFormText);
            // Skips the 10-character "\nnumbers: " label; only the single digit screen lists the
            // digits 0 to 9, and the pana screens show an empty list.
            assertEquals(i == 0 ? "0 1 2 3 4 5 6 7 8 9" : "", shown.substring(shown.indexOf("\nnumbers: ") + 10));
        }
    }
}
