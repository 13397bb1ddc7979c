/*
 * Robolectric tests for Attendence, run against a local SQL Server through SqlServerStandIn. setUp
 * stores HR month 3 of 2024 (2024-02-16 to 2024-03-15), operators 7 and 8, and absence rows, two
 * of them for code 7 dated just outside the month. The tests cover the logged-in user's rows, an
 * explicit employee code, and a server that does not answer.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class AttendenceTest {

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        // Month 3 of 2024 runs from 2024-02-16 to 2024-03-15, so only code 7's rows of 2024-02-20
        // and 2024-03-15 fall inside it.
        App.sql("main", "INSERT INTO months (id, year, startd, endd) VALUES (3, 2024, '2024-02-16', '2024-03-15')");
        App.sql("main", "INSERT INTO oprtato_name (id_factory, operator_name) VALUES ('7', 'Ali'), ('8', 'Omar')");
        App.sql("main", "INSERT INTO employees_absence (code, dateevent, event, type, value) VALUES "
                + "('7', '2024-02-15', N'غياب', N'بالخصم', 1), ('7', '2024-02-20', N'إجازة', N'عارضه', 1), "
                + "('7', '2024-03-15', N'تأخير', N'راتب', 0.5), ('7', '2024-03-16', N'غياب', N'بالخصم', 1), "
                + "('8', '2024-03-01', N'إجازة', N'مرضى', 1)");
    }

    static Map<?, ?> row(ListView list, int position) {
        return (Map<?, ?>) list.getAdapter().getItem(position);
    }

    @Test
    public void showsTheUsersEventsOfTheHrMonth() throws Exception {
        App.login("7");
        // The empty userCode selects the logged-in code 7.
        Attendence screen = (Attendence) App.open(App.hrScreen(Attendence.class, "", "3", "2024"));
        App.idleUntil(() -> screen.container.getVisibility() == View.VISIBLE);

        assertEquals("Ali", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.event).getVisibility());
        // forday is hidden in onCreate and is not among Attendence's headers, so it stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.forday).getVisibility());
        ListView list = screen.findViewById(R.id.LV_employee);
        ListAdapter adapter = list.getAdapter();
        // Rows come back ordered by dateevent, so the 2024-02-20 event is first.
        assertEquals(2, adapter.getCount());
        assertEquals("إجازة", row(list, 0).get("event"));
        assertEquals("2024-02-20", row(list, 0).get("dateevent"));
        assertEquals("عارضه", row(list, 0).get("type"));
        assertEquals("2024-03-15", row(list, 1).get("dateevent"));
        // The 0.5 value is read back with its scale of 2 and turned into text as-is.
        assertEquals("0.50", row(list, 1).get("value"));
    }

    @Test
    public void anHrUserSeesTheEmployeeCodeGiven() throws Exception {
        App.login("1");
        // The code 8 extra overrides the logged-in code 1, so Omar's single row is shown.
        Attendence screen = (Attendence) App.open(App.hrScreen(Attendence.class, "8", "3", "2024"));
        App.idleUntil(() -> screen.container.getVisibility() == View.VISIBLE);

        assertEquals("Omar", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        ListView list = screen.findViewById(R.id.LV_employee);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("مرضى", row(list, 0).get("type"));
    }

    @Test
    public void serverDownGoesBackToTheMenu() throws Exception {
        // With the server stopped, the server check fails before any query runs.
        SqlServerStandIn.stop();
        App.login("7");
        Attendence screen = (Attendence) App.open(App.hrScreen(Attendence.class, "", "3", "2024"));
        App.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.check_your_internet), ShadowToast.getTextOfLatestToast());
        // Attendence's backToMenu opens MainScreen, so the next screen started is the menu.
        assertEquals(MainScreen.class, App.next(screen).getClass());
    }
}
