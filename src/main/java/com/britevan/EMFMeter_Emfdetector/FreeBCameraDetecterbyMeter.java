/*
 * Turns the magnetic field sensor into a meter: each reading becomes one whole-number strength
 * that drives a text value, a status message, a gauge needle and a beep. onCreate builds the
 * views, ads, sensor manager and the first beep player. onResume starts sensor events and onPause
 * stops them, so onSensorChanged only runs while the screen is in front. The beep player is the
 * shared state that onSensorChanged creates and releases as the strength moves, and onDestroy
 * frees whatever is left.
 */
package com.britevan.EMFMeter_Emfdetector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.base.Gauge;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FreeBCameraDetecterbyMeter extends AppCompatActivity implements SensorEventListener {
    private SensorManager sensorManager;

    private TextView value;
    private TextView status;
    MediaPlayer mediaPlayer;
    Gauge gauge;

    /**
     * The beep sound is kept as the only entry of this array; each time the player is created,
     * beep[0] is used.
     */
    int[] beep = {R.raw.beep};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itech_cameradetecterbymeter);


        MobileAds.initialize(this, getResources().getString(R.string.banner_add));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        AdView mAdView2 = findViewById(R.id.adViewtwo);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);

        mAdView2.loadAd(adRequest);


        value = findViewById(R.id.m_value);
        status = findViewById(R.id.status);

        gauge = findViewById(R.id.pointerSpeedometer);


        // Fetched here because onResume, which runs after onCreate, registers with it.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mediaPlayer = MediaPlayer.create(FreeBCameraDetecterbyMeter.this, beep[0]);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        Sensor sensor = sensorEvent.sensor;
        if (sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD)
            return;
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // Strength is the length of the field vector, cut to a whole number: x=30, y=40, z=0 gives
        // sqrt(2500) = 50.
        long fv = (long) Math.sqrt(x * x + y * y + z * z);

        // The beep plays only for a strength from 81 to 139; outside it the player is stopped and
        // released, and it is created again when the strength comes back.
        if (fv > 80 && fv < 140) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(FreeBCameraDetecterbyMeter.this, beep[0]);
            }

            mediaPlayer.start();
        }
        if (fv <= 80 || fv >= 140) {

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }


        }


        // The five bands cover every whole strength: below 45, 45 to 80, 81 to 120, 121 to 140,
        // and above 140; for example 130 shows the fourth text.
        if (fv < 45) {


            status.setText("NO POTENTIAL EMF DETECTED");


        } else if (fv >= 45 && fv <= 80) {
            status.setText("COMPUTER/TV/MOBILE DETECTED");

        } else if (fv > 80 && fv <= 120) {
            status.setText("POTENTIAL EMF/SMALL SPEAKER DETECTED");

        } else if (fv > 120 && fv <= 140) {
            status.setText("POTENTIAL EMF DETECTED");

        } else if (fv > 140) {
            status.setText("DETECTED HIGH RADIATIONS");

        }

        value.setText(String.valueOf(fv));
        // The gauge gets the strength as a percent of 2000, cut to a whole number: 100 gives 5.0,
        // so 5, and anything under 20 gives 0.
        gauge.speedTo((long) ((fv / 2000.0) * 100));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);

    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
