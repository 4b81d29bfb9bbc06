// Stand-in for the Unity Ads SDK, which can't be had here: each placement's video becomes ready
// only while the device has an active network, a shown one again only if the network is on when
// it ends; an unready one isn't shown. A shown video starts, then ends COMPLETED when watched,
// SKIPPED when the player skips it, ERROR when the network has gone. The listener hears each of
// these later, on the main thread, as from the real SDK.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /**
     * The real UnityAdsError has more values, such as NOT_INITIALIZED; this stub keeps two.
     */
    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    private static IUnityAdsListener listener;
    private static boolean ready;
    private static final Set<String> unloaded = new HashSet<>();
    private static boolean playerSkips;

    public static void initialize(final Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        Log.i("UnityAds", "initializing game " + gameId);
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = online(activity);
            // No onUnityAdsReady is sent after a successful start here, while the real SDK sends
            // it for each placement as it becomes ready.
            if (ready) {
                unloaded.clear();
                Log.i("UnityAds", "ready");
            } else {
                Log.i("UnityAds", "initialization failed: no network");
                listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no network");
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready && !unloaded.contains(placementId);
    }

    public static void show(final Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            Log.i("UnityAds", placementId + " not ready");
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " not ready");
            return;
        }
        unloaded.add(placementId);
        Log.i("UnityAds", "showing " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onUnityAdsStart(placementId);
            boolean online = online(activity);
            FinishState state = !online ? FinishState.ERROR
                    : playerSkips ? FinishState.SKIPPED : FinishState.COMPLETED;
            playerSkips = false;
            Log.i("UnityAds", placementId + " finished " + state);
            listener.onUnityAdsFinish(placementId, state);
            if (online) {
                unloaded.remove(placementId);
                listener.onUnityAdsReady(placementId);
            }
        });
    }

    /** The player's act, not the SDK's: the next video shown is skipped. */
    public static void skipNextVideo() {
        playerSkips = true;
    }

    private static boolean online(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
