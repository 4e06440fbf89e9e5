/*
 * Sets up and shows a text ad in the activity's ad view, picking one of five keyword strings at
 * random on each call. It then gives the three input fields one shared focus listener that hides
 * the ad. The caller must already have set a content view containing R.id.adview.
 */
package com.miradex.calculators;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;

import java.util.Random;

final class Ads
{
    private static final String CLIENT_ID = "YOUR_ADSENSE_CLIENT_ID";
    private static final String COMPANY_NAME = "Example Company";
    private static final String APP_NAME = "PercentCalculator";
    private static final String CHANNEL_ID = "YOUR_ADSENSE_CHANNEL_ID";

    public static void setUp(Activity activity)
    {
        String[] keywords_ar = new String[] {
                "percent+calculator+percentage,one",
                "percent+discount+calculator,two",
                "percent+markup+calculator,three",
                "percent+tip+percentage+tips,four",
                "percentage+margin+calculator,five" };

        Random adrand = new Random();
        // nextInt(length) returns 0 to 4 here, so each keyword string is equally likely, for
        // example index 2 gives the markup keywords.
        int keywordIndex = adrand.nextInt(keywords_ar.length);

        final GoogleAdView adView = (GoogleAdView)activity.findViewById(R.id.adview);

        AdSenseSpec adSenseSpec = new AdSenseSpec(CLIENT_ID)
            .setCompanyName(COMPANY_NAME)
            .setAppName(APP_NAME)
            .setKeywords(keywords_ar[keywordIndex])
            .setChannel(CHANNEL_ID)
            .setAdType(AdSenseSpec.AdType.TEXT)
            .setAdTestEnabled(false);

        adView.showAds(adSenseSpec);

        // Hide the ad while the user is typing into one of the input fields
        View.OnFocusChangeListener StdListener = new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                // hasFocus is ignored, so both gaining and losing focus hide the ad;
                // PercentCalcActivity makes it visible again after a calculation.
                adView.setVisibility(View.GONE); 
            }
        };

        EditText text1 = (EditText)activity.findViewById(R.id.text1);
        // Only layouts with text1 get listeners, and text2 and text3 are expected whenever text1
        // exists.
        if(text1!=null)
        {
            EditText text2 = (EditText)activity.findViewById(R.id.text2);
            EditText text3 = (EditText)activity.findViewById(R.id.text3);

            text1.setOnFocusChangeListener(StdListener);
            text2.setOnFocusChangeListener(StdListener);
            text3.setOnFocusChangeListener(StdListener);
        }
    }
}
