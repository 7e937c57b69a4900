// Stand-in for the Google Mobile Ads SDK's banner view: layouts inflate it, and loadAd keeps the
// request and shows a plain grey band where the banner would be. It asks no server.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        setBackgroundColor(Color.LTGRAY);
    }

    public AdRequest getRequest() {
        return request;
    }
}
