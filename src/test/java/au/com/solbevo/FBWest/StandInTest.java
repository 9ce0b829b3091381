package au.com.solbevo.FBWest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import au.com.solbevo.FBWest.Data.DataManager;
import au.com.solbevo.FBWest.Data.models.AppDataModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import feedserver.FeedServer;

/**
 * Base of the tests that run the app against the stand-in feed server, serving a copy of
 * stubs/feeds that a test may change. The app's data starts empty for each test.
 */
abstract class StandInTest {
    Path feeds;
    private FeedServer server;

    @Before
    public void serveFeeds() throws IOException {
        feeds = Files.createTempDirectory("feeds");
        Path source = Paths.get("stubs/feeds");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = feeds.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(target);
                else Files.copy(file, target);
            }
        }
        server = new FeedServer(feeds.toString(), 8765).start();
        DataManager.configFileString = "http://127.0.0.1:8765/config.json";
        DataManager.Fetched.Reset();
        DataManager.Processed.Reset();
        DataManager.Inst().setData(new AppDataModel());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    void write(String path, String text) throws IOException {
        Files.write(feeds.resolve(path), text.getBytes(StandardCharsets.UTF_8));
    }

    String read(String path) throws IOException {
        return new String(Files.readAllBytes(feeds.resolve(path)), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the app and waits until the configuration, news, leagues and venues are in. */
    MainActivity startApp() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> DataManager.Processed.News() && DataManager.Processed.Leagues()
                && !DataManager.Inst().getData().getVenues().isEmpty());
        return activity;
    }
}
