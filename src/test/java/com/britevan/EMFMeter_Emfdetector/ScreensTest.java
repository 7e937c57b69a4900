/*
 * Covers the screens outside the two detectors. The display screen must draw under the system bars
 * and take one of its own colours after a touch. The about screen must start ads with the app id
 * and request its banner. Every launcher entry in the package must start without finishing at
 * once.
 */
package com.britevan.EMFMeter_Emfdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void displayScreenFillsTheWindowAndATouchPaintsOneOfItsColours() {
        FreeBDisplayScreen activity = Robolectric.buildActivity(FreeBDisplayScreen.class).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);
        View decor = activity.getWindow().getDecorView();
        // A DOWN event at the centre of the decor view, with down time, event time and meta state
        // all 0.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                decor.getWidth() / 2f, decor.getHeight() / 2f, 0);
        // False means neither a view nor the activity consumed the touch, yet the background must
        // still have been repainted.
        assertFalse(activity.dispatchTouchEvent(touch));
        // The cast requires the background to be a plain ColorDrawable, and its colour must be one
        // of the entries in activity.colors.
        int colour = ((ColorDrawable) activity.relativeLayout.getBackground()).getColor();
        assertTrue(Arrays.stream(activity.colors).anyMatch(c -> c == colour));
    }

    @Test
    public void aboutScreenLoadsItsBanner() {
        FreeBAboutUs activity = Robolectric.buildActivity(FreeBAboutUs.class).setup().get();
        assertEquals(activity.getString(R.string.app_add_id), MobileAds.getApplicationId());
        assertNotNull(((AdView) activity.findViewById(R.id.adView)).getRequest());
    }

    @Test
    public void eachScreenStartsFromItsLauncherEntry() throws Exception {
        // Limiting the query to this package keeps the count at this app's own launcher
        // activities, of which four are expected.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(4, entries.size());
        for (ResolveInfo entry : entries) {
            Class<? extends Activity> screen = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // The copy keeps the MAIN action, the LAUNCHER category and the package, and adds the
            // explicit component, so each screen receives the same intent a launcher would send.
            Intent start = new Intent(main).setClassName(BuildConfig.APPLICATION_ID, entry.activityInfo.name);
            // isFinishing is false only if the screen did not close itself during setup.
            assertFalse(Robolectric.buildActivity(screen, start).setup().get().isFinishing());
        }
    }
}
