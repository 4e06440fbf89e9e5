/*
 * Robolectric tests of the launcher screen. They cover the licence dialog on first start and the
 * seven-row calculator list, whose names, descriptions and icons come from resource arrays. They
 * also cover the ad banner. Finally they check that a remembered calculator redirects a later
 * plain launch, while an intent from HomeActivity.createIntent still shows the list.
 */
package com.miradex.calculators;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void firstLaunchShowsTheEulaThenTheCalculatorList() {
        // On a first launch no acceptance is stored, so the latest dialog is the licence, and its
        // message is the EULA asset text.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(eula.isShowing());
        assertEquals("License Agreement", shadowOf(eula).getTitle().toString());
        assertTrue(shadowOf(eula).getMessage().toString().startsWith("END-USER LICENSE AGREEMENT"));
        Ui.press(eula, AlertDialog.BUTTON_POSITIVE);

        assertFalse(eula.isShowing());
        assertFalse(home.isFinishing());
        assertEquals("Percent Calculators", Ui.text(home, R.id.title_text));
        ListView list = Ui.list(home);
        String[] names = home.getResources().getStringArray(R.array.names);
        String[] descriptions = home.getResources().getStringArray(R.array.descriptions);
        // Row i must show names[i] and descriptions[i] and carry an icon, for all 7 rows.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Is what percent of", names[6]);
        for (int i = 0; i < 7; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.text1)).getText().toString());
            assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.text2)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        }
        View banner = home.findViewById(R.id.adview);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // In the stub GoogleAdView, the banner text is "Ad (" + type + "): " + the first keyword.
        // So this checks that the spec has type TEXT and that its first keyword begins with
        // "percent".
        assertTrue(((TextView) banner).getText().toString().startsWith("Ad (TEXT): percent"));
    }

    @Test
    public void refusingTheEulaClosesHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void anAcceptedEulaIsNotShownAgain() {
        // Ui.home accepts the licence. Clearing the recorded dialogs then means a null latest
        // dialog on the second launch shows that the stored acceptance skipped it.
        Ui.home(null);
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tappingACalculatorOpensItAndALaterLaunchGoesStraightToIt() {
        PercentCalcActivity calc = Ui.calculator(4);
        assertEquals(4, calc.getIntent().getIntExtra("CalcId", -1));

        // After calculator 4 is opened, a plain launch starts PercentCalcActivity with CalcId 4
        // and finishes itself. An intent from createIntent stays on the list and starts nothing.
        HomeActivity relaunch = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent started = shadowOf(relaunch).getNextStartedActivity();
        assertEquals(PercentCalcActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("CalcId", -1));
        assertTrue(relaunch.isFinishing());

        HomeActivity fromInside = Ui.home(HomeActivity.createIntent(calc));
        assertNull(shadowOf(fromInside).getNextStartedActivity());
        assertFalse(fromInside.isFinishing());
    }

    @Test
    public void recentOpensTheHistory() {
        HomeActivity home = Ui.home(null);
        Ui.click(home, "Recent");
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
