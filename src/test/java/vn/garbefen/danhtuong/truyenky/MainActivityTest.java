/*
 * Drives MainActivity, the Unity bridge, under Robolectric against the SDK stubs and reads every
 * outcome from logcat. Tag Unity holds messages sent to the scene, GameSdk and Tracking hold SDK
 * calls, and toUnity carries bridge notes such as onPaymentSuccess. Each test builds a fresh
 * activity after clearing the bridge singleton, the session and the paid flag, since those statics
 * outlive a single test.
 */
package vn.garbefen.danhtuong.truyenky;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.game.sdk.comon.config.AuthenConfigs;
import com.game.sdk.comon.config.GameConfigs;
import com.game.sdk.comon.game.GameSdk;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity bridge;

    @Before
    public void start() {
        MainActivity.Instance = null;
        AuthenConfigs.getInstance().setAccessToken(null);
        GameConfigs.getInstance().setUser(null);
        GameSdk.paid = false;
        // setup() runs create, start and resume and makes the window visible, so getInstance below
        // returns the bridge made for this activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        bridge = MainActivity.getInstance();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    private static AlertDialog screen() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Types the account into the dialog's view, which is its EditText, and presses the positive
     * button. It then idles the main looper so the click's callbacks finish before the test reads
     * the logs.
     */
    private static void signIn(String account) {
        ((EditText) shadowOf(screen()).getView()).setText(account);
        screen().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the session at call time, so with account alice, user id 1 and token t it gives
     * "SDKControl.OnLoginCallback: alice,1,t".
     */
    private static String loginSent(String account) {
        return "SDKControl.OnLoginCallback: " + account + "," + GameConfigs.getInstance().getUser().getId() + ","
                + AuthenConfigs.getInstance().getAccessToken();
    }

    @Test
    public void startedActivityShowsThePlayerAndTheBridgeIsShared() {
        assertSame(controller.get(), UnityPlayer.currentActivity);
        assertTrue(controller.get().<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0) instanceof UnityPlayer);
        assertSame(bridge, MainActivity.getInstance());
    }

    @Test
    public void initSetsVietnameseAndHandsActivityCallbacksToTheSdk() {
        bridge._sdkInit();
        assertEquals("vi", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        shadowOf(controller.get()).callOnActivityResult(5, -1, null);
        controller.windowFocusChanged(false).pause().stop().destroy();
        // subList(1, 4) skips the first GameSdk entry, which comes before the forwarded callbacks,
        // and expects result, focus and destroy in that order.
        assertEquals(List.of("onActivityResult 5 -1", "onWindowFocusChanged false", "onDestroy"),
                logs("GameSdk").subList(1, 4));
    }

    @Test
    public void loginShowsTheScreenOnlyWithoutASession() {
        bridge._sdkLogin();
        AlertDialog first = screen();
        signIn("alice");
        // With a session stored, login opens no dialog but sends the callback again, which is why
        // alice appears twice.
        bridge._sdkLogin();
        assertSame(first, screen());
        assertEquals(List.of(loginSent("alice"), loginSent("alice")), logs("Unity"));

        // An empty token counts as no session, so the next login opens a new dialog instead of
        // resending the callback.
        AuthenConfigs.getInstance().setAccessToken("");
        bridge._sdkLogin();
        AlertDialog blank = screen();
        // Blank input trims to empty, so the stub stores no session and sends no callback. The
        // next login therefore opens yet another dialog, and the Unity log stays at two entries.
        signIn("  ");
        bridge._sdkLogin();
        assertNotSame(blank, screen());
        assertNotSame(first, blank);
        assertEquals(2, logs("Unity").size());
    }

    @Test
    public void afterLogoutLoginShowsTheScreenUntilSignedInAgain() {
        bridge._sdkLogout();
        // A token and user stored after logout still don't skip the dialog. After a sign-in
        // through the dialog, login stops opening new ones.
        AuthenConfigs.getInstance().setAccessToken("stored");
        GameConfigs.getInstance().setUser(new GameConfigs.User(9, "old"));
        bridge._sdkLogin();
        signIn("bob");
        assertEquals(List.of("SDKControl.OnLogoutCallback: 1", loginSent("bob")), logs("Unity"));
        AlertDialog shown = screen();
        bridge._sdkLogin();
        assertSame(shown, screen());
    }

    @Test
    public void payIsUnpaidUnlessTheStoreSaysPaid() {
        // With GameSdk.paid false the stub never calls onPaymentSuccess, so toUnity must not
        // report it.
        bridge._sdkPay();
        assertFalse(logs("toUnity").contains("onPaymentSuccess"));
        GameSdk.paid = true;
        bridge._sdkPay();
        assertTrue(logs("toUnity").contains("onPaymentSuccess"));
    }

    @Test
    public void dashboardCharacterAndTrackingReachTheSdk() {
        bridge._sdkDashboard();
        bridge._sdkLoginToServer("Nick", "7");
        bridge._sdkTrackStartGame("12");
        bridge._sdkTrackLevelAchieved("30", "Nick", "7");
        bridge._sdkTrackVipAchieved("3", "100", "Nick");
        // The dashboard opens before any sign-in, so it logs that nobody is signed in.
        // saveCharactor logs server 7 and name Nick, taken from _sdkLoginToServer("Nick", "7").
        assertEquals(List.of("dashboard: nobody is signed in", "saveCharactor server=7 name=Nick"), logs("GameSdk"));
        assertTrue(logs("toUnity").contains("saveCharactor Success"));
        // Shows which argument each call forwards: start game parses "12" as the server id, level
        // achieved passes its third argument "7", and VIP achieved passes its third argument
        // "Nick".
        assertEquals(List.of("click_enter_game: 12", "level_achieved: 7", "vip_achieved: Nick"), logs("Tracking"));
        // The start-game id is parsed as an int, so a non-numeric id throws NumberFormatException
        // out of the bridge.
        assertThrows(NumberFormatException.class, () -> bridge._sdkTrackStartGame("twelve"));
    }
}
