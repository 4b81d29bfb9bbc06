package com.welmedor.tiao;

public final class R {
    public static final class attr {
        /**  用于指定 ad 载入的广告尺寸
             <br><strong><code>
            	&lt;com.google.android.gms.ads.AdView
            	&nbsp;&nbsp;&nbsp;&nbsp;xmlns:ads=&quot;http://schemas.android.com/apk/lib/com.google.android.gms.ads&quot;
            	&nbsp;&nbsp;&nbsp;&nbsp;ads:adSize=&quot;BANNER&quot;
            </code></strong>
         */
        public static final int adSize=0x7f010000;
        /**  用于指定屏幕在不同情况下的广告尺寸
             <br><strong><code>
            	&lt;com.google.android.gms.ads.AdView
            	&nbsp;&nbsp;&nbsp;&nbsp;xmlns:ads=&quot;http://schemas.android.com/apk/lib/com.google.android.gms.ads&quot;
            	&nbsp;&nbsp;&nbsp;&nbsp;ads:adSizes=&quot;BANNER, SMART_BANNER&quot;
            </code></strong>
         */
        public static final int adSizes=0x7f010001;
        /**  AdMob 廣告單元 ID
         */
        public static final int adUnitId=0x7f010002;
    }
    public static final class drawable {
        public static final int app_banner=0x7f020000;
        public static final int app_icon=0x7f020001;
    }
    public static final class integer {
        /**  Google Play Services 版本
         */
        public static final int google_play_services_version=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int com_crashlytics_android_build_id=0x7f040001;
        public static final int common_google_play_services_unknown_issue=0x7f040002;
        public static final int default_web_client_id=0x7f040003;
        public static final int firebase_database_url=0x7f040004;
        public static final int gcm_defaultSenderId=0x7f040005;
        public static final int google_api_key=0x7f040006;
        public static final int google_app_id=0x7f040007;
        public static final int google_crash_reporting_api_key=0x7f040008;
        public static final int google_storage_bucket=0x7f040009;
        public static final int project_id=0x7f04000a;
        public static final int s1=0x7f04000b;
        public static final int s2=0x7f04000c;
        public static final int s3=0x7f04000d;
        public static final int s4=0x7f04000e;
        public static final int s5=0x7f04000f;
        public static final int s6=0x7f040010;
        public static final int s7=0x7f040011;
    }
    public static final class style {
        public static final int Theme_IAPTheme=0x7f050000;
        public static final int UnityThemeSelector=0x7f050001;
        public static final int UnityThemeSelector_Translucent=0x7f050002;
    }
    public static final class styleable {
        /**  com.google.android.gms.ads.AdView 属性
             <p>包括下列属性:
                <li>{@link #AdsAttrs_adSize com.welmedor.tiao:adSize}</li>
                <li>{@link #AdsAttrs_adSizes com.welmedor.tiao:adSizes}</li>
                <li>{@link #AdsAttrs_adUnitId com.welmedor.tiao:adUnitId}</li>
             </p>
         */
        public static final int[] AdsAttrs={
        	0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.welmedor.tiao.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.welmedor.tiao:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.welmedor.tiao.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name com.welmedor.tiao:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          @attr name com.welmedor.tiao:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
    }
}
