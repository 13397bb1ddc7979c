package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sqlserver.SqlServerStandIn;
import util.DetailItem;

@RunWith(RobolectricTestRunner.class)
public class PlanningTest {
    /** Each stage's table, in the order of the stage picker. */
    static final String[] TABLES = {"drawing", "stranding", "insulation", "[S.C.W.B_tape]", "screening",
            "assembly", "bedding", "armoring", "lead", "sheathing"};
    Planning screen;
    ListView details;

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        screen = Robolectric.setupActivity(Planning.class);
        details = screen.findViewById(R.id.orderSpecs);
    }

    private void search(int stage, String order) {
        screen.<android.widget.Spinner>findViewById(R.id.stage).setSelection(stage);
        screen.orderNoInput.setText(order);
        screen.searchButton.performClick();
    }

    private DetailItem detail(int position) {
        return (DetailItem) details.getAdapter().getItem(position);
    }

    @Test
    public void eachStageShowsTheOrdersFieldsFromItsTable() throws Exception {
        for (int stage = 0; stage < TABLES.length; stage++) {
            App.sql("main", "INSERT INTO " + TABLES[stage] + " ([Cable ID], [Size (mm2)], Volt, Description, Customer) "
                    + "VALUES ('C1', '95', '0.6/1 KV', 'CU/XLPE', 'Stage " + stage + "')");
            // Cleared on every pass so the toast read below comes from this stage's search and not
            // an earlier one.
            ShadowToast.reset();
            search(stage, "C1");

            // Each message names the table so a failure shows which stage broke; Description at
            // position 2 is not checked, and Customer is expected at position 3.
            assertEquals(TABLES[stage], screen.getString(R.string.size), detail(0).label);
            assertEquals(TABLES[stage], "95", detail(0).value);
            assertEquals(TABLES[stage], "0.6/1 KV", detail(1).value);
            assertEquals(TABLES[stage], "Stage " + stage, detail(3).value);
            assertEquals(TABLES[stage], "done", ShadowToast.getTextOfLatestToast().toLowerCase());
        }
    }

    @Test
    public void blankZeroAndNullFieldsAreLeftOut() throws Exception {
        // '0', the text 'NULL', '0.00', '.' and SQL NULL are the values expected to hide their
        // fields, while tnotes' 'keep' is expected as the last of the nine rows left.
        App.sql("main", "INSERT INTO drawing ([Cable ID], [Size (mm2)], volt, material, [qty(kg)], notes, [no of wires nt], [no of wires ph], tnotes) "
                + "VALUES ('C2', '35', '0', 'NULL', '0.00', '.', '0', NULL, 'keep')");
        search(0, "C2");
        for (int i = 0; i < details.getAdapter().getCount(); i++) {
            String label = detail(i).label;
            for (int hidden : new int[]{R.string.volt, R.string.material, R.string.qty_kg, R.string.notes, R.string.noOfWiresXdiaNT}) {
                assertEquals(false, label.equals(screen.getString(hidden)));
            }
        }
        assertEquals(9, details.getAdapter().getCount());
        assertEquals("keep", detail(8).value);
    }

    @Test
    public void anUnknownOrderIsNotFound() {
        search(0, "NONE");
        assertEquals(screen.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, details.getAdapter().getCount());
    }
}
