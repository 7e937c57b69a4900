/*
 * Reads the magnetic field sensor and shows its three axis values, a whole-number strength in
 * microtesla, a status line and a scaled calibration figure, and beeps while the strength sits in
 * a middle band. onCreate sets up ads, the sensor manager, the views and the first beep player,
 * and warns with a dialog when the device has no magnetic sensor. onResume registers for sensor
 * events and onPause unregisters, so updates only come while the screen is in front; onDestroy
 * releases the beep player if one is still held.
 */
package com.britevan.EMFMeter_Emfdetector;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FreeBDetectorSimple extends AppCompatActivity implements SensorEventListener {

    private TextView txtx;
    private TextView txty;
    private TextView txtz;
    private TextView status;
    private TextView sensorvalue;
    private TextView utvalue;
    private SensorManager sensorManager;
    MediaPlayer mediaPlayer;
    /**
     * Holds the beep sound; the player is rebuilt from beep[0] whenever onSensorChanged needs it
     * again.
     */
    int[] beep = {R.raw.beep};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itech_detectorsimple);

        MobileAds.initialize(this, getResources().getString(R.string.app_add_id));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();


        mAdView.loadAd(adRequest);


        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Checked only to decide on the warning; onResume asks the sensor manager for the default
        // sensor again.
        Sensor magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        if (magSensor == null) {


            AlertDialog.Builder builder = new AlertDialog.Builder(FreeBDetectorSimple.this);
            builder.setTitle("Message...");
            builder.setMessage("Sorry Your device doses not support this app beacuse its need magnetic sensor in device");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling just closes the dialog; the activity stays open.
                    dialog.cancel();
                }
            });

            builder.create().show();


        }


        txtx = findViewById(R.id.txtx_simple);
        txty = findViewById(R.id.txty_simple);
        txtz = findViewById(R.id.txtz_simple);
        status = findViewById(R.id.status_simple);
        sensorvalue = findViewById(R.id.sensorvalue);
        utvalue = findViewById(R.id.utvalue);

        // Created up front so the first reading in the beep band can start it without building it.
        mediaPlayer = MediaPlayer.create(FreeBDetectorSimple.this, beep[0]);

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        Sensor sensor = sensorEvent.sensor;
        if (sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD)
            return;
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // Strength is the field vector's length, cut to a whole number: x=30, y=40, z=0 gives 50.
        long fv = (long) Math.sqrt(x * x + y * y + z * z);
        // Raw axis values are shown as floats, before any rounding.
        txtx.setText(String.valueOf(x));
        txty.setText(String.valueOf(y));
        txtz.setText(String.valueOf(z));


        // The beep plays only for a strength from 81 to 139; outside it the player is stopped and
        // released, and it is created again when the strength comes back.
        if (fv > 80 && fv < 140) {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(FreeBDetectorSimple.this, beep[0]);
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


        // The three bands from 45 to 140 show the same text; only below 45 and above 140 show
        // different text.
        if (fv < 45) {


            status.setText("Detecting...");


        } else if (fv >= 45 && fv <= 80) {
            status.setText("EMF/Magnetic Detected");

        } else if (fv > 80 && fv <= 120) {
            status.setText("EMF/Magnetic Detected");

        } else if (fv > 120 && fv <= 140) {
            status.setText("EMF/Magnetic Detected");

        } else if (fv > 140) {
            status.setText("STRONG EMF DEVICE DETECTED");

        }


        // The strength is labeled in microtesla, the unit Android reports for this sensor, so 50
        // shows as "50 μT".
        utvalue.setText(String.valueOf(fv) + " \u03BCT");
        // Calibration is the strength as a percent of 2000, cut to a whole number and then shown
        // as a float: 100 gives 5.0, 30 gives 1.0 and 10 gives 0.0.
        sensorvalue.setText("Calibration : " + String.valueOf((float) (long) ((fv / 2000.0) * 100)));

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
