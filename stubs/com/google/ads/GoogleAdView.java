// Stand-in for the ad SDK's GoogleAdView: an ad service is not rebuilt here. showAds fetches
// nothing; it shows a plain text banner made from the spec's keywords.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class GoogleAdView extends TextView {

    public GoogleAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xff, 0xf3, 0xc4));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setPadding(8, 16, 8, 16);
    }

    public void showAds(AdSenseSpec spec) {
        String keywords = spec.keywords.split(",")[0].replace('+', ' ');
        setText("Ad (" + spec.adType + "): " + keywords);
    }
}
