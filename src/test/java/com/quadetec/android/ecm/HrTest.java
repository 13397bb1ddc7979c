/*
 * Checks the HR menu for an HR user and for other operators. The database holds one HR code, three
 * operators, two machines and the hrdate switch in android_app_version. open() logs in as a code,
 * starts Hr and waits for its content to show. The buttons then open the attendance, totals, hours
 * and incentive screens for the code, month and year the screen holds. startedBy() waits for
 * whatever a click produces.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class HrTest {
    /**
     * Holds the exact toast a non-HR user sees once hrdate is no longer 1, compared as it stands.
     */
    static final String NO_DATA_NOW = "لا يمكن رؤية البيانات حاليا. برجاء التحدث مع المسئول";

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        // Code 1 is listed as an HR user, so it gets the code field and may ask for another
        // employee.
        App.sql("main", "INSERT INTO android_hr_Users (code) VALUES ('1')");
        App.sql("main", "INSERT INTO oprtato_name (id_factory, operator_name, machine) VALUES ('1', 'Hala', 'ST-07'), ('7', 'Ali', 'EX-100'), ('8', 'Omar', 'ST-19')");
        // Ali at EX-100 has average 0 and Omar at ST-19 has average 1, and only Ali sees the
        // incentive button.
        App.sql("main", "INSERT INTO android_machines (machine, average) VALUES ('EX-100', 0), ('ST-19', 1)");
        App.sql("main", "INSERT INTO android_app_version (hrdate) VALUES ('1')");
    }

    private Hr open(String user) throws Exception {
        App.login(user);
        Hr hr = Robolectric.setupActivity(Hr.class);
        // The content stays hidden until Hr has finished its database checks, so tests must not
        // touch it earlier.
        App.idleUntil(() -> hr.cotainer.getVisibility() == View.VISIBLE);
        return hr;
    }

    /**
     * Waits until the click has either queued an activity or shown a toast, then takes the next
     * started activity. The result is null when only a toast came.
     */
    private Intent startedBy(Hr hr) throws Exception {
        App.idleUntil(() -> shadowOf(hr).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(hr).getNextStartedActivity();
    }

    @Test
    public void hrUserPicksAnEmployeeAndOpensEachScreenForThisMonth() throws Exception {
        Hr hr = open("1");
        assertTrue("the banner leaves the content room", hr.cotainer.getHeight() > 0);
        assertEquals(View.VISIBLE, hr.codeRequest.getVisibility());
        Calendar now = Calendar.getInstance();
        // Hr starts on the current month counted from 1, while Calendar counts months from 0.
        assertEquals(now.get(Calendar.MONTH) + 1, hr.month);
        assertEquals(now.get(Calendar.YEAR), hr.year);

        hr.codeRequest.setText("7");
        Button[] buttons = {hr.btnGet, hr.btnTotal, hr.btnAttend, hr.btnIncentive};
        Class<?>[] screens = {Attendence.class, TotalEvents.class, AttendenceHours.class, Incentive.class};
        // Each button passes the typed code 7 and the screen's month and year as string extras.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent intent = startedBy(hr);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("7", intent.getStringExtra("userCode"));
            assertEquals(String.valueOf(hr.month), intent.getStringExtra("month"));
            assertEquals(String.valueOf(hr.year), intent.getStringExtra("year"));
        }
    }

    @Test
    public void otherUsersSeeIncentiveOnlyForMachinesWithoutAverage() throws Exception {
        Hr withIncentive = open("7");
        assertEquals(View.GONE, withIncentive.codeRequest.getVisibility());
        assertEquals(View.VISIBLE, withIncentive.btnIncentive.getVisibility());

        Hr without = open("8");
        assertEquals(View.GONE, without.btnIncentive.getVisibility());
    }

    @Test
    public void otherUsersPassOnlyWhileHrDateIsOne() throws Exception {
        Hr hr = open("7");
        hr.btnTotal.performClick();
        assertEquals(TotalEvents.class.getName(), startedBy(hr).getComponent().getClassName());

        // Changing hrdate while Hr is open still blocks the next click, so the flag is read on
        // each click, not once at start.
        App.sql("main", "UPDATE android_app_version SET hrdate = '0'");
        hr.btnGet.performClick();
        assertNull(startedBy(hr));
        assertEquals(NO_DATA_NOW, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPeriodStartingAfterTodayHasNoEvents() throws Exception {
        Hr hr = open("1");
        // A year ahead puts the whole period after today, so the attendance hours button shows the
        // no-events toast and opens nothing.
        hr.year = hr.year + 1;
        hr.btnAttend.performClick();
        assertEquals("لا يوجد مؤثرات.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hr).getNextStartedActivity());
    }

    @Test
    public void serverDownGoesBackToTheMenu() throws Exception {
        // With the server stopped before Hr starts, Hr shows check_your_internet and returns to
        // MainScreen without any click.
        SqlServerStandIn.stop();
        App.login("7");
        Hr hr = Robolectric.setupActivity(Hr.class);
        Intent intent = startedBy(hr);
        assertEquals(hr.getString(R.string.check_your_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(MainScreen.class.getName(), intent.getComponent().getClassName());
    }
}
