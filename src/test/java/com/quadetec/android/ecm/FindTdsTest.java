/*
 * Checks the TDS search screen against four rows of the technical table, along with the TDS detail
 * screen it opens. The search screen fills its size, voltage and description spinners from the
 * table. A Get click lists the TDS numbers that match all three choices, and picking one opens TDS
 * with that number. TDS can also be opened directly with an Intent carrying selectedTds and
 * selectedOrder.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sqlserver.SqlServerStandIn;
import util.DetailItem;

@RunWith(RobolectricTestRunner.class)
public class FindTdsTest {

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        App.sql("main", "INSERT INTO technical ([TDS number], size, voltage, [Short description], [Conductor type], Notes, [TOTAL WEIGHT]) VALUES "
                + "('T-1', '4x95', '0.6/1', 'CU/XLPE/PVC', 'CU', '.', '0'), ('T-2', '4x95', '0.6/1', 'CU/XLPE/PVC', NULL, 'check', '1200'), "
                + "('T-3', '3x70', '0.6/1', 'AL/PVC', 'AL', '', ''), ('T-4', '4x95', '12/20', 'CU/XLPE/PVC', 'CU', '', '')");
    }

    /**
     * Reads each adapter item through toString, so spinners and lists are compared by their shown
     * text.
     */
    private static List<String> items(android.widget.Adapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    @Test
    public void findsTheMatchingTdsNumbersAndOpensOne() throws Exception {
        FindTds screen = Robolectric.setupActivity(FindTds.class);
        Spinner sizes = screen.findViewById(R.id.sizespinner);
        Spinner volts = screen.findViewById(R.id.voltspinner);
        Spinner descriptions = screen.findViewById(R.id.descriptionspinner);
        // Each spinner holds each value once, in sorted order, although 4x95, 0.6/1 and
        // CU/XLPE/PVC each occur in three rows.
        assertEquals(Arrays.asList("3x70", "4x95"), items(sizes.getAdapter()));
        assertEquals(Arrays.asList("0.6/1", "12/20"), items(volts.getAdapter()));
        assertEquals(Arrays.asList("AL/PVC", "CU/XLPE/PVC"), items(descriptions.getAdapter()));

        // Size 4x95 and description CU/XLPE/PVC, with the default first voltage 0.6/1, match T-1
        // and T-2. They do not match T-4, whose voltage is 12/20.
        sizes.setSelection(1);
        descriptions.setSelection(1);
        screen.findViewById(R.id.btn_Get).performClick();
        ListView found = screen.findViewById(R.id.LV_tds);
        assertEquals(Arrays.asList("T-1", "T-2"), items(found.getAdapter()));
        // Even a search that finds numbers ends with the please_choose toast.
        assertEquals(screen.getString(R.string.please_choose), ShadowToast.getTextOfLatestToast());

        // Position 1 is T-2, and the detail screen titles itself with tds_no followed by the
        // number.
        shadowOf(found).performItemClick(1);
        TDS tds = (TDS) App.next(screen);
        assertEquals(screen.getString(R.string.tds_no) + " : T-2", tds.getTitle().toString());
        ListView fields = tds.findViewById(R.id.tds);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < fields.getAdapter().getCount(); i++) {
            DetailItem item = (DetailItem) fields.getAdapter().getItem(i);
            shown.add(item.label + "=" + item.value);
        }
        // T-2 shows five fields in this order, and its NULL conductor type gives no row.
        assertEquals(Arrays.asList(tds.getString(R.string.size) + "=4x95", tds.getString(R.string.volt) + "=0.6/1",
                tds.getString(R.string.short_desc) + "=CU/XLPE/PVC", tds.getString(R.string.total_weight) + "=1200",
                tds.getString(R.string.notes) + "=check"), shown);
        assertEquals(tds.getString(R.string.done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noMatchIsNotFound() {
        FindTds screen = Robolectric.setupActivity(FindTds.class);
        ((Spinner) screen.findViewById(R.id.voltspinner)).setSelection(1);
        // Voltage 12/20 with the default first size 3x70 and description AL/PVC matches no row.
        // The list adapter is set but empty, and the not_found toast shows.
        screen.findViewById(R.id.btn_Get).performClick();
        assertEquals(screen.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) screen.findViewById(R.id.LV_tds)).getAdapter().getCount());
    }

    @Test
    public void anUnknownTdsNumberShowsNothing() throws Exception {
        // An unknown number opened directly shows not_found and an empty field list, and starts
        // nothing.
        TDS tds = (TDS) App.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), TDS.class)
                .putExtra("selectedTds", "T-9").putExtra("selectedOrder", ""));
        assertEquals(tds.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) tds.findViewById(R.id.tds)).getAdapter().getCount());
        assertNull(shadowOf(tds).getNextStartedActivity());
    }
}
