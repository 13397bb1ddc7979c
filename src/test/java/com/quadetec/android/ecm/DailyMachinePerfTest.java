/*
 * Checks that the daily machine performance screen groups one day's rows of [production-machines]
 * by machine and by order, with totals. The test inserts four rows, three dated 2024-03-05 and one
 * dated the next day, and opens the screen with dateReq 2024-03-05. It waits for the adapter and
 * reads group and child views as pipe-joined text.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class DailyMachinePerfTest {

    /**
     * Joins the text of every direct child, each followed by '|', so "A|B|" means two cells. The
     * view must be a ViewGroup whose children are all TextViews; anything else throws
     * ClassCastException.
     */
    static String texts(View view) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(((TextView) ((ViewGroup) view).getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void groupsTheDaysRowsByMachineWithTotals() throws Exception {
        SqlServerStandIn.start();
        App.sql("main", "INSERT INTO [production-machines] (machine, [s.o no.], size, volt, description, stage, shift, lenght, "
                + "[conductor size], rate, date2) VALUES "
                + "('ST-19', 'O1', '4x95', '0.6/1', 'CU/XLPE', 'stranding', 'A', 1000, '95', 40, '2024-03-05'), "
                + "('ST-19', 'O1', '4x95', '0.6/1', 'CU/XLPE', 'stranding', 'B', 200.5, '95', 35.5, '2024-03-05'), "
                + "('ST-19', 'O2', '3x35', '0.6/1', 'AL/PVC', 'stranding', 'A', 500, '35', 10, '2024-03-05'), "
                + "('ST-19', 'O1', '4x95', '0.6/1', 'CU/XLPE', 'stranding', 'A', 900, '95', 99, '2024-03-06')");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyMachinePerf.class).putExtra("dateReq", "2024-03-05");
        DailyMachinePerf screen = (DailyMachinePerf) App.open(intent);
        ExpandableListView list = screen.findViewById(R.id.expandable_list);
        // The list is filled off the main thread, so the adapter is still null right after the
        // screen opens.
        App.idleUntil(() -> list.getExpandableListAdapter() != null);

        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // There are 36 groups although rows exist for only one machine, so groups without rows
        // still appear. Group 0 is one of them, with 0.00 % and a single child.
        assertEquals(36, adapter.getGroupCount());
        FrameLayout parent = new FrameLayout(screen);
        assertEquals("NIEHOFF AL|0.00 %|", texts(adapter.getGroupView(0, false, null, parent)));
        assertEquals(1, adapter.getChildrenCount(0));
        // Group 8 holds the ST-19 rows under the label Jik-19. Its 85.50 % is that day's rates
        // summed: 40 + 35.5 + 10. The 2024-03-06 row with rate 99 is left out.
        assertEquals("Jik-19|85.50 %|", texts(adapter.getGroupView(8, false, null, parent)));
        assertEquals(3, adapter.getChildrenCount(8));
        // Child 0 of a group is the header row of column titles, so the 3 children of group 8 are
        // the header plus one row for each order.
        assertEquals(screen.getString(R.string.order_no) + "|" + screen.getString(R.string.size) + "|"
                        + screen.getString(R.string.volt) + "|" + screen.getString(R.string.short_desc) + "|"
                        + screen.getString(R.string.stage) + "|" + screen.getString(R.string.cond_size) + "|"
                        + screen.getString(R.string.length) + "|" + screen.getString(R.string.rate) + "|",
                texts(adapter.getChildView(8, 0, false, null, parent)));
        // Order O1 sums its two rows: length 1000 + 200.5 = 1200.50 and rate 40 + 35.5 = 75.50,
        // both shown with two decimals.
        assertEquals("O1|4x95|0.6/1|CU/XLPE|stranding|95|1200.50|75.50|", texts(adapter.getChildView(8, 1, false, null, parent)));
        assertEquals("O2|3x35|0.6/1|AL/PVC|stranding|35|500.00|10.00|", texts(adapter.getChildView(8, 2, true, null, parent)));
    }
}
