/*
 * Runs MainActivity under Robolectric, prints logcat to standard output, then calls the bridge
 * methods listed in the system property calls. Entries are separated by semicolons, and each is a
 * method name followed by space-separated String arguments. For example, "_sdkLoginToServer Nick
 * 7" invokes _sdkLoginToServer("Nick", "7") on the bridge instance by reflection.
 */
package vn.garbefen.danhtuong.truyenky;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The host: launches MainActivity, then calls the bridge by name as Unity does (see README). */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isBlank()) continue;
            String[] words = call.trim().split(" +");
            Object[] args = Arrays.copyOfRange(words, 1, words.length);
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            MainActivity.class.getMethod(words[0], types).invoke(MainActivity.getInstance(), args);
        }
    }
}
