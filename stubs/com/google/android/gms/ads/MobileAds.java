// Stand-in for the Google Mobile Ads SDK's MobileAds (not served here, and an ad service is not
// rebuilt): it only keeps the application id it is initialised with, and asks no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String applicationId;

    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
