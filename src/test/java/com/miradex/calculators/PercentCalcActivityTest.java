/*
 * Tests of the calculator screen for ids 0 to 6. For most calculators any two of the three fields
 * give the third; the tip fills three answer views instead. The tests also cover alerts for
 * invalid input, history entries, the ad view, the options menu, fields restored after leaving or
 * rotating, the clear control and the Home and Recent buttons.
 */
package com.miradex.calculators;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.miradex.android.percentcalc.data.HistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.NumberFormat;

@RunWith(RobolectricTestRunner.class)
public class PercentCalcActivityTest {
    /** Opens calculator id and checks that any two of a, b and c give the third. */
    private static PercentCalcActivity anyTwoGiveTheThird(int id, String a, String b, String c) {
        PercentCalcActivity calc = Ui.calculator(id);
        // Ui.calculate retypes all three fields and returns them joined by single spaces, so the
        // same string is expected whichever field was left blank.
        String all = a + " " + b + " " + c;
        assertEquals(all, Ui.calculate(calc, a, b, ""));
        assertEquals(all, Ui.calculate(calc, a, "", c));
        assertEquals(all, Ui.calculate(calc, "", b, c));
        return calc;
    }

    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void percentOf() {
        // 15% of 200 = 30.
        PercentCalcActivity calc = anyTwoGiveTheThird(0, "15", "200", "30");
        assertEquals("Percent of", Ui.text(calc, R.id.title_text));
    }

    @Test
    public void percentIncrease() {
        // 200 + 15% = 230.
        anyTwoGiveTheThird(1, "200", "15", "230");
    }

    @Test
    public void discount() {
        // 200 - 15% = 170.
        anyTwoGiveTheThird(2, "200", "15", "170");
    }

    @Test
    public void tip() {
        PercentCalcActivity calc = Ui.calculator(3);
        assertEquals("Tip", Ui.text(calc, R.id.title_text));
        Ui.calculate(calc, "100", "2", "15");
        NumberFormat currency = NumberFormat.getCurrencyInstance();
        // Tip of 15% on 100 is 15, the total is 115, and 115 split 2 ways is 57.5, each in the
        // default-locale currency format.
        assertEquals(currency.format(15), Ui.text(calc, R.id.ans1));
        assertEquals(currency.format(115), Ui.text(calc, R.id.ans2));
        assertEquals(currency.format(57.5), Ui.text(calc, R.id.ans3));
    }

    @Test
    public void margin() {
        // A cost of 75 at a 25% margin sells for 100, since 25 is 25% of 100.
        anyTwoGiveTheThird(4, "75", "25", "100");
    }

    @Test
    public void percentChange() {
        // Going from 80 to 100 is a 25% change: 20 / 80.
        anyTwoGiveTheThird(5, "80", "100", "25");
    }

    @Test
    public void isWhatPercentOf() {
        // 25 is 12.5% of 200.
        PercentCalcActivity calc = anyTwoGiveTheThird(6, "25", "200", "12.5");
        assertEquals("Is what percent of", Ui.text(calc, R.id.title_text));
    }

    @Test
    public void aZeroDivisorShowsTheAlertAndAddsNoHistory() {
        PercentCalcActivity calc = Ui.calculator(0);
        // Each case divides by a zero input. Percent-of solves b = c·100/a with a = 0; margin
        // divides by c = 0; is-what-percent divides by b = 0. text1, typed as "0", is empty after
        // the alert.
        Ui.calculate(calc, "0", "", "30");
        assertEquals("", Ui.text(calc, R.id.text1));
        assertEquals("Division by zero not allowed!", alert());
        calc = Ui.calculator(4);
        Ui.calculate(calc, "75", "", "0");
        assertEquals("Division by zero not allowed!", alert());
        calc = Ui.calculator(6);
        Ui.calculate(calc, "25", "0", "");
        assertEquals("Division by zero not allowed!", alert());
        // None of the three failed calculations adds a history entry.
        assertTrue(App.getInstance().getHistory().getAll().isEmpty());
    }

    @Test
    public void theTipNeedsATotalAndAtLeastOnePerson() {
        PercentCalcActivity calc = Ui.calculator(3);
        // A total of 0 is refused first. Then 0.5 people is refused, being fewer than one, and
        // ans3 stays empty.
        Ui.calculate(calc, "0", "2", "15");
        assertEquals("Enter a valid Total Amount.", alert());
        Ui.calculate(calc, "100", "0.5", "15");
        assertEquals("Specify the No. of People.", alert());
        assertEquals("", Ui.text(calc, R.id.ans3));
        assertTrue(App.getInstance().getHistory().getAll().isEmpty());
    }

    @Test
    public void aCalculationIsKeptInTheHistoryAndShowsTheAdAgain() {
        PercentCalcActivity calc = Ui.calculator(2);
        View ad = calc.findViewById(R.id.adview);
        // Focusing an input field hides the ad. A successful discount calculation shows it again
        // and records "200 - 15% = 170" as the newest history entry.
        calc.findViewById(R.id.text2).requestFocus();
        assertEquals(View.GONE, ad.getVisibility());
        Ui.calculate(calc, "200", "15", "");
        assertEquals(View.VISIBLE, ad.getVisibility());
        HistoryItem item = App.getInstance().getHistory().getAll().get(0);
        assertEquals("200 - 15% = 170", item.toHtml());
    }

    @Test
    public void theOptionsMenuClearsAndOpensFeedbackAboutAndDisclaimer() {
        PercentCalcActivity calc = Ui.calculator(3);
        Ui.calculate(calc, "100", "2", "15");
        Ui.select(calc, "Clear");
        // The six views concatenate to "" only if every one of them is empty after Clear.
        assertEquals("", Ui.text(calc, R.id.text1) + Ui.text(calc, R.id.text2) + Ui.text(calc, R.id.text3)
                + Ui.text(calc, R.id.ans1) + Ui.text(calc, R.id.ans2) + Ui.text(calc, R.id.ans3));

        Ui.select(calc, "Feedback");
        Intent feedback = shadowOf(calc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        assertEquals(calc.getString(R.string.market_url), feedback.getDataString());

        Ui.select(calc, "About");
        assertEquals(calc.getString(R.string.desc_about), alert());
        Ui.select(calc, "Disclaimer");
        assertEquals(calc.getString(R.string.desc_disclaimer), alert());
    }

    @Test
    public void fieldsComeBackAfterLeavingPerCalculatorAndAfterRotation() {
        ActivityController<PercentCalcActivity> tip = Ui.calculatorScreen(3);
        Ui.calculate(tip.get(), "100", "2", "15");
        // The tip screen is left with Home and destroyed. Calculator 0 then opens with empty
        // fields, so inputs are kept per calculator. Reopening the tip restores 100, 2, 15 and the
        // 57.50 answer.
        Ui.click(tip.get(), "Home");
        tip.pause().stop().destroy();
        assertEquals("", Ui.text(Ui.calculator(0), R.id.text1));

        PercentCalcActivity again = Ui.calculator(3);
        assertEquals("100 2 15", Ui.fields(again));
        assertEquals(NumberFormat.getCurrencyInstance().format(57.5), Ui.text(again, R.id.ans3));

        ActivityController<PercentCalcActivity> rotated = Ui.calculatorScreen(6);
        Ui.type(rotated.get(), "25", "200", "12.5");
        // recreate stands in for a rotation. Values that were typed but never calculated still
        // come back, along with the title.
        rotated.recreate();
        assertEquals("Is what percent of", Ui.text(rotated.get(), R.id.title_text));
        assertEquals("25 200 12.5", Ui.fields(rotated.get()));
    }

    @Test
    public void theClearControlEmptiesItsField() {
        PercentCalcActivity calc = Ui.calculator(0);
        EditText field = calc.findViewById(R.id.text2);
        field.setText("200");
        long now = SystemClock.uptimeMillis();
        // A DOWN then UP lands 2px from the field's right edge, inside the right compound padding
        // where the clear icon sits, and that clears the text.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, field.getWidth() - 2, 5, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getWidth() - 2, 5, 0));
        assertEquals("", field.getText().toString());
    }

    @Test
    public void homeClosesTheCalculatorAndRecentOpensTheHistory() {
        PercentCalcActivity calc = Ui.calculator(5);
        Ui.click(calc, "Recent");
        assertEquals(HistoryActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
        Ui.click(calc, "Home");
        Intent home = shadowOf(calc).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home passes SOURCE 1 to HomeActivity and finishes the calculator. Recent opens the
        // history without finishing it first.
        assertEquals(1, home.getIntExtra("SOURCE", 0));
        assertTrue(calc.isFinishing());
    }
}
