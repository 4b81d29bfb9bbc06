// Stand-in for the AdMob interstitial, which can't be had here: an ad loads only while the device
// has an active network; a shown ad opens, then the player closes it. The listener hears each
// of these later, on the main thread, as from the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private static final int ERROR_CODE_NETWORK_ERROR = 2;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored and no ad unit ID is required here, whereas the real loadAd throws
     * IllegalStateException when none has been set.
     */
    public void loadAd(AdRequest request) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        Log.i("InterstitialAd", "loading " + adUnitId);
        handler.post(() -> {
            loaded = online;
            if (online) {
                Log.i("InterstitialAd", "loaded");
                listener.onAdLoaded();
            } else {
                Log.i("InterstitialAd", "failed to load: no network");
                listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "shown");
        handler.post(() -> listener.onAdOpened());
        handler.post(() -> {
            Log.i("InterstitialAd", "closed by the player");
            listener.onAdClosed();
        });
    }
}
