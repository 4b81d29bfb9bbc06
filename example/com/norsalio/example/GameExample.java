/*
 * Starts the plug-in on one Robolectric activity, then for each comma-separated entry splits off a
 * name and an argument and makes one AdManager call or changes the network or skip state. The main
 * looper is idled after each entry so callbacks the SDK stubs post have run. The effects are then
 * read back from shared Robolectric state: a toast count taken before the call, the latest toast
 * text, and the queue of started activities.
 */
package com.norsalio.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.norsalio.thirdParty.AdManager;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the Unity game's part, which can't be had here, and no more: it starts the plug-in as the
 * game does, then makes, in order, the calls given in -Dcalls (comma-separated), with what the
 * device or the player does between them, and prints what came back. Run by hand, as the README
 * shows; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Echoes every android.util.Log line to standard output, so the SDK and plug-in logs
        // appear among the printed entries.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so that a later network entry can restore it after "network off" has set the
        // active network to null.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        AdManager game = AdManager.getInstance();
        game.init(activity);
        // Runs init's posted SDK callbacks, so loads and readiness are settled before the first
        // entry.
        shadowOf(Looper.getMainLooper()).idle();
        for (String call : System.getProperty("calls", "").split(",")) {
            call = call.trim();
            String name = call.split("[ =]")[0];
            // The name ends at the first space or equals sign, and the argument is all that
            // follows it: "FirstLogin=1" gives "1", "showMessage Hi there" gives "Hi there", and a
            // bare "skip" gives "" because min clamps the start to the length.
            String arg = call.substring(Math.min(call.length(), name.length() + 1));
            System.out.println("> " + call);
            int toasts = ShadowToast.shownToastCount();
            switch (name) {
                case "FirstLogin": game.FirstLogin = Integer.parseInt(arg); break;
                case "showAd": System.out.println("returned " + game.showAd(Integer.parseInt(arg))); break;
                case "isLoaded": System.out.println("returned " + game.isLoaded(Integer.parseInt(arg))); break;
                case "showMessage": game.showMessage(arg); break;
                case "zhuizong1": game.zhuizong1(arg); break;
                case "zhuizong2": game.zhuizong2(Integer.parseInt(arg)); break;
                case "zhuizong3": game.zhuizong3(arg); break;
                // Any argument but "off" restores the saved network, so "network" alone also goes
                // online.
                case "network": shadowOf(connectivity).setActiveNetworkInfo(arg.equals("off") ? null : network); break;
                case "skip": UnityAds.skipNextVideo(); break;
                default: System.out.println("unknown call; known: FirstLogin=N, showAd N, isLoaded N, showMessage TEXT,"
                        + " zhuizong1 KIND-SKIN, zhuizong2 N, zhuizong3 PATH, network off, network on, skip");
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Drains every intent started since the previous entry, so each is printed once.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("started: " + started.getAction() + " titled " + started.getStringExtra(Intent.EXTRA_TITLE)
                        + (inner == null ? "" : " for " + inner.getAction() + " " + inner.getType() + " " + inner.getStringExtra(Intent.EXTRA_TEXT)));
            }
        }
    }
}
