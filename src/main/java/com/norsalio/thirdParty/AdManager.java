/*
 * Serves as the single bridge a Unity game calls to show ads, log analytics events and open a
 * share sheet. `showAd` turns a numeric index into `ForSdk` calls on the UI thread. `AdResult`
 * sends the outcome back to Unity, tagged with the most recent index. `init` must run first,
 * because it stores the activity and sets up the interstitial, video and analytics objects that
 * the other methods use.
 */
package com.norsalio.thirdParty;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.unity3d.player.UnityPlayer;

public class AdManager {
	private Activity mAct;
	/**
	 * Holds the last index given to `showAd`. Both the UI runnable and `AdResult` read this field
	 * rather than the argument, so a newer `showAd` call changes which index they see.
	 */
	private int mAdIndex = 0;
	private static AdManager mAdManager;
	/**
	 * Set from outside. When it equals 1, index 0 logs its event but skips the interstitial.
	 */
	public int FirstLogin;
	/**
	 * Counts index-6 requests. The first one shows no ad; the second and later ones do.
	 */
	private int numberStart=0;


	/**
	 * Creates the instance lazily without synchronization; the `ForSdk` callbacks reach this same
	 * instance through here.
	 */
	public static AdManager getInstance(){
		if (mAdManager==null){
			mAdManager=new AdManager();
		}
		return  mAdManager;
	}
	
	public void init(Activity act){
		mAct = act;
		Log.i("AdManager", "AdManager.init");

		// `ShowAdmob1` needs `loadadmob` and `trackevent` needs `Firebase`, so no `showAd` may
		// come before this sequence.
		MobileAds.initialize(mAct, "ca-app-pub-0000000000000000~0000000000");	//Admob ID
		ForSdk.initializeVideo(mAct);
		ForSdk.loadadmob(mAct);
		ForSdk.Firebase(mAct);
	}
	
	public boolean showAd(final int index) {
		mAdIndex = index;
		Log.i("AdManager", "AdManager.showAd="+index);


		// Returns before any ad is shown; the outcome of a Unity ad arrives later through
		// `AdResult`.
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {


				switch (mAdIndex){
					//主界面显示
					case 0:
						if(FirstLogin != 1){
							ForSdk.ShowAdmob1();
						}
						ForSdk.trackevent("MainMenu");
						break;
					//start商店显示
					case 1:
						ForSdk.ShowAdmob1();
						ForSdk.trackevent("Start_shop");
						break;
					//暂停菜单显示
					case 2:
						ForSdk.ShowAdmob1();
						ForSdk.trackevent("Pause_menu");
						break;
					//重生视频
					case 3:
						// Only the "rewardedVideo" placement makes a completed ad report success.
						ForSdk.videoUnityADS(mAct,"rewardedVideo");
						ForSdk.trackevent("Relive_rewardedvideo");
						break;
					//获取钻石视频
					case 5:
						ForSdk.videoUnityADS(mAct,"rewardedVideo");
						ForSdk.trackevent("Get_diamond_rewardedvideo");
						break;
					//开始游戏事件
					case 6:
						// First call: 1 > 1 is false, so no ad is shown. Second call: 2 > 1, so
						// the interstitial is shown.
						numberStart += 1;
						if (numberStart > 1){
							ForSdk.ShowAdmob1();
						}
						ForSdk.trackevent("Button_StartGame");
						break;
					//分享
					case 7:

						Intent textIntent = new Intent(Intent.ACTION_SEND);
						textIntent.setType("text/plain");
						textIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.helix.ball.hit");
						mAct.startActivity(Intent.createChooser(textIntent, "Share"));
						ForSdk.trackevent("ShareURL");
						break;
					//gameover界面显示插屏
					case 8:
						// If the Unity ad isn't ready, the "video" placement falls back to the
						// interstitial.
						ForSdk.videoUnityADS(mAct,"video");
						ForSdk.trackevent("Gameover");
						break;
						default:
							break;
				}
			}
		});
		return true;
	}
	
	public boolean isLoaded(int index){
		Log.i("IsLoaded", "AdManager.IsLoaded="+index);
		return true;
	}
	
	/**
	 * Ignores `result`. For example, after `showAd(3)` and a completed rewarded video, Unity
	 * receives `AdSucceed` with "3".
	 */
	public void AdResult(boolean isSuccess, String result) {

		if (isSuccess){
			UnityPlayer.UnitySendMessage("AdManager", "AdSucceed", "" + mAdIndex);

		}else{
			UnityPlayer.UnitySendMessage("AdManager", "AdFailed", "" + mAdIndex);
		}
	}

	public void showMessage(final String message) {
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mAct, message, Toast.LENGTH_SHORT).show();
			}
		});	
	}



	/**
	 * Expects "kind-value" input. For example, "2-5" logs the event `BuySkin_5`; any kind other
	 * than 1 or 2 is only logged.
	 */
	public void zhuizong1(String str){
		Log.i("AdManager", "收到消息："+str);
		String[] s = str.split("-");
		switch (s[0]){
			case "1":  //第一种情况
				Log.i("AdManager", "选择皮肤："+s[1]);
				ForSdk.trackevent("SelecSkin_"+s[1]);
				break;

			case "2":  // 第二种情况
				Log.i("AdManager", "购买皮肤："+s[1]);
				ForSdk.trackevent("BuySkin_"+s[1]);
				break;
			default:
				Log.i("AdManager", "1数据出错");

		}}
	/**
	 * Maps codes 1 and 2 to pause-menu button events; any other value is only logged.
	 */
	public void zhuizong2(int s){

		switch(s) {
			case 1:
				Log.i("AdManager", "暂停界面 继续按钮");
				ForSdk.trackevent("PauseMenu_Continue_Button");
				break;
			case 2:
				Log.i("AdManager", "暂停界面 返回主菜单按钮");
				ForSdk.trackevent("PauseMenu_BacktoMainmenu_Button");
				break;

				default:
				Log.i("AdManager", "2数据出错" );
		}

	}



	public  void zhuizong3(String str){
		Log.i("AdManager", "图片路径为:"+str);
	}

}
