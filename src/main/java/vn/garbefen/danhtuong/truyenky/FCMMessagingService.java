/*
 * Supplies the app icon as the small notification icon for push messages handled by the SDK's
 * messaging service.
 */
package vn.garbefen.danhtuong.truyenky;

import android.content.Context;

import com.game.sdk.ui.notification.MobFirebaseMessagingService;

public class FCMMessagingService extends MobFirebaseMessagingService {

    @Override
    public int getDrawableSmall(Context context) {
        return R.mipmap.app_icon;
    }

}
