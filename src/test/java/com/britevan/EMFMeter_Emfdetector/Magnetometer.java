/*
 * Gives each test a magnetometer in the application's shadow sensor manager and a read method that
 * sends one x, y, z event to whichever listeners are registered at that moment, so a screen that
 * has unregistered receives nothing. The constructor also makes the beep resource playable by the
 * shadow media player.
 */
package com.britevan.EMFMeter_Emfdetector;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

/** Test helper: a magnetometer in the host's sensor manager, with the beep registered as playable. */
final class Magnetometer {
    final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    final ShadowSensorManager manager = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE));

    Magnetometer() {
        manager.addSensor(sensor);
        // MediaInfo(200, 0) gives the beep a 200 ms duration and no preparation delay. Without
        // registered info for this URI, the shadow player fails when the screen sets it as the
        // data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + BuildConfig.APPLICATION_ID + "/" + R.raw.beep), new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    void read(float x, float y, float z) {
        // Delivery is synchronous, so the screen's views are updated by the time read returns.
        manager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build());
    }
}
