/*
 * Hosts one calculator chosen by the CALC_ID extra. It builds the matching view over the shared
 * History, adds it to the panel, and forwards lifecycle, state saving and options menu calls to
 * it. Its events listener makes the ad visible again after each calculation, undoing the hide that
 * Ads applies on input focus changes.
 */
package com.miradex.calculators;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.miradex.android.percentcalc.C;
import com.miradex.android.percentcalc.PercentCalcView;
import com.miradex.android.percentcalc.PercentCalcViewBase;
import com.miradex.android.percentcalc.PercentageCalcView;
import com.miradex.android.percentcalc.TipCalcView;
import com.miradex.android.percentcalc.data.History;

public class PercentCalcActivity extends Activity
{
    /**
     * Set in onCreate; every later callback relies on it being non-null.
     */
    PercentCalcViewBase mCalcView;

    public static Intent createIntent(Context context, int calcId)
    {
        Intent i = new Intent(context, PercentCalcActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra(C.keys.CALC_ID, calcId);

        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calc);

        // With no extras the id stays 0, which selects the plain PercentCalcView.
        int calcId = 0;

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            calcId = extras.getInt(C.keys.CALC_ID);
        }

        mCalcView = createCalcView(calcId);

        LinearLayout main = (LinearLayout) findViewById(R.id.panel);
        main.addView(mCalcView);

        // Declared final so the anonymous listener below can use it.
        final View adView = findViewById(R.id.adview);

        mCalcView.setEventsListener(new PercentCalcViewBase.EventsListener()
        {
            public void onCalculate(View v)
            {
                adView.setVisibility(View.VISIBLE);
            }

            public void onTextFocus(View v)
            {
            }
        });

        // The view gets the same id used to pick its class, so one view class can serve several
        // ids.
        mCalcView.init(calcId);

        Ads.setUp(this);
    }

    private PercentCalcViewBase createCalcView(int id)
    {
        History h = App.getInstance().getHistory();

        // For example id 3 gives TipCalcView, id 6 gives PercentageCalcView, and any other id,
        // such as 0 or 4, gives PercentCalcView.
        return ( id==3 ? new TipCalcView(this, h) : 
                 (id==6 ? new PercentageCalcView(this, h) : 
                        new PercentCalcView(this, h))
               );
    }

    public void onHomeClick(View v)
    {
        Intent intent = HomeActivity.createIntent(this);
        startActivity(intent);
        finish();
    }

    public void onRecentClick(View v)
    {
        Intent intent = HistoryActivity.createIntent(this);
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);

        // The base call stores the framework's view state first, then the calculator adds its own
        // entries to the same bundle.
        mCalcView.saveState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        // Android calls this after onStart, so onCreate has already built mCalcView.
        mCalcView.restoreState(savedInstanceState);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The view is paused after the base call on every pause.
        mCalcView.pause();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // start runs on each onStart, including after the activity returns from the background.
        mCalcView.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        mCalcView.createOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The result of the view alone decides whether the item was handled; the base class is not
        // consulted.
        return mCalcView.optionsItemSelected(this, item);
    }
}
