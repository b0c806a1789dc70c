package com.evvanor.common.service.admonetize;

import android.app.Activity;

import com.evvanor.common.service.SDKManager;
import com.evvanor.common.service.admonetize.impl.ToponAutoApi;
import com.evvanor.inner.tracklog.ApiLogReport;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sdkserver.SdkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The ad jobs as the example game joins them (its manifest and config.json), with the SDK's server
 * on the port that the config names.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMonetizeApiTest {
    /**
     * Static because JUnit makes a new test object per test; the server and its queue outlive
     * them, while callbacks start empty each time.
     */
    private static final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private static boolean serverStarted;
    private final List<String> callbacks = new ArrayList<>();
    private Activity activity;

    @Before
    public void startGame() throws Exception {
        if (!serverStarted){
            // Started once; the port must match the one in the config's URLs.
            SdkServer.start(8765, received::add);
            serverStarted = true;
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKManager.mApplication = activity.getApplication();
        SDKManager.mActivity = activity;
        // Clears the reward video kept in SDKManager so no test sees one an earlier test created.
        SDKManager.getInstance().mRewardVideoAd = null;
        AdMonetizeApi.getInstance().initAcSDK(activity);
        // Drains posts made by init and by earlier tests, so each test's later posts() call sees
        // only its own.
        posts();
    }

    @Test
    public void createCallsGiveAdsOnlyOnceInitialised(){
        // Clears the flag directly to make the module look uninitialised; initAcSDK then sets it
        // again.
        ToponAutoApi.isInitialized = false;
        assertNull(AdMonetizeApi.getInstance().CreateRewardVideoAd(activity, new QxAdInfo(), new Recorder()));

        AdMonetizeApi.getInstance().initAcSDK(activity);
        assertTrue(ToponAutoApi.isInitialized);
        assertNotNull(AdMonetizeApi.getInstance().CreateRewardVideoAd(activity, new QxAdInfo(), new Recorder()));
        assertNotNull(AdMonetizeApi.getInstance().CreateInterstitialAd(activity, interstitialInfo("inter-1"), new Recorder()));
    }

    @Test
    public void rewardVideoShowLogsPingsAndCloses() throws Exception {
        QxRewardVideoAd ad = AdMonetizeApi.getInstance().CreateRewardVideoAd(activity, new QxAdInfo(), new Recorder());
        ad.load(activity);
        assertTrue(ad.isReady());
        ad.show();

        List<String> posts = posts();
        assertEquals(List.of("ad_play", "ad_play_finished"), pings(posts));
        JSONObject show = log(posts, "show");
        // Show ids come from a counter shared by every show in the run (test-show-1, test-show-2
        // and so on), so only the prefix is fixed.
        assertTrue(show.getString("ad_serve_broker_id").startsWith("test-show-"));
        assertEquals("2", show.getString("revenue"));  // 0.0156 x 100, rounded
        assertEquals("gdt", show.getString("ad_serve_platform"));
        assertEquals(true, show.get("is_header_bidding"));
        assertEquals("10086", show.getString("platform_app_id"));
        assertEquals(true, log(posts, "close").get("is_complete"));
        assertEquals(15, bodies(posts, "/gravity/report").get(0).getInt("ecpm"));
        assertEquals(List.of("closed true"), callbacks);
    }

    @Test
    public void interstitialShowLogsShowAndClose() throws Exception {
        QxInterstitialAd ad = AdMonetizeApi.getInstance().CreateInterstitialAd(activity, interstitialInfo("inter-1"), new Recorder());
        assertTrue(ad.isReady("inter-1"));
        ad.show("inter-1", "level_end");

        List<String> posts = posts();
        assertEquals("level_end", log(posts, "show").getString("ad_broker_scenario_id"));
        assertEquals(true, log(posts, "close").get("is_complete"));
        assertEquals(List.of("closed true"), callbacks);
    }

    @Test
    public void failuresLogAnErrorAndReachTheListener() throws Exception {
        QxAdInfo failing = new QxAdInfo();
        // An empty placement id cannot load, so creating the ad already posts an error log with
        // code 4001.
        failing.display_type_ids = new String[]{""};
        QxRewardVideoAd rewardVideoAd = AdMonetizeApi.getInstance().CreateRewardVideoAd(activity, failing, new Recorder());
        JSONObject loadError = log(posts(), "error");
        assertEquals("4001", loadError.getString("error_code"));
        assertTrue(loadError.getString("error_message").contains("no fill"));

        // The ad still exists after the failed load; showing an id never loaded gives a "not
        // ready" error and an interrupted ping.
        rewardVideoAd.show("not-loaded", "");
        List<String> posts = posts();
        assertTrue(log(posts, "error").getString("error_message").contains("not ready"));
        assertEquals(List.of("ad_play_interrupted"), pings(posts));

        AdMonetizeApi.getInstance().CreateInterstitialAd(activity, interstitialInfo(""), new Recorder());
        assertEquals("4001", log(posts(), "error").getString("error_code"));
        // Three failures give three callbacks: the reward video's load, its show and the
        // interstitial's load.
        assertEquals(3, callbacks.size());
        assertTrue(callbacks.stream().allMatch(callback -> callback.startsWith("failed ")));
    }

    @Test
    public void interstitialThatIsNotReadyShowsNothing() throws Exception {
        QxInterstitialAd ad = AdMonetizeApi.getInstance().CreateInterstitialAd(activity, interstitialInfo("inter-1"), new Recorder());
        // Unlike the reward video, showing an unready interstitial is expected to post nothing and
        // call no listener method.
        assertFalse(ad.isReady("not-loaded"));
        ad.show("not-loaded", "");
        assertEquals(List.of(), posts());
        assertEquals(List.of(), callbacks);
    }

    /** What reached the server since the last call: a marker ping goes out after everything posted before it. */
    private static List<String> posts() throws InterruptedException {
        ApiLogReport.getInstance().pingAdLog("marker");
        List<String> posts = new ArrayList<>();
        // Each poll waits up to ten seconds; if nothing arrives it returns null, and the endsWith
        // call then throws, failing the test.
        for (String post; !(post = received.poll(10, TimeUnit.SECONDS)).endsWith("{\"action\":\"marker\"}"); ){
            posts.add(post);
        }
        return posts;
    }

    private static List<JSONObject> bodies(List<String> posts, String path) throws JSONException {
        List<JSONObject> bodies = new ArrayList<>();
        for (String post : posts){
            // The path and its trailing space are cut off before the rest is parsed as JSON.
            if (post.startsWith(path + " ")) bodies.add(new JSONObject(post.substring(path.length() + 1)));
        }
        return bodies;
    }

    private static List<String> pings(List<String> posts) throws JSONException {
        List<String> pings = new ArrayList<>();
        for (JSONObject ping : bodies(posts, "/track/ping")) pings.add(ping.getString("action"));
        return pings;
    }

    private static JSONObject log(List<String> posts, String event) throws JSONException {
        for (JSONObject log : bodies(posts, "/ad/log")){
            // The first log with that event wins; with none, the error lists every post so the
            // output shows what did arrive.
            if (log.getString("event").equals(event)) return log;
        }
        throw new AssertionError("no " + event + " log in " + posts);
    }

    private static QxAdInfo interstitialInfo(String placementId){
        QxAdInfo info = new QxAdInfo();
        info.display_type_ids = new String[]{placementId};
        return info;
    }

    /** Records the callbacks that the game's listener gets. */
    private class Recorder implements QxAdRewardVideoListener, QxAdListener {
        public void onAdFailed(String platform, String reason){
            callbacks.add("failed " + reason);
        }

        public void onAdClosed(boolean isComplete){
            callbacks.add("closed " + isComplete);
        }
    }
}
