/*
 * Robolectric tests for AttendenceHours, run against a local SQL Server through SqlServerStandIn.
 * setUp stores two HR months and the operator Ali with code 7, and logs in as 7. open() starts the
 * screen for the logged-in user and waits until the container shows. The tests check which source
 * feeds the list for a recent month and for a month up to August 2019, and that the loader goes
 * away for a month that has no months row.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class AttendenceHoursTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts the server and inserts its own rows before the screen opens.
        SqlServerStandIn.start();
        App.sql("main", "INSERT INTO months (id, year, startd, endd) VALUES (3, 2024, '2024-02-16', '2024-03-15'), "
                + "(8, 2019, '2019-07-16', '2019-08-15')");
        App.sql("main", "INSERT INTO oprtato_name (id_factory, operator_name) VALUES ('7', 'Ali')");
        App.login("7");
    }

    private ListView open(String month, String year) throws Exception {
        // The empty userCode makes the screen use the logged-in code 7.
        AttendenceHours screen = (AttendenceHours) App.open(App.hrScreen(AttendenceHours.class, "", month, year));
        // The container only becomes visible once loading has finished, so the assertions that
        // follow see the final list.
        App.idleUntil(() -> screen.container.getVisibility() == View.VISIBLE);
        assertEquals("Ali", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        return screen.findViewById(R.id.LV_employee);
    }

    private static String row(ListView list, int position) {
        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(position);
        // Day, Time and Type are the map keys that AttendenceHours gives each row.
        return row.get("Day") + " " + row.get("Time") + " " + row.get("Type");
    }

    @Test
    public void recentPeriodsComeFromViewAtt() throws Exception {
        // Badge 7 has two check-ins on 2024-02-16, at 05:59 and 07:00, and two check-outs on
        // 2024-03-16. Badge 8 is another employee.
        App.sql("viewatt", "INSERT INTO ViewAtt (USERID, CHECKTIME, BADGENUMBER, CHECKTYPE) VALUES "
                + "(1, '2024-02-16 05:59:00', '7', 'I'), (1, '2024-02-16 07:00:00', '7', 'I'), "
                + "(1, '2024-03-16 07:30:00', '7', 'O'), (1, '2024-03-16 07:31:00', '7', 'O'), (2, '2024-02-20 07:00:00', '8', 'I')");
        App.sql("rawtransactions", "INSERT INTO RAW_TRANSACTIONS (EMP_ID, TRANS_TIME, TRANS_TYPE_ID) VALUES ('0007', '2024-02-20 07:00:00', 0)");

        ListView list = open("3", "2024");

        // Two rows are expected: the 07:00 check-in and the 07:30 check-out, which is dated the
        // day after endd. Badge 8's row and the RAW_TRANSACTIONS row are left out.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2024-02-16 07:00:00 Check-in", row(list, 0));
        assertEquals("2024-03-16 07:30:00 Check-out", row(list, 1));
    }

    @Test
    public void aMonthWithoutPeriodTakesTheLoaderDown() throws Exception {
        AttendenceHours screen = (AttendenceHours) App.open(App.hrScreen(AttendenceHours.class, "", "5", "2024"));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Month 5 of 2024 has no months row. The test passes once the last child of the content
        // view is no longer the ProgressBar that ProgressController added, and fails after 20
        // seconds otherwise.
        App.idleUntil(() -> !(content.getChildAt(content.getChildCount() - 1) instanceof ProgressBar));
    }

    @Test
    public void periodsUpToAugust2019ComeFromRawTransactionsByFourDigitCode() throws Exception {
        // Type 0 is expected to show as Check-in and type 1 as Check-out. The row under '7'
        // instead of '0007' is expected to be left out.
        App.sql("rawtransactions", "INSERT INTO RAW_TRANSACTIONS (EMP_ID, TRANS_TIME, TRANS_TYPE_ID) VALUES "
                + "('0007', '2019-07-20 07:00:00', 0), ('0007', '2019-07-20 15:00:00', 1), ('7', '2019-07-21 07:00:00', 0)");
        // This ViewAtt row falls in July 2019 and is expected to be absent, since only
        // RAW_TRANSACTIONS supplies this month.
        App.sql("viewatt", "INSERT INTO ViewAtt (USERID, CHECKTIME, BADGENUMBER, CHECKTYPE) VALUES (1, '2019-07-22 07:00:00', '7', 'I')");

        ListView list = open("8", "2019");

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2019-07-20 07:00:00 Check-in", row(list, 0));
        assertEquals("2019-07-20 15:00:00 Check-out", row(list, 1));
    }
}
