package support;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.obwhatsapp.yo.yo;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

// The host's part: an Activity of its own that hands itself to the add-on.
public class Host {
    public static class HostActivity extends Activity {
    }

    public static Activity start() {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        yo.setCtx(activity);
        return activity;
    }

    // Runs the main looper until done holds, for work that other threads hand back to it.
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
