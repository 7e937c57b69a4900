/*
 * Fills the screen with a colored layout and, on each touch, paints its background with one of ten
 * fixed colors picked at random. onCreate must fill the color table before any touch arrives,
 * since onTouchEvent indexes it directly.
 */
package com.britevan.EMFMeter_Emfdetector;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class FreeBDisplayScreen extends AppCompatActivity {

    RelativeLayout relativeLayout;
    int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat and later the window may lay out past the screen's edges and bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        setContentView(R.layout.activity_itech_display_screen);
        relativeLayout = findViewById(R.id.id_relativeLayout);


        // Ten slots, matching the range of indexes the touch handler can pick.
        colors = new int[10];

        colors[0] = Color.parseColor("#f8bbc0");
        colors[1] = Color.parseColor("#cfa8da");
        colors[2] = Color.parseColor("#f9bda1");
        colors[3] = Color.parseColor("#fcd2e8");
        colors[4] = Color.parseColor("#5f5e5e");
        colors[5] = Color.parseColor("#c0e4c3");
        colors[6] = Color.parseColor("#22ac90");
        colors[7] = Color.parseColor("#cd124a");
        colors[8] = Color.parseColor("#f4c2b3");
        colors[9] = Color.parseColor("#ccfad3");


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // Math.random is below 1, so colorIndex is never 10.
        int colorIndex = (int) (Math.random() * 10);
        //gives no fractional portion. say, random number is .75 here, colorIndex becomes 7 (int)


        relativeLayout.setBackgroundColor(colors[colorIndex]);


        // Returning false reports the touch as not consumed; the color has already changed by
        // then.
        return false;
    }
}
