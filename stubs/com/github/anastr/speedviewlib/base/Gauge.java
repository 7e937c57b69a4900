// Stand-in for the SpeedView library's Gauge (not served here): a small view that keeps the speed
// given to speedTo and draws it as a needle on a half dial from 0 to 100, with its number.
package com.github.anastr.speedviewlib.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Gauge extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 10);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, 180, 180, false, paint);
        double angle = Math.PI * (1 - Math.min(speed, 100) / 100);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 4);
        canvas.drawText(String.valueOf((int) speed), cx, cy + r / 3, paint);
    }
}
