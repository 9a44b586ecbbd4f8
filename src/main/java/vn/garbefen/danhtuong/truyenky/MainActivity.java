/*
 * Bridges a Unity game to a native game SDK: Unity calls the public underscore methods on the
 * shared instance, and results travel back through UnityPlayer.UnitySendMessage to the SDKControl
 * object. _sdkInit sets the locale, starts OneSignal and ads setup, and installs a GameFt whose
 * hooks forward activity lifecycle events to GameSdk. Login and logout share the isLogout flag,
 * which decides whether _sdkLogin reuses a stored access token or opens the native login screen.
 * The remaining methods pass payment, dashboard, character saving and tracking events to the SDK,
 * mostly just logging their outcomes.
 */
package vn.garbefen.danhtuong.truyenky;

import android.content.Intent;
import android.util.Log;

import com.game.sdk.comon.config.AuthenConfigs;
import com.game.sdk.comon.config.GameConfigs;
import com.game.sdk.comon.game.GameSdk;
import com.game.sdk.comon.listener.ILoginListener;
import com.game.sdk.comon.listener.ILogoutListener;
import com.game.sdk.comon.listener.IPaymentListener;
import com.game.sdk.comon.listener.ISaveCharactorListener;
import com.game.sdk.comon.object.VerifyPurchaseObj;
import com.game.sdk.comon.tracking.TrackingUtil;
import com.game.sdk.comon.utils.DeviceUtils;
import com.unity3d.player.GameFt;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Shared instance returned by getInstance; in this class only getInstance assigns it.
     */
    public static MainActivity Instance;
    /**
     * Passed together with osAppKey to initSdkOneSignal during _sdkInit.
     */
    private String adsKey = "YOUR_ADS_KEY";
    private String osAppKey = "YOUR_ONESIGNAL_APP_ID";
    private static final String TAG = "toUnity";
    /**
     * Set true by a successful logout and back to false after the next successful native login in
     * _sdkLogin; while true, _sdkLogin ignores any stored access token.
     */
    private boolean isLogout = false;

    /**
     * Returns Instance, creating one with the plain constructor when it is still null; every call
     * is logged.
     */
    public static MainActivity getInstance() {
        Log.d(TAG, "call getInstance ...");
        if (Instance == null) {
            Log.e(TAG, "getInstance:  = null");
            Instance = new MainActivity();
        }
        return Instance;
    }

    public void _sdkInit() {
        Log.d(TAG, "java _sdkInit: ");
        // Forces the Vietnamese locale on the current Unity activity's base context before the SDK
        // is initialised.
        DeviceUtils.setLocale(UnityPlayer.currentActivity.getBaseContext(), "vi");
        GameSdk.getInstance().initSdkOneSignal(UnityPlayer.currentActivity, adsKey, osAppKey);
        // The device token is only logged here and is not passed on to Unity.
        GameSdk.getInstance().getToken(token -> {
            Log.d(TAG, "getDeviceToken: " + token);
        });

        // Installs hooks that forward activity results, window focus changes and destroy events to
        // GameSdk.
        gameFt = new GameFt() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                GameSdk.getInstance().onActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                GameSdk.getInstance().onWindowFocusChanged(hasFocus);
            }

            @Override
            public void onDestroy() {
                GameSdk.getInstance().onDestroy();
            }
        };
    }
    /**
     * Opens the native login screen and, on success, sends the identity string to Unity; unlike
     * the logout branch of _sdkLogin it leaves isLogout unchanged.
     */
    private void newLogin(){
        Log.d(TAG, "isLogout == true sdkLogin ...");
        GameSdk.getInstance().loginNative(UnityPlayer.currentActivity, new ILoginListener() {
            @Override
            public void onLoginSuccess() {
                String token = AuthenConfigs.getInstance().getAccessToken();
                String user_id = GameConfigs.getInstance().getUser().getAccount().getAccountId();
                // Concatenating with an empty string turns the user id into text whatever its
                // type.
                String session_id = "" + GameConfigs.getInstance().getUser().getId();
                Log.d(TAG, "onLoginSuccess: " + user_id);
                // Unity receives one comma-joined string of account id, user id and token; for
                // example account a1, id 42 and token t give a1,42,t.
                UnityPlayer.UnitySendMessage("SDKControl", "OnLoginCallback", user_id + "," + session_id + "," + token);
            }

            @Override
            public void onRegisterSuccess(String str) {
                Log.d(TAG, "onRegisterSuccess");
            }
        });
    }
    /**
     * Sends the stored identity to Unity without showing any login screen; getUser() and its
     * account must be non-null or the chained calls throw.
     */
    private void hasLogin(){
        Log.d(TAG, "_sdkLogin: token != null ... ");
        String token = AuthenConfigs.getInstance().getAccessToken();
        String user_id = GameConfigs.getInstance().getUser().getAccount().getAccountId();
        String session_id = "" + GameConfigs.getInstance().getUser().getId();
        Log.d(TAG, "onLoginSuccess already: " + user_id);
        UnityPlayer.UnitySendMessage("SDKControl", "OnLoginCallback", user_id + "," + session_id + "," + token);
    }

    /**
     * Unity sử dụng gọi sdk đăng nhập thường
     */
    public void _sdkLogin() {
        Log.d(TAG, "java _sdkLogin: ");
        // After a logout the stored token is skipped, so the player has to log in again.
        if (isLogout) {
            Log.d(TAG, "_sdkLogin: logout in ...");
            GameSdk.getInstance().loginNative(UnityPlayer.currentActivity, new ILoginListener() {
                @Override
                public void onLoginSuccess() {
                    String token = AuthenConfigs.getInstance().getAccessToken();
                    String user_id = GameConfigs.getInstance().getUser().getAccount().getAccountId();
                    String session_id = "" + GameConfigs.getInstance().getUser().getId();
                    Log.d(TAG, "onLoginSuccess: " + user_id);
                    UnityPlayer.UnitySendMessage("SDKControl", "OnLoginCallback", user_id + "," + session_id + "," + token);
                    // Cleared only on success, so a login that never succeeds keeps the next
                    // _sdkLogin on this branch as well.
                    isLogout = false;
                }


                @Override
                public void onRegisterSuccess(String str) {
                    Log.d(TAG, "onRegisterSuccess");
                }
            });
        } else {
            // A non-null, non-empty token counts as an existing session, and the identity is sent
            // to Unity at once.
            if (AuthenConfigs.getInstance().getAccessToken() != null && !AuthenConfigs.getInstance().getAccessToken().equals("")) {
                Log.d(TAG, "_sdkLogin: has Logined ...");
                String token = AuthenConfigs.getInstance().getAccessToken();
                String user_id = GameConfigs.getInstance().getUser().getAccount().getAccountId();
                String session_id = "" + GameConfigs.getInstance().getUser().getId();
                Log.d(TAG, "onLoginSuccess already: " + user_id);
                UnityPlayer.UnitySendMessage("SDKControl", "OnLoginCallback", user_id + "," + session_id + "," + token);
            } else {
                Log.d(TAG, "_sdkLogin: token == null ... " + AuthenConfigs.getInstance().getAccessToken());
                // No usable token is stored, so the native login screen is shown; isLogout is
                // already false on this path.
                GameSdk.getInstance().loginNative(UnityPlayer.currentActivity, new ILoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        String token = AuthenConfigs.getInstance().getAccessToken();
                        String user_id = GameConfigs.getInstance().getUser().getAccount().getAccountId();
                        String session_id = "" + GameConfigs.getInstance().getUser().getId();
                        Log.d(TAG, "onLoginSuccess: " + user_id);
                        UnityPlayer.UnitySendMessage("SDKControl", "OnLoginCallback", user_id + "," + session_id + "," + token);
                    }


                    @Override
                    public void onRegisterSuccess(String str) {
                        Log.d(TAG, "onRegisterSuccess");
                    }
                });
            }
        }

    }

    /**
     * Unity sử dụng gọi sdk đăng suất
     */
    public void _sdkLogout() {
        Log.d(TAG, "java _sdkLogout: ");
        // isLogout changes only inside the success callback, so a logout that does not succeed
        // leaves the stored session reusable by _sdkLogin.
        GameSdk.getInstance().logOut(UnityPlayer.currentActivity, new ILogoutListener() {
            @Override
            public void onLogoutSuccess() {
                Log.d(TAG, "onLogoutSuccess");
                isLogout = true;
                // The fixed payload 1 signals to Unity that the logout completed.
                UnityPlayer.UnitySendMessage("SDKControl", "OnLogoutCallback", "1");
            }
        });
    }

    /**
     * Unity sử dụng gọi sdk thanh toán
     */
    public void _sdkPay() {
        Log.d(TAG, "java _sdkPay: ");
        // The second argument is passed as null; a successful payment is only logged and nothing
        // is sent back to Unity.
        GameSdk.getInstance().payment(UnityPlayer.currentActivity, null,
                new IPaymentListener() {
                    @Override
                    public void onPaymentSuccess(VerifyPurchaseObj verifyPurchaseObj) {
                        Log.d(TAG, "onPaymentSuccess");
                    }
                });
    }

    public void _sdkDashboard() {
        Log.d(TAG, "java _sdkDashboard: ");
        GameSdk.getInstance().dashboardNew();
    }

    public void _sdkTrackResourceStarted() {
        Log.d(TAG, "java _sdkTrackResourceStarted: ");
        TrackingUtil.getInstance().trackDownloadResourceStarted();
    }

    public void _sdkTrackResourceFinished() {
        Log.d(TAG, "java _sdkTrackResourceFinished: ");
        TrackingUtil.getInstance().trackDownloadResourceFinished();
    }

    public void _sdkTrackStartGame(String server_id) {
        Log.d(TAG, "java _sdkTrackStartGame: ");
        // server_id must be a decimal integer string, for example "12" becomes 12; anything else
        // throws NumberFormatException back to the caller.
        TrackingUtil.getInstance().trackClickBtnEnterGame(Integer.parseInt(server_id));
    }

    public void _sdkTrackLevelAchieved(String level, String nick_name, String server_id){
        Log.d(TAG, "java _sdkTrackLevelAchieved: ");
        // Only server_id and the current activity reach the level tracker.
        TrackingUtil.getInstance().trackLevelAchieved(UnityPlayer.currentActivity, server_id);
    }

    public void _sdkTrackVipAchieved(String rank, String pow, String nick_name) {
        Log.d(TAG, "java _sdkTrackVipAchieved: " + nick_name);
        TrackingUtil.getInstance().trackVipAchieved(UnityPlayer.currentActivity, nick_name);
    }

    public void _sdkLoginToServer(String nick_name, String server_id) {
        Log.d(TAG, "java _sdkLoginToServer: ");
        // The SDK takes server_id before nick_name, the reverse of this method's parameter order.
        GameSdk.getInstance().saveCharactor(UnityPlayer.currentActivity, server_id, nick_name, new ISaveCharactorListener() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "saveCharactor Success");
            }
        });
    }

    public void _sdkTrackTutorialFinish(String action, String item_id) {
        Log.d(TAG, "_sdkTrackTutorialFinish: ");
    }

    /**
     * Unlike trackFinishExtractData, the start and CDN-finished events also pass the current Unity
     * activity.
     */
    public void trackStartExtractData() {
        Log.d(TAG, "java trackStartExtractData: ");
        TrackingUtil.getInstance().trackStartExtractData(UnityPlayer.currentActivity);
    }

    public void trackFinishExtractData() {
        Log.d(TAG, "java trackFinishExtractData: ");
        TrackingUtil.getInstance().trackFinishExtractData();
    }

    public void trackExtractCDNFinished() {
        Log.d(TAG, "java trackExtractCDNFinished: ");
        TrackingUtil.getInstance().trackExtractCDNFinished(UnityPlayer.currentActivity);
    }

}
