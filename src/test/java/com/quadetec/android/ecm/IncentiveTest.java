/*
 * Checks the incentive screen for operator 7 in HR month 3 of 2024, which the months table maps to
 * 2024-02-16 through 2024-03-15. Only the logged-in operator's employees rows dated within that
 * span appear. Of the four rows, the one dated 2024-03-20 and the one for operator 8 are left out.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class IncentiveTest {

    @Test
    public void showsTheDailyIncentiveOfTheHrMonth() throws Exception {
        SqlServerStandIn.start();
        App.sql("main", "INSERT INTO months (id, year, startd, endd) VALUES (3, 2024, '2024-02-16', '2024-03-15')");
        App.sql("main", "INSERT INTO oprtato_name (id_factory, operator_name) VALUES ('7', 'Ali')");
        App.sql("main", "INSERT INTO employees (id_factory, date, rate, id2) VALUES ('7', '2024-02-18', 95.5, 1), "
                + "('7', '2024-03-02', 80, 1), ('7', '2024-03-20', 70, 1), ('8', '2024-03-02', 60, 1)");
        App.login("7");

        // The code passed is empty, and the rows shown belong to the logged-in operator 7.
        Incentive screen = (Incentive) App.open(App.hrScreen(Incentive.class, "", "3", "2024"));
        App.idleUntil(() -> screen.container.getVisibility() == View.VISIBLE);

        assertEquals("Ali", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals(screen.getString(R.string.rate), ((TextView) screen.findViewById(R.id.value)).getText().toString());
        // On this screen the event column is hidden and the value heading reads rate.
        assertEquals(View.GONE, screen.findViewById(R.id.event).getVisibility());
        ListView list = screen.findViewById(R.id.LV_employee);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2024-02-18", AttendenceTest.row(list, 0).get("date"));
        // Rates come back as decimal text, so 80 shows as 80.0.
        assertEquals("95.5", AttendenceTest.row(list, 0).get("rate"));
        assertEquals("80.0", AttendenceTest.row(list, 1).get("rate"));
    }
}
