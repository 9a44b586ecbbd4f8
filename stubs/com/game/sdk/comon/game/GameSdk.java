// Stand-in for the publisher's game SDK, which can't be had here: sign-in is a plain screen, billing
// answers unpaid.
package com.game.sdk.comon.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import com.game.sdk.comon.config.AuthenConfigs;
import com.game.sdk.comon.config.GameConfigs;
import com.game.sdk.comon.listener.ILoginListener;
import com.game.sdk.comon.listener.ILogoutListener;
import com.game.sdk.comon.listener.IPaymentListener;
import com.game.sdk.comon.listener.ISaveCharactorListener;
import com.game.sdk.comon.object.VerifyPurchaseObj;

import java.util.UUID;
import java.util.function.Consumer;

public class GameSdk {
    private static final String TAG = "GameSdk";
    private static final GameSdk INSTANCE = new GameSdk();
    // Only tests set this.
    public static boolean paid;
    private final String deviceToken = UUID.randomUUID().toString();
    private int lastUserId;

    public static GameSdk getInstance() {
        return INSTANCE;
    }

    public void initSdkOneSignal(Activity activity, String adsKey, String oneSignalAppId) {
        Log.d(TAG, "init adsKey=" + adsKey + " oneSignalAppId=" + oneSignalAppId);
    }

    public void getToken(Consumer<String> callback) {
        callback.accept(deviceToken);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "onWindowFocusChanged " + hasFocus);
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void loginNative(Activity activity, ILoginListener listener) {
        EditText account = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setView(account)
                .setPositiveButton("Đăng nhập", (dialog, which) -> {
                    String name = account.getText().toString().trim();
                    if (name.isEmpty()) return;
                    AuthenConfigs.getInstance().setAccessToken(UUID.randomUUID().toString());
                    GameConfigs.getInstance().setUser(new GameConfigs.User(++lastUserId, name));
                    listener.onLoginSuccess();
                })
                .show();
    }

    public void logOut(Activity activity, ILogoutListener listener) {
        AuthenConfigs.getInstance().setAccessToken(null);
        GameConfigs.getInstance().setUser(null);
        listener.onLogoutSuccess();
    }

    public void payment(Activity activity, String productId, IPaymentListener listener) {
        Log.d(TAG, "payment " + productId + (paid ? ": paid" : ": unpaid"));
        if (paid) listener.onPaymentSuccess(new VerifyPurchaseObj());
    }

    public void dashboardNew() {
        GameConfigs.User user = GameConfigs.getInstance().getUser();
        Log.d(TAG, "dashboard: " + (user == null ? "nobody is signed in" : user.getAccount().getAccountId()));
    }

    public void saveCharactor(Activity activity, String serverId, String characterName, ISaveCharactorListener listener) {
        Log.d(TAG, "saveCharactor server=" + serverId + " name=" + characterName);
        listener.onSuccess();
    }
}
