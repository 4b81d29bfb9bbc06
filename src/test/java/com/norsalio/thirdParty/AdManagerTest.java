/*
 * Checks, on a Robolectric activity with the SDK stubs, what each plug-in call leaves behind: log
 * lines by tag, Firebase event names, toasts and started activities. Setup nulls the mAdManager
 * field, initialises a new instance and settles its SDK callbacks. Each call then goes through
 * play(), which clears the log buffer first and idles the main looper after, so logs() and
 * events() report that call alone. Network loss is simulated by nulling the active network, and
 * the network is restored from the NetworkInfo saved in setup.
 */
package com.norsalio.thirdParty;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private AdManager game;
    /**
     * The starting network, kept so online(true) can restore it after online(false) has set none.
     */
    private NetworkInfo network;

    @Before
    public void startAsTheGameDoes() throws Exception {
        // Nulls the private static mAdManager field before getInstance, so every test starts with
        // it unset.
        Field instance = AdManager.class.getDeclaredField("mAdManager");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        network = connectivity().getActiveNetworkInfo();
        game = AdManager.getInstance();
        // Goes through play, so init's posted SDK callbacks have run before each test and the log
        // buffer holds only init's output.
        play(() -> game.init(activity));
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void online(boolean on) {
        shadowOf(connectivity()).setActiveNetworkInfo(on ? network : null);
    }

    /** Makes the game's call and lets the main thread run, so that logs() holds what it caused. */
    private static void play(Runnable call) {
        ShadowLog.clear();
        call.run();
        // Idling also runs tasks posted by the tasks it runs, so a listener callback that starts a
        // new load has that load's result logged within the same call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (String message : logs("FirebaseAnalytics")) {
            // Keeps the second word of each "logEvent NAME ..." line; a "ready" line from the
            // stub's getInstance has no second word and would throw, so this suits only calls that
            // log none.
            names.add(message.split(" ")[1]);
        }
        return names;
    }

    @Test
    public void initStartsEverySdk() {
        List<String> all = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            all.add(item.tag + ": " + item.msg);
        }
        // Lines up to "FirebaseAnalytics: ready" are logged by init itself; the rest come from the
        // posted UnityAds and interstitial results, in posting order, and then the plug-in's reply
        // to the load.
        assertEquals(asList("AdManager: AdManager.init",
                "MobileAds: initialized with ca-app-pub-0000000000000000~0000000000",
                "UnityAds: initializing game 0000000",
                "InterstitialAd: loading ca-app-pub-0000000000000000/0000000000",
                "FirebaseAnalytics: ready", "UnityAds: ready", "InterstitialAd: loaded", "dong: admob:onAdLoaded"), all);
    }

    @Test
    public void gameMomentsShowAnInterstitial() {
        play(() -> game.showAd(2));
        assertEquals(asList("admobsuccess", "Pause_menu"), events());
        assertTrue(logs("InterstitialAd").contains("shown"));
    }

    @Test
    public void rewardedVideoWatchedRewardsThePlayer() {
        play(() -> game.showAd(5));
        // The network is on and no skip was requested, so the stub ends the video COMPLETED and
        // makes it ready again.
        assertEquals(asList("showing rewardedVideo", "rewardedVideo finished COMPLETED"), logs("UnityAds"));
        assertEquals(asList("AdManager.AdSucceed(5)"), logs("UnityPlayer"));
        assertEquals(asList("Get_diamond_rewardedvideo", "unityads_COMPLETED"), events());
    }

    @Test
    public void gameOverPlaysAVideoAndTellsUnityNothing() {
        play(() -> game.showAd(8));
        assertEquals(asList("showing video", "video finished COMPLETED"), logs("UnityAds"));
        assertEquals(emptyList(), logs("UnityPlayer"));
        assertEquals(asList("Gameover", "unityads_COMPLETED"), events());
    }

    @Test
    public void shareOffersTheStoreLink() {
        play(() -> game.showAd(7));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.helix.ball.hit", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(asList("ShareURL"), events());
    }

    @Test
    public void isLoadedAnswersTrue() {
        assertTrue(game.isLoaded(3));
    }

    @Test
    public void showMessageToastsTheText() {
        play(() -> game.showMessage("Saved"));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skinTrackingNamesKindAndSkin() {
        // The digit before the dash picks the event, 1 for SelecSkin and 2 for BuySkin, and the
        // digit after it becomes the event's suffix.
        play(() -> game.zhuizong1("1-5"));
        assertEquals(asList("SelecSkin_5"), events());
        play(() -> game.zhuizong1("2-5"));
        assertEquals(asList("BuySkin_5"), events());
    }

    @Test
    public void pauseMenuTrackingNamesTheButton() {
        play(() -> game.zhuizong2(1));
        assertEquals(asList("PauseMenu_Continue_Button"), events());
        play(() -> game.zhuizong2(2));
        assertEquals(asList("PauseMenu_BacktoMainmenu_Button"), events());
    }

    @Test
    public void screenshotPathIsLogged() {
        play(() -> game.zhuizong3("/sdcard/shot.png"));
        assertEquals(asList("图片路径为:/sdcard/shot.png"), logs("AdManager"));
    }

    @Test
    public void eventsReachAnalyticsWithTheirImageName() {
        play(() -> game.showAd(1));
        // The stub prints every Bundle key, so this shows that each event carries only image_name,
        // equal to the event's own name.
        assertEquals(asList("logEvent admobsuccess image_name=admobsuccess", "logEvent Start_shop image_name=Start_shop"),
                logs("FirebaseAnalytics"));
    }

    @Test
    public void mainMenuSkipsTheInterstitialOnlyWhileFirstLoginIsOne() {
        game.FirstLogin = 1;
        play(() -> game.showAd(0));
        assertEquals(asList("MainMenu"), events());
        game.FirstLogin = 0;
        play(() -> game.showAd(0));
        assertEquals(asList("admobsuccess", "MainMenu"), events());
    }

    @Test
    public void onlyTheFirstStartPressGoesWithoutInterstitial() {
        play(() -> game.showAd(6));
        assertEquals(asList("Button_StartGame"), events());
        play(() -> game.showAd(6));
        assertEquals(asList("admobsuccess", "Button_StartGame"), events());
    }

    @Test
    public void interstitialReloadsWhenClosedAndWhenNoneWasLoaded() {
        // The first showAd(1) shows the ad loaded in setup, and its close starts a load that
        // succeeds. Offline, the second shows that ad, and its close starts a load that fails, so
        // the InterstitialAd log reads shown, closed by the player, loading, failed to load.
        // Online again, the third finds nothing loaded and logs admobfail. The fourth is expected
        // to show a newly loaded ad.
        play(() -> game.showAd(1));
        online(false);
        play(() -> game.showAd(1));
        assertEquals("admobsuccess", events().get(0));
        assertEquals("failed to load: no network", logs("InterstitialAd").get(3));
        online(true);
        play(() -> game.showAd(1));
        assertEquals(asList("admobfail", "Start_shop"), events());
        play(() -> game.showAd(1));
        assertEquals("admobsuccess", events().get(0));
    }

    @Test
    public void skippedOrFailedVideosReportAdFailed() {
        // skipNextVideo makes the stub end showAd(8)'s video SKIPPED, reported as AdFailed(8), and
        // being online makes that placement ready again. UnityAds stays initialised offline, so
        // showAd(3) still plays its video, which ends ERROR and is not made ready again. Back
        // online, that placement is still unready, hence Ads Not Ready.
        UnityAds.skipNextVideo();
        play(() -> game.showAd(8));
        assertEquals(asList("AdManager.AdFailed(8)"), logs("UnityPlayer"));
        online(false);
        play(() -> game.showAd(3));
        assertEquals(asList("AdManager.AdFailed(3)"), logs("UnityPlayer"));
        assertEquals(asList("Relive_rewardedvideo", "unityads_ERROR"), events());
        online(true);
        play(() -> game.showAd(3));
        assertEquals("Ads Not Ready.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noVideoReadyTellsWhyAndStartsUnityAdsAgain() {
        // The first offline showAd(3) ends its video ERROR and leaves that placement unready. The
        // second is expected to toast Network Error and start UnityAds again, which fails offline
        // and sets the stub's ready flag false. So even showAd(8), whose placement was untouched,
        // gets unityFailed. Online again, the expected toast for showAd(5) is Ads Not Ready
        // instead.
        online(false);
        play(() -> game.showAd(3));
        play(() -> game.showAd(3));
        assertEquals("Network Error.", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("unityFailed", "Relive_rewardedvideo"), events());
        assertEquals(asList("initializing game 0000000", "initialization failed: no network"), logs("UnityAds"));
        play(() -> game.showAd(8));
        assertEquals(asList("admobsuccess", "unityFailed", "Gameover"), events());
        online(true);
        play(() -> game.showAd(5));
        assertEquals("Ads Not Ready.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownInputsOnlyLogAnError() {
        // All three calls share one play, so the expected AdManager log lists their lines in call
        // order; kind 3 and button 7 produce only an error line, and showAd(4) still returns true.
        play(() -> {
            game.zhuizong1("3-5");
            game.zhuizong2(7);
            assertTrue(game.showAd(4));
        });
        assertEquals(asList("收到消息：3-5", "1数据出错", "2数据出错", "AdManager.showAd=4"), logs("AdManager"));
        assertEquals(emptyList(), events());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
