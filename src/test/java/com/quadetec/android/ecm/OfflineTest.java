/*
 * Runs the database screens under three conditions: with the server stopped, with a connection URL
 * that cannot open, and with tables dropped. Each test checks the toast every screen shows. setUp
 * starts the server and logs in as 7, and each test then stops the server, breaks the URL or drops
 * tables before opening screens. toast() waits for a toast, and ShadowToast.reset() between
 * screens keeps one screen's toast from answering for the next.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import sqlserver.SqlServerStandIn;

/** The database screens with the database server down, or with no connection to be had. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        App.login("7");
    }

    /**
     * Waits for any toast and returns the newest one. A leftover toast therefore passes at once
     * unless toasts were reset first.
     */
    private static String toast() throws InterruptedException {
        App.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the daily performance task to pass every machine, so that no toast of it reaches a later step or test. */
    private static void loaded(Activity perf) throws InterruptedException {
        ExpandableListView list = perf.findViewById(R.id.expandable_list);
        App.idleUntil(() -> list.getExpandableListAdapter() != null);
    }

    @Test
    public void lookUpScreensSayCheckInternet() throws Exception {
        SqlServerStandIn.stop();
        // Two messages are in play: check_internet for these look-up screens, and not_found for a
        // Get with nothing chosen.
        String checkInternet = RuntimeEnvironment.getApplication().getString(R.string.check_internet);
        String notFound = RuntimeEnvironment.getApplication().getString(R.string.not_found);
        FindTds findTds = Robolectric.setupActivity(FindTds.class);
        assertEquals(checkInternet, toast());
        // the pickers stay empty, so there is nothing to look up
        findTds.findViewById(R.id.btn_Get).performClick();
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // TDS is opened with both extras and, with the server down, shows check_internet like the
        // others.
        App.open(new Intent(RuntimeEnvironment.getApplication(), TDS.class).putExtra("selectedTds", "T-1").putExtra("selectedOrder", "O-1"));
        assertEquals(checkInternet, toast());
        ShadowToast.reset();
        MachineRates rates = Robolectric.setupActivity(MachineRates.class);
        assertEquals(checkInternet, toast());
        // Get on MachineRates with empty spinners gives not_found, as on FindTds.
        rates.findViewById(R.id.rate_Get).performClick();
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Planning planning = Robolectric.setupActivity(Planning.class);
        planning.searchButton.performClick();
        assertEquals(checkInternet, toast());
        ShadowToast.reset();
        Activity perf = App.open(new Intent(RuntimeEnvironment.getApplication(), DailyMachinePerf.class).putExtra("dateReq", "2024-03-05"));
        assertEquals(checkInternet, toast());
        loaded(perf);
        ShadowToast.reset();
        App.open(new Intent(RuntimeEnvironment.getApplication(), ProductionReport.class)
                .putExtra("newMonthS", "3").putExtra("yearChossen", "2024").putExtra("dayOfMonth", 5));
        assertEquals(checkInternet, toast());
    }

    @Test
    public void hrScreensSayCheckYourInternetAndGoBackToTheMenu() throws Exception {
        SqlServerStandIn.stop();
        // These HR screens show check_your_internet and then return to the menu, unlike the
        // look-up screens.
        for (Class<? extends Activity> screen : List.of(TotalEvents.class, AttendenceHours.class)) {
            ShadowToast.reset();
            Activity activity = App.open(App.hrScreen(screen, "", "3", "2024"));
            assertEquals(activity.getString(R.string.check_your_internet), toast());
            App.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(MainScreen.class, App.next(activity).getClass());
        }
    }

    @Test
    public void failedQueriesAreShown() throws Exception {
        // Month 3 of 2024 gets its months and monthlyTonage rows, while the four dropped tables
        // make each screen fail with an error naming the table.
        App.sql("main", "INSERT INTO months (id, year, startd, endd) VALUES (3, 2024, '2024-02-16', '2024-03-15')");
        App.sql("main", "INSERT INTO monthlyTonage (month, year, alTon, cuTon, coilsQty) VALUES (3, 2024, 310, 62, 3100)");
        App.sql("main", "DROP TABLE employees_absence");
        App.sql("main", "DROP TABLE [production-machines]");
        App.sql("main", "DROP TABLE drawing");
        // ViewAtt lives in the second database, viewatt, which the attendance hours screen reads.
        App.sql("viewatt", "DROP TABLE ViewAtt");

        Activity totals = App.open(App.hrScreen(TotalEvents.class, "", "3", "2024"));
        // The toast carries the database error text, compared in lower case so that the table name
        // matches whatever case it comes back in.
        assertTrue(toast().toLowerCase().contains("employees_absence"));
        ViewGroup content = totals.findViewById(android.R.id.content);
        // After the failure, the content's last child is no longer a ProgressBar.
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof ProgressBar);
        ShadowToast.reset();
        App.open(App.hrScreen(AttendenceHours.class, "", "3", "2024"));
        assertTrue(toast().toLowerCase().contains("viewatt"));
        ShadowToast.reset();
        App.open(new Intent(RuntimeEnvironment.getApplication(), ProductionReport.class)
                .putExtra("newMonthS", "3").putExtra("yearChossen", "2024").putExtra("dayOfMonth", 5));
        assertTrue(toast().toLowerCase().contains("production-machines"));
        ShadowToast.reset();
        Activity perf = App.open(new Intent(RuntimeEnvironment.getApplication(), DailyMachinePerf.class).putExtra("dateReq", "2024-03-05"));
        assertTrue(toast().toLowerCase().contains("production-machines"));
        loaded(perf);
        ShadowToast.reset();
        Planning planning = Robolectric.setupActivity(Planning.class);
        planning.searchButton.performClick();
        // The Planning toast is read right after the click, without waiting.
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("drawing"));
    }

    @Test
    public void totalsWithoutAConnectionSayCheckInternet() throws Exception {
        String url = System.getProperty("main.url");
        // Uses the same missing-database URL as the log-in test, so no connection can be opened.
        System.setProperty("main.url", url.replace("/mem:main", "/mem:missing;IFEXISTS=TRUE"));
        try {
            Activity totals = App.open(App.hrScreen(TotalEvents.class, "", "3", "2024"));
            assertEquals(totals.getString(R.string.check_internet), toast());
            App.idleUntil(() -> shadowOf(totals).peekNextStartedActivity() != null);
            assertEquals(MainScreen.class, App.next(totals).getClass());
            // the worker stops there: no second toast and no second menu
            Thread.sleep(1000);
            // The sleep gives a worker that kept running time to post, and idling the main looper
            // runs whatever it posted before the toast count is taken.
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one toast was shown, and the menu start already taken was the only one.
            assertEquals(1, ShadowToast.shownToastCount());
            assertNull(shadowOf(totals).getNextStartedActivity());
        } finally {
            System.setProperty("main.url", url);
        }
    }
}
