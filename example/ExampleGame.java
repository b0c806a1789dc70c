/*
 * Plays the host game's part under Robolectric from start to finish: it builds an activity, fills
 * the SDK's shared state in SDKManager and QxUser, starts the ad module, then creates, loads,
 * checks and shows a reward video and an interstitial. Every return value and every listener
 * callback is printed, so the output reads as a trace of one session. The ad logs go out on
 * ApiClient's background thread, so the test pauses before it returns.
 */
import android.app.Activity;

import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.admonetize.AdMonetizeApi;
import com.evvanor.common.service.admonetize.QxAdInfo;
import com.evvanor.common.service.admonetize.QxAdListener;
import com.evvanor.common.service.admonetize.QxAdRewardVideoListener;
import com.evvanor.common.service.admonetize.QxInterstitialAd;
import com.evvanor.common.service.admonetize.QxRewardVideoAd;
import com.evvanor.utils.ManifestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example game, run under Robolectric: it does the host's part, then every ad job, and prints
 * each callback and result. Start the server stand-in first (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() throws InterruptedException {
        ShadowLog.stream = System.out;
        // setup() runs the activity through create, start and resume, so the SDK is handed a live
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKManager.mApplication = activity.getApplication();
        SDKManager.mActivity = activity;
        QxUser.getInstance().userId = "player-1";
        // getGameId gives an empty string when the manifest has no game_id meta-data, so game_id
        // is never null here.
        QxUser.getInstance().game_id = ManifestUtil.getGameId(activity);
        SDKManager.getInstance().mQxRoleData = new QxRoleData("server-1", "role-1");

        // The create calls return null until the ad module is initialised, as AdMonetizeApiTest
        // checks, hence the null checks below.
        AdMonetizeApi.getInstance().initAcSDK(activity);

        QxAdInfo rewardInfo = new QxAdInfo();
        rewardInfo.display_position_name = "daily bonus";
        // Each listener carries a name that prefixes its printed callbacks, so the creation
        // listener's output can be told apart from the one passed to show.
        QxRewardVideoAd rewardVideoAd = AdMonetizeApi.getInstance().CreateRewardVideoAd(activity, rewardInfo, rewardListener("reward video"));
        System.out.println("CreateRewardVideoAd: " + rewardVideoAd);
        if (rewardVideoAd != null){
            rewardVideoAd.load(activity);
            System.out.println("reward video isReady(): " + rewardVideoAd.isReady());
            System.out.println("reward video isReady(\"b62b0142c8b4d1\"): " + rewardVideoAd.isReady("b62b0142c8b4d1"));
            System.out.println("-- reward video show()");
            rewardVideoAd.show();
            System.out.println("-- reward video show(listener)");
            rewardVideoAd.show(rewardListener("show's own listener"));
            System.out.println("-- reward video show(\"b62b0142c8b4d1\", \"level_end\")");
            rewardVideoAd.show("b62b0142c8b4d1", "level_end");
        }

        QxAdInfo interstitialInfo = new QxAdInfo();
        interstitialInfo.display_position_name = "level end";
        interstitialInfo.display_type_ids = new String[]{"b62b0156e2a7f3"};
        QxInterstitialAd interstitialAd = AdMonetizeApi.getInstance().CreateInterstitialAd(activity, interstitialInfo, new QxAdListener() {
            public void onAdFailed(String platform, String reason){
                System.out.println("interstitial onAdFailed(" + platform + ", " + reason + ")");
            }

            public void onAdClosed(boolean isSuccessPlay){
                System.out.println("interstitial onAdClosed(" + isSuccessPlay + ")");
            }
        });
        System.out.println("CreateInterstitialAd: " + interstitialAd);
        if (interstitialAd != null){
            interstitialAd.load();
            System.out.println("interstitial isReady(\"b62b0156e2a7f3\"): " + interstitialAd.isReady("b62b0156e2a7f3"));
            System.out.println("-- interstitial show(\"b62b0156e2a7f3\", \"level_end\")");
            interstitialAd.show("b62b0156e2a7f3", "level_end");
        }
        // The logs are posted off the main thread: give them a moment to reach the server.
        Thread.sleep(1000);
    }

    /**
     * Returns a reward listener that prints name, then the callback and its argument, for example
     * "reward video onAdClosed(true)".
     */
    private static QxAdRewardVideoListener rewardListener(String name){
        return new QxAdRewardVideoListener() {
            public void onAdFailed(String platform, String reason){
                System.out.println(name + " onAdFailed(" + platform + ", " + reason + ")");
            }

            public void onAdClosed(boolean isComplete){
                System.out.println(name + " onAdClosed(" + isComplete + ")");
            }
        };
    }
}
