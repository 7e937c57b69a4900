/*
 * Drives the camera-detector screen under Robolectric by pushing magnetic readings through the
 * application's sensor manager and checking what the screen shows, where its gauge points and when
 * it beeps. Each test gets a new Magnetometer and a new activity taken through setup(). The first
 * test also checks that ads start with the banner id, that both banners receive a request, and
 * that pausing takes the activity off the sensor's listeners.
 */
package com.britevan.EMFMeter_Emfdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.github.anastr.speedviewlib.base.Gauge;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FreeBCameraDetecterbyMeterTest {
    /**
     * Field initialisers run in textual order, so the magnetometer is in the manager before
     * setup() brings the activity up on the next line.
     */
    private final Magnetometer magnetometer = new Magnetometer();
    private final ActivityController<FreeBCameraDetecterbyMeter> controller =
            Robolectric.buildActivity(FreeBCameraDetecterbyMeter.class).setup();
    private final FreeBCameraDetecterbyMeter activity = controller.get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void readingShowsStrengthMovesGaugeAndBothBannersLoad() {
        // The strength is the vector length, sqrt(30² + 40² + 0²) = 50, which the screen prints as
        // "50".
        magnetometer.read(30, 40, 0);
        assertEquals("50", text(R.id.m_value));
        assertEquals(2f, ((Gauge) activity.findViewById(R.id.pointerSpeedometer)).getSpeed(), 0);
        assertEquals(activity.getString(R.string.banner_add), MobileAds.getApplicationId());
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getRequest());
        assertNotNull(((AdView) activity.findViewById(R.id.adViewtwo)).getRequest());
        controller.pause();
        assertFalse(magnetometer.manager.hasListener(activity));
    }

    @Test
    public void statusBandsAtTheirEdgesAndBeepFrom81To139() {
        // With y and z at 0 the strength equals x, so each value sits on one side of a band edge:
        // 44/45, 80/81, 120/121 and 140/141.
        float[] strengths = {44, 45, 80, 140, 141, 81, 120, 121};
        String[] statuses = {"NO POTENTIAL EMF DETECTED", "COMPUTER/TV/MOBILE DETECTED",
                "COMPUTER/TV/MOBILE DETECTED", "POTENTIAL EMF DETECTED", "DETECTED HIGH RADIATIONS",
                "POTENTIAL EMF/SMALL SPEAKER DETECTED", "POTENTIAL EMF/SMALL SPEAKER DETECTED",
                "POTENTIAL EMF DETECTED"};
        for (int i = 0; i < strengths.length; i++) {
            magnetometer.read(strengths[i], 0, 0);
            assertEquals(statuses[i], text(R.id.status));
            // The player is null until the first beep. The three beeping readings come last, so
            // the loop never asserts silence once a beep has begun.
            assertEquals(i >= 5, activity.mediaPlayer != null && activity.mediaPlayer.isPlaying());
        }
    }
}
