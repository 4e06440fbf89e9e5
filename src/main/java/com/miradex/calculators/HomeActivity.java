/*
 * Home screen that shows the EULA, lists the calculators in a HomeView and opens the one tapped,
 * remembering it as the last used. A launch without the SOURCE extra jumps straight to the saved
 * calculator and finishes this screen. createIntent sets SOURCE to 1, so coming back from another
 * screen shows the list instead.
 */
package com.miradex.calculators;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miradex.android.percentcalc.C;
import com.miradex.android.percentcalc.HomeView;
import com.miradex.android.ui.Eula;
import com.miradex.android.ui.IndexView;

public class HomeActivity extends Activity
{
    public static Intent createIntent(Context context)
    {
        Intent i = new Intent(context, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("SOURCE", 1);

        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Eula.show(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        HomeView index = new HomeView(this, null);

        LinearLayout main = (LinearLayout) findViewById(R.id.panel);
        main.addView(index);

        index.setEventsListener(new IndexView.EventsListener()
        {
            public void onItemSelected(View view, int position)
            {
                openCalculator(position, true);
            }
        });

        TextView text = (TextView) findViewById(R.id.title_text);
        text.setText(R.string.app_name_plural);

        int source = 0;

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            // getInt gives 0 when the key is absent, which counts as a fresh launch.
            source = extras.getInt("SOURCE");
        }

        // On a fresh launch, jump straight to the last used calculator
        if(source==0)
        {
            // The default -1 means no calculator has been saved yet, so the list stays on screen.
            int lastCalc = C.settings.get(this, C.keys.LAST_CALC, -1);
            if(lastCalc>-1)
            {
                openCalculator(lastCalc, false);
                // Finishing removes the home screen from the back stack behind the opened
                // calculator; Ads.setUp below still runs first.
                finish();
            }
        }

        Ads.setUp(this);
    }

    /**
     * save is false on the automatic jump because the stored position is already the one being
     * opened.
     */
    protected void openCalculator(int position, boolean save)
    {
        Intent intent = PercentCalcActivity.createIntent(this, position);
        startActivity(intent);

        if(save)
        {
            C.settings.save(this, C.keys.LAST_CALC, position);
        }
    }

    public void onRecentClick(View v)
    {
        Intent intent = HistoryActivity.createIntent(this);
        startActivity(intent);
    }
}
