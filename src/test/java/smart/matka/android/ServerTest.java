package smart.matka.android;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import smart.matka.android.Connection.AppConfig;
import smart.matka.android.RoomDatabase.TitanRoomDatabase;
import smart.matka.server.MatkaServer;

/**
 * Starts the server stand-in on a free loopback port for each test and points AppConfig at it.
 */
public abstract class ServerTest {

    public static final Path DATA = Paths.get("stubs/smart/matka/server/data.json");

    public MatkaServer server;

    @Before
    public void startServer() {
        startServer(DATA);
        // The database singleton outlives each test's Application; build it anew for this one.
        TitanRoomDatabase.titanRoomInstance = null;
        // So does the view-model factory's, which would hand DataViewModel an earlier test's member.
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void startServer(Path data) {
        if (server != null) server.stop();
        server = MatkaServer.start(0, data);
        AppConfig.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static void signIn(String memberId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("CustomerDetails", Context.MODE_PRIVATE)
                .edit().putString("CustomerId", memberId).putString("CustomerStatus", "active").commit();
    }

    /** Runs the main looper until the condition holds: the answers come back on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 5 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
