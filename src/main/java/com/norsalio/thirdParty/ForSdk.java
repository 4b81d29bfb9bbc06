/*
 * Wraps Unity Ads, one AdMob interstitial and Firebase Analytics in static methods driven by
 * `AdManager`. `initializeVideo`, `loadadmob` and `Firebase` set the shared static state and must
 * run before the show and track calls. Unity video outcomes return through the listener to
 * `AdManager.AdResult`. The interstitial reloads after each close and after each attempt to show
 * one that wasn't loaded.
 */
package com.norsalio.thirdParty;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class ForSdk {
    ///UnityAsd 链接ID
    private static String _unityAdsAppid = "0000000";
    /**
     * Ad unit used for the interstitial created in `loadadmob`.
     */
    private static String AdmobId = "ca-app-pub-0000000000000000/0000000000" ;
    private static String mPlacement;

    private static InterstitialAd mInterstitial1;
    private static InterstitialAd mInterstitial2;

    private static FirebaseAnalytics mFirebaseAnalytics;


    public static void initializeVideo(final Activity activity) {

        // Each initialization registers a new listener; the same thing happens again on every
        // not-ready show attempt.
        UnityAds.initialize(activity,_unityAdsAppid,new UnityAdsListener());


    }
    /**
     * mPlacement is static and read when a Unity ad finishes, so the latest placement decides
     * whether completion grants a reward.
     */
    public static void videoUnityADS(final Activity activity,String placementId) {
         mPlacement = placementId;
        // When the ad is ready, the result comes later through `onUnityAdsFinish`. When it isn't,
        // this path sends no `AdResult`: it falls back or shows a toast, logs "unityFailed" and
        // re-initializes so a later call may find the ad ready.
        if(UnityAds.isReady(placementId)){
            UnityAds.show(activity,placementId);
        }else{
            if(mPlacement.equals("video")){
                ShowAdmob1();
            }else if(mPlacement.equals("rewardedVideo")){
                // The toast text tells a missing network apart from an ad that isn't loaded.
                if(isNetworkConnected(activity)){
                    AdManager.getInstance().showMessage("Ads Not Ready.");
                }else {
                    AdManager.getInstance().showMessage("Network Error.");
                }
            }
            trackevent("unityFailed");
            UnityAds.initialize(activity,_unityAdsAppid,new UnityAdsListener());
        }
    }
    private static class UnityAdsListener implements IUnityAdsListener {

        boolean isLoad = false;
        @Override
        public void onUnityAdsReady(String s) {
        }

        @Override
        public void onUnityAdsStart(String s) {
            isLoad = true;
        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
            // A skipped or errored ad reports failure to Unity. A completed ad reports success
            // only when the latest placement is "rewardedVideo", so a completed "video" sends
            // nothing back.
            if(finishState == UnityAds.FinishState.SKIPPED){

                trackevent("unityads_SKIPPED");

                AdManager.getInstance().AdResult(false,null);
            }else if(finishState == UnityAds.FinishState.ERROR){
                Log.d("adtiming","finishstateError:");

                AdManager.getInstance().AdResult(false,null);
                trackevent("unityads_ERROR");

            }else if(finishState == UnityAds.FinishState.COMPLETED){

                if(mPlacement.equals("rewardedVideo")){
                    AdManager.getInstance().AdResult(true,null);
                }

                trackevent("unityads_COMPLETED");

            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        }
    }
    /**
     * Starts the first load at once. The listener reloads after each close, so the next
     * `ShowAdmob1` can find an ad ready.
     */
    public static void loadadmob(Activity activity){
        mInterstitial1 = new InterstitialAd(activity);
        mInterstitial1.setAdUnitId(AdmobId);

        mInterstitial1.loadAd(new AdRequest.Builder().build());

        mInterstitial1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitial1.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                log("onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });


    }
    public static void log(String event){
        Log.d("dong", "admob:" + event);
    }

    /**
     * If nothing is loaded, this only requests a load and shows nothing now; a later call may
     * succeed. Either branch logs an event.
     */
    public static void ShowAdmob1(){
        if(mInterstitial1.isLoaded()){
            mInterstitial1.show();
            trackevent("admobsuccess");
        }else{
            mInterstitial1.loadAd(new AdRequest.Builder().build());
            trackevent("admobfail");
        }

    }

    public static void Firebase(Activity activity){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }
    /**
     * Returns false for a null context or when there is no active network.
     */
    private static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    /**
     * Uses the id both as the event name and as the "image_name" parameter. `Firebase` must have
     * run first.
     */
    public static void trackevent(String eventid){
        Bundle params = new Bundle();
        params.putString("image_name",eventid);
        mFirebaseAnalytics.logEvent(eventid,params);
    }


}
