// Stand-in for the game SDK's analytics, which can't be had here: each event is logged.
package com.game.sdk.comon.tracking;

import android.app.Activity;
import android.util.Log;

public class TrackingUtil {
    private static final TrackingUtil INSTANCE = new TrackingUtil();

    public static TrackingUtil getInstance() {
        return INSTANCE;
    }

    private void track(String event) {
        Log.d("Tracking", event);
    }

    public void trackDownloadResourceStarted() {
        track("download_resource_started");
    }

    public void trackDownloadResourceFinished() {
        track("download_resource_finished");
    }

    public void trackClickBtnEnterGame(int serverId) {
        track("click_enter_game: " + serverId);
    }

    public void trackLevelAchieved(Activity activity, String level) {
        track("level_achieved: " + level);
    }

    public void trackVipAchieved(Activity activity, String vip) {
        track("vip_achieved: " + vip);
    }

    public void trackStartExtractData(Activity activity) {
        track("start_extract_data");
    }

    public void trackFinishExtractData() {
        track("finish_extract_data");
    }

    public void trackExtractCDNFinished(Activity activity) {
        track("extract_cdn_finished");
    }
}
