/*
 * Robolectric tests of the recent-calculations screen and of History storage. Calculations are run
 * through the Ui helpers, Recent is opened from a calculator, and the list rows or History.toHtml
 * text are compared. The in-memory history comes from App.getInstance().getHistory(), while
 * reloaded() builds a new History so the test sees only what was saved. Each test assumes the
 * history starts empty.
 */
package com.miradex.calculators;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.miradex.android.percentcalc.data.History;
import com.miradex.android.percentcalc.data.HistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.NumberFormat;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /** Calculates 15% of 200 and a tip, then opens Recent from the tip calculator. */
    private static HistoryActivity recentAfterTwoCalculations() {
        // Calculator 0 gives 15% of 200 = 30. Calculator 3 is the tip: a total of 100, 2 people
        // and 15% give a tip of 15, a total of 115 and 57.50 each. Recent is then opened from the
        // tip screen.
        Ui.calculate(Ui.calculator(0), "15", "200", "");
        PercentCalcActivity tip = Ui.calculator(3);
        Ui.calculate(tip, "100", "2", "15");
        Ui.click(tip, "Recent");
        // next takes the newest activity the tip screen started, which is the HistoryActivity.
        return Ui.next(tip, HistoryActivity.class).get();
    }

    /**
     * Each row is rendered through the adapter's getView rather than read from laid-out children,
     * so every entry is counted whether or not it is on screen. Each row is followed by '\n'.
     */
    private static String rows(HistoryActivity history) {
        ListView list = Ui.list(history);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append('\n');
        }
        return rows.toString();
    }

    private static String reloaded() {
        return new History(App.getInstance()).toHtml();
    }

    @Test
    public void recentListsTheCalculationsNewestFirstAndMovesARepeatToTheTop() {
        HistoryActivity history = recentAfterTwoCalculations();
        // The expected amount uses the default-locale currency format, as the app does, so the
        // assertion holds on any test machine.
        String perPerson = NumberFormat.getCurrencyInstance().format(57.5);
        assertEquals("Recent Calculations", Ui.text(history, R.id.title_text));
        assertEquals("100 by 2 at 15% = " + perPerson + " ea.\n15% of 200 = 30\n", rows(history));

        PercentCalcActivity percent = Ui.calculator(0);
        // Repeating 15% of 200 adds no third row. The existing entry moves above the tip entry,
        // and the list still has two rows.
        Ui.calculate(percent, "15", "200", "");
        Ui.click(percent, "Recent");
        history = Ui.next(percent, HistoryActivity.class).get();
        assertEquals("15% of 200 = 30\n100 by 2 at 15% = " + perPerson + " ea.\n", rows(history));
    }

    @Test
    public void longPressingAnEntryDeletesItAndSavesTheHistory() {
        HistoryActivity history = recentAfterTwoCalculations();
        // Pending main-looper work runs first, so the list has child views for getChildAt(0) to
        // return.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 0 is the newest row, the tip. After Delete entry, only the percent row remains,
        // both on screen and in a reloaded History, so deleting also saves.
        Ui.list(history).getChildAt(0).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete entry", menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15% of 200 = 30\n", rows(history));
        assertEquals("15% of 200 = 30\n", reloaded());
    }

    @Test
    public void deleteAllAsksFirstAndAboutShowsItsDialog() {
        HistoryActivity history = recentAfterTwoCalculations();
        Ui.select(history, "Delete all");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete every entry of the history?", shadowOf(confirm).getMessage().toString());
        // The negative button keeps everything: a "History kept" toast appears and both rows
        // remain.
        Ui.press(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("History kept", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Ui.list(history).getAdapter().getCount());

        Ui.select(history, "Delete all");
        Ui.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("History deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("", rows(history));

        Ui.select(history, "About");
        assertEquals(history.getString(R.string.desc_about),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void shareSendsTheHistory() {
        HistoryActivity history = recentAfterTwoCalculations();
        Ui.click(history, "Share");
        // Share starts a chooser that wraps an ACTION_SEND whose text equals the history's toHtml.
        // That text ends with the oldest row, the percent calculation.
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Percent Calculators", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(App.getInstance().getHistory().toHtml(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("15% of 200 = 30\n"));
    }

    @Test
    public void homeOpensTheHomeScreenAndClosesTheHistory() {
        HistoryActivity history = recentAfterTwoCalculations();
        Ui.click(history, "Home");
        assertEquals(HomeActivity.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // Home starts HomeActivity and finishes the history screen instead of leaving it
        // underneath.
        assertTrue(history.isFinishing());
    }

    @Test
    public void theHistoryOutlivesTheAppOnLowMemoryAndTermination() {
        recentAfterTwoCalculations();
        App app = App.getInstance();
        String before = app.getHistory().toHtml();
        // Right after the calculations nothing has been saved yet. The in-memory text survives
        // onLowMemory followed by onCreate. onTerminate saves it: after deleting index 0 (the
        // tip), a reload holds only the percent row.
        assertEquals("", reloaded());
        app.onLowMemory();
        app.onCreate();
        assertEquals(before, app.getHistory().toHtml());

        app.getHistory().delete(0);
        app.onTerminate();
        assertEquals("15% of 200 = 30\n", reloaded());
    }

    @Test
    public void aTipKeepsItsAnswersAndAtMostTheTwentyNewestAreStored() {
        History history = App.getInstance().getHistory();
        // The stored form is tab-separated: calculator id, three inputs, then the answers if any.
        // The tip line keeps its three currency answers through save and load.
        HistoryItem tip = HistoryItem.fromString("3\t100\t2\t15\t$15.00\t$115.00\t$57.50");
        history.add(tip);
        history.save();
        assertEquals(tip.toString(), new History(App.getInstance()).getAll().get(0).toString());

        // With 21 entries saved, only 20 are kept: newest first, so 20% of 100 leads, 1% of 100
        // comes last, and the older tip entry is dropped.
        for (int i = 1; i <= 20; i++) {
            history.add(HistoryItem.fromString("0\t" + i + "\t100\t" + i));
        }
        history.save();
        History loaded = new History(App.getInstance());
        assertEquals(20, loaded.getAll().size());
        assertEquals("20% of 100 = 20", loaded.getAll().get(0).toHtml());
        assertEquals("1% of 100 = 1", loaded.getAll().get(19).toHtml());
    }

    @Test
    public void theSameCalculatorAndInputsReplaceAnEntryWhateverItsAnswers() {
        History history = App.getInstance().getHistory();
        history.add(HistoryItem.fromString("3\t100\t2\t15\t$15.00\t$115.00\t$57.50"));
        // Id 4 with the same inputs counts as a different entry. The third item matches the first
        // by id and inputs, so it replaces it even though its answers differ, and it becomes the
        // newest.
        history.add(HistoryItem.fromString("4\t100\t2\t15"));
        history.add(HistoryItem.fromString("3\t100\t2\t15\t1\t2\t3"));
        assertEquals(2, history.getAll().size());
        assertEquals("3\t100\t2\t15\t1\t2\t3", history.getAll().get(0).toString());
        assertEquals("4\t100\t2\t15", history.getAll().get(1).toString());
    }

    @Test
    public void eachCalculatorHasItsOwnHistoryLine() {
        // Each id has its own wording. Id 1 uses "+". Id 4 uses "at". Ids 5 and 6 use "to" and
        // "of" with a percent answer.
        assertEquals("200 + 15% = 230", HistoryItem.fromString("1\t200\t15\t230").toHtml());
        assertEquals("75 at 25% = 100", HistoryItem.fromString("4\t75\t25\t100").toHtml());
        assertEquals("80 to 100 = 25%", HistoryItem.fromString("5\t80\t100\t25").toHtml());
        assertEquals("25 of 200 = 12.5%", HistoryItem.fromString("6\t25\t200\t12.5").toHtml());
    }
}
