/*
 * Opens the TotalEvents HR screen for month 3 of 2024 as operator '7' and, once its container
 * turns visible, reads its Type/Count rows, name and balance lines. setUp gives that month the
 * span 16 February to 15 March and makes '7' an operator named Ali in zone Z1 with avilable 21 and
 * avilable2 1. The first test seeds leave, absence, overtime, daily rates and a 5S zone value and
 * checks the counts and incentives; the second has only a safety penalty, with no zone or
 * employees rows, so the 5S-dependent figures show as missing.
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

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class TotalEventsTest {
    /**
     * Expected numbers go through the Arabic-Egypt locale's NumberFormat so they compare equal to
     * the screen's text.
     */
    final NumberFormat nf = NumberFormat.getInstance(new Locale("ar", "EG"));

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        App.sql("main", "INSERT INTO months (id, year, startd, endd) VALUES (3, 2024, '2024-02-16', '2024-03-15')");
        App.sql("main", "INSERT INTO oprtato_name (id_factory, operator_name, machine, avilable, avilable2, zone) "
                + "VALUES ('7', 'Ali', 'EX-100', 21, 1, 'Z1')");
        App.login("7");
    }

    private TotalEvents open() throws Exception {
        // The screen's data arrive after open returns, so the test waits for the container to be
        // shown instead of reading at once.
        TotalEvents screen = (TotalEvents) App.open(App.hrScreen(TotalEvents.class, "", "3", "2024"));
        App.idleUntil(() -> screen.container.getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Finds a row by its Type label and returns its Count text; a missing row fails the test with
     * the type named instead of giving null.
     */
    private String count(TotalEvents screen, String type) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.LV_employee)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
            if (type.equals(row.get("Type"))) {
                return (String) row.get("Count");
            }
        }
        throw new AssertionError("no row " + type);
    }

    @Test
    public void computesTheMonthsCountsBalancesAndIncentive() throws Exception {
        App.sql("main", "INSERT INTO employees_absence (code, dateevent, event, type, value, insentive) VALUES "
                + "('7', '2024-02-20', N'إجازة', N'إعتيادى', 1, 0), ('7', '2024-02-21', N'إجازة', N'عارضه', 1, 0), "
                + "('7', '2024-02-22', N'إجازة', N'عارضه', 1, 0), ('7', '2024-02-25', N'غياب', N'', 1, 0), "
                + "('7', '2024-01-10', N'إضافى بدل راحه', N'', 2, 16), ('7', '2024-03-01', N'اذن بدل اضافى', N'', 4, 0)");
        App.sql("main", "INSERT INTO employees (id_factory, date, rate, id2) VALUES ('7', '2024-02-20', 100, 1), ('7', '2024-02-21', 50, 1)");
        // The zone row for month 3 of 2024 and zone Z1 is what the expected 5S figure of 5 comes
        // from.
        App.sql("main", "INSERT INTO zone (month, year, id, value) VALUES (3, 2024, 'Z1', 5)");

        TotalEvents screen = open();

        assertEquals("Ali", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals(nf.format(1) + " يوم", count(screen, screen.getString(R.string.regular_vac)));
        assertEquals(nf.format(2) + " يوم", count(screen, screen.getString(R.string.casual_vac)));
        assertEquals(nf.format(1) + " يوم", count(screen, screen.getString(R.string.absence)));
        assertEquals(nf.format(5) + " %", count(screen, "حافز ال 5S"));
        // (100 + 50) / 2 days * 80 %
        assertEquals(nf.format(60) + " %", count(screen, "حافز الإنتاج \n (متوسط الحافز * 80 %)\n ( بدون حافز الامن الصناعي وال 5ت)"));
        // 2 leave days over the allowed 1, at 5 each, and one absence at 10
        assertEquals("- " + nf.format(20) + " %", count(screen, "الحافز الإداري"));
        // 60 - 20 + 10 (no safety penalty) + 5 (5S)
        assertEquals(nf.format(55) + " %", count(screen, "الحافز النهائي"));
        // 18 days is avilable 21 less the one regular and two casual leave days.
        assertEquals(screen.getString(R.string.remained_balance) + " : " + nf.format(18) + " يوم",
                ((TextView) screen.findViewById(R.id.balance)).getText().toString());
        // Unlike the other figures, the overtime balance is expected in String.format's
        // default-locale form with two decimals.
        assertEquals(screen.getString(R.string.overtime_balance) + " : " + String.format("%.2f", 1.5) + " يوم",
                ((TextView) screen.findViewById(R.id.olbalance)).getText().toString());
    }

    @Test
    public void withoutTheFiveSIncentiveTheFinalOneWaits() throws Exception {
        App.sql("main", "INSERT INTO employees_absence (code, dateevent, event, type, value) VALUES "
                + "('7', '2024-03-02', N'جزاء امن صناعى', N'حافز', 2)");

        TotalEvents screen = open();

        assertEquals("+ " + nf.format(7) + " %", count(screen, "حافز الأمن الصناعي %"));
        assertEquals("لا يوجد حافز", count(screen, "حافز ال 5S"));
        assertEquals("لا يوجد حافز", count(screen, "حافز الإنتاج \n (متوسط الحافز * 80 %)\n ( بدون حافز الامن الصناعي وال 5ت)"));
        assertEquals("في إنتظار حافز ال 5S", count(screen, "الحافز النهائي"));
    }
}
