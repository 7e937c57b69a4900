/*
 * Shows a static screen from its layout and fills the banner ad view there with one ad request,
 * after starting the ads library with the app id string taken from resources.
 */
package com.britevan.EMFMeter_Emfdetector;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FreeBAboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itech_use);


        MobileAds.initialize(this, getResources().getString(R.string.app_add_id));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
