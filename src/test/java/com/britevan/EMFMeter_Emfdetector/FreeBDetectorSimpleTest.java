/*
 * Exercises the simple detector screen by feeding readings through Magnetometer and checking the
 * axis readouts, the μT strength, the calibration line and the status bands. It also checks that
 * only a strength in the 81–139 window beeps, that pausing stops further readings from reaching
 * the screen, and that destroying the screen releases its player. A separate screen, built with
 * the magnetometer removed, checks the dialog that reports the missing sensor and checks that OK
 * only dismisses that dialog.
 */
package com.britevan.EMFMeter_Emfdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class FreeBDetectorSimpleTest {
    private final Magnetometer magnetometer = new Magnetometer();
    private final ActivityController<FreeBDetectorSimple> controller =
            Robolectric.buildActivity(FreeBDetectorSimple.class).setup();
    private final FreeBDetectorSimple activity = controller.get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void readingShowsAxesStrengthAndCalibration() {
        // Each axis is printed as a float string, such as "60.0". The strength is sqrt(60² + 80²)
        // = 100 and is shown as a whole number with the μT unit.
        magnetometer.read(60, 80, 0);
        assertEquals("60.0", text(R.id.txtx_simple));
        assertEquals("80.0", text(R.id.txty_simple));
        assertEquals("0.0", text(R.id.txtz_simple));
        assertEquals("100 \u03BCT", text(R.id.utvalue));
        assertEquals("Calibration : 5.0", text(R.id.sensorvalue));
        assertEquals(activity.getString(R.string.app_add_id), MobileAds.getApplicationId());
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getRequest());
    }

    @Test
    public void statusBandsAndBeepFrom81To139() {
        // With y and z at 0 the strength equals x. 30 falls in the lowest band, 80 and 140 share a
        // band, and 141 is the first strong reading. Only 81 lies inside 81–139, so only the last
        // reading expects the beep.
        float[] strengths = {30, 80, 140, 141, 81};
        String[] statuses = {"Detecting...", "EMF/Magnetic Detected", "EMF/Magnetic Detected",
                "STRONG EMF DEVICE DETECTED", "EMF/Magnetic Detected"};
        for (int i = 0; i < strengths.length; i++) {
            magnetometer.read(strengths[i], 0, 0);
            assertEquals(statuses[i], text(R.id.status_simple));
            // Comparing a float with the literal 81 is exact, because 81 is representable as a
            // float.
            assertEquals(strengths[i] == 81, activity.mediaPlayer != null && activity.mediaPlayer.isPlaying());
        }
    }

    @Test
    public void noReadingArrivesAfterPauseAndTheBeepIsReleasedOnDestroy() {
        // Strength 100 is inside the beep window, so the screen has a player by the time it is
        // read back below.
        magnetometer.read(60, 80, 0);
        controller.pause();
        // This reading would give 50. The text staying at "100 μT" shows that no event reached the
        // paused screen.
        magnetometer.read(30, 40, 0);
        assertEquals("100 \u03BCT", text(R.id.utvalue));
        // The reference is taken before destroy so its shadow state can be checked afterwards.
        MediaPlayer player = activity.mediaPlayer;
        controller.stop().destroy();
        // ShadowMediaPlayer reaches END only after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void withoutMagnetometerADialogSaysSoAndOkClosesIt() {
        // The class's own activity was already built with the sensor present, so a second screen
        // is built here to see the manager without it.
        magnetometer.manager.removeSensor(magnetometer.sensor);
        FreeBDetectorSimple screen = Robolectric.buildActivity(FreeBDetectorSimple.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sorry Your device doses not support this app beacuse its need magnetic sensor in device",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the click's dismissal finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // OK closes only the dialog; the screen stays open with its layout visible.
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.utvalue).isShown());
    }
}
