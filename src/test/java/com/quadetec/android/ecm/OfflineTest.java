package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

    private static String toast() throws InterruptedException {
        App.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void lookUpScreensSayCheckInternet() throws Exception {
        SqlServerStandIn.stop();
        String checkInternet = RuntimeEnvironment.getApplication().getString(R.string.check_internet);
        Robolectric.setupActivity(FindTds.class);
        assertEquals(checkInternet, toast());
        ShadowToast.reset();
        App.open(new Intent(RuntimeEnvironment.getApplication(), TDS.class).putExtra("selectedTds", "T-1").putExtra("selectedOrder", "O-1"));
        assertEquals(checkInternet, toast());
        ShadowToast.reset();
        Robolectric.setupActivity(MachineRates.class);
        assertEquals(checkInternet, toast());
        ShadowToast.reset();
        Planning planning = Robolectric.setupActivity(Planning.class);
        planning.searchButton.performClick();
        assertEquals(checkInternet, toast());
        ShadowToast.reset();
        App.open(new Intent(RuntimeEnvironment.getApplication(), DailyMachinePerf.class).putExtra("dateReq", "2024-03-05"));
        assertEquals(checkInternet, toast());
        ShadowToast.reset();
        App.open(new Intent(RuntimeEnvironment.getApplication(), ProductionReport.class)
                .putExtra("newMonthS", "3").putExtra("yearChossen", "2024").putExtra("dayOfMonth", 5));
        assertEquals(checkInternet, toast());
    }

    @Test
    public void hrScreensSayCheckYourInternetAndGoBackToTheMenu() throws Exception {
        SqlServerStandIn.stop();
        for (Class<? extends Activity> screen : List.of(TotalEvents.class, AttendenceHours.class)) {
            ShadowToast.reset();
            Activity activity = App.open(App.hrScreen(screen, "", "3", "2024"));
            assertEquals(activity.getString(R.string.check_your_internet), toast());
            App.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(MainScreen.class, App.next(activity).getClass());
        }
    }

    @Test
    public void totalsWithoutAConnectionSayCheckInternet() throws Exception {
        String url = System.getProperty("main.url");
        System.setProperty("main.url", url.replace("/mem:main", "/mem:missing;IFEXISTS=TRUE"));
        try {
            Activity totals = App.open(App.hrScreen(TotalEvents.class, "", "3", "2024"));
            assertEquals(totals.getString(R.string.check_internet), toast());
            App.idleUntil(() -> shadowOf(totals).peekNextStartedActivity() != null);
            assertEquals(MainScreen.class, App.next(totals).getClass());
        } finally {
            System.setProperty("main.url", url);
        }
    }
}
