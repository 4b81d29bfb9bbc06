// Stand-in for the AdMob SDK, which can't be had here: initialising only logs the app ID.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialized with " + appId);
    }
}
