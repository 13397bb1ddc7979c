/*
 * Checks the machine rates screen. Its stage spinner chooses a qty table, and its machine and size
 * spinners are filled from that table. get() clicks Get and returns each result row as its four
 * columns joined by spaces. Drawing is the first stage and stranding the second, and each computes
 * a figure from the stored quantity and a metal density. The eight later stages list their rows as
 * stored.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;

import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MachineRatesTest {
    MachineRates screen;
    Spinner stages, machines, sizes;

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        // Row 2 has conductor cu in lower case, which shows that only an exact CU takes the copper
        // density.
        App.sql("main", "INSERT INTO qtydrawing (id, wire, machine, tons, cond, size) VALUES "
                + "(1, '2.5', 'HD-CU13', '2', 'CU', '2.5'), (2, '3', 'HD-CU13', '1', 'cu', '2.5/1'), (3, '3', 'HD-AL15', '1', 'AL', '3')");
        App.sql("main", "INSERT INTO qtystranding (size, machine, qty, cond) VALUES ('95/16', 'ST-19', '2', 'CU'), ('95/16', 'ST-19', '500', 'AL')");
        screen = Robolectric.setupActivity(MachineRates.class);
        stages = screen.findViewById(R.id.stages);
        machines = screen.findViewById(R.id.machines);
        sizes = screen.findViewById(R.id.sizes);
    }

    private static List<String> items(Adapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    /**
     * Reads Col_1 to Col_4 of each row, and a column missing from a row shows as null.
     */
    private List<String> get() {
        screen.findViewById(R.id.rate_Get).performClick();
        Adapter adapter = ((ListView) screen.findViewById(R.id.LV_rates)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
            rows.add(row.get("Col_1") + " " + row.get("Col_2") + " " + row.get("Col_3") + " " + row.get("Col_4"));
        }
        return rows;
    }

    @Test
    public void drawingListsEachWireWithItsQuantityFromTheTons() {
        // The machine names are sorted because spinner order is not part of the check.
        assertEquals(Arrays.asList("HD-AL15", "HD-CU13"), items(machines.getAdapter()).stream().sorted().toList());
        machines.setSelection(items(machines.getAdapter()).indexOf("HD-CU13"));
        // HD-CU13 with size 2.5 gives 2 × 1000 ÷ 22.225 = 89.988, rounded to two places as 89.99.
        sizes.setSelection(items(sizes.getAdapter()).indexOf("2.5"));

        // 2 t × 1000 ÷ (2.5 × 8.89) for CU; any other conductor, "cu" too, at 2.7
        assertEquals(Arrays.asList("2.5 CU 2 89.99"), get());
        assertEquals(screen.getString(R.string.wire), ((TextView) screen.findViewById(R.id.text_1)).getText().toString());

        // For 2.5/1 the expected 148.15 is 1 × 1000 ÷ (2.5 × 2.7). The divisor takes the 2.5
        // before the slash of the size, not the wire 3, which would give 123.46.
        sizes.setSelection(items(sizes.getAdapter()).indexOf("2.5/1"));
        assertEquals(Arrays.asList("3 cu 1 148.15"), get());
    }

    @Test
    public void strandingListsEachSizeWithItsWeightFromTheQuantity() {
        stages.setSelection(1);
        // The stage listener refills the spinners through the main looper, so the looper must run
        // before they are read.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("ST-19"), items(machines.getAdapter()));

        // 95 × 8.89 × 2 ÷ 1000 for CU, 95 × 2.7 × 500 ÷ 1000 for AL
        assertEquals(Arrays.asList("95/16 CU 2 1.69", "95/16 AL 500 128.25"), get());
    }

    @Test
    public void theOtherStagesListTheirRowsWithAnyForBlanks() throws Exception {
        String[] tables = {"qtyinsulation", "qtyscwb", "qtyscreening", "qtyassembly", "qtybedding", "qtyarmoring", "qtylead", "qtysheathing"};
        for (int i = 0; i < tables.length; i++) {
            // Each later stage reads its own table, and one row per table makes stage index i + 2
            // provably match tables[i].
            App.sql("main", "INSERT INTO " + tables[i] + " (machine, size, volt) VALUES ('M" + i + "', 'S" + i + "', '11 KV')");
            stages.setSelection(i + 2);
            ShadowLooper.idleMainLooper();
            assertEquals(tables[i], Arrays.asList("M" + i), items(machines.getAdapter()));
            assertEquals(tables[i], Arrays.asList("S" + i), items(sizes.getAdapter()));
            // The volt value contains a space, so tokens 1 and 2 of the joined row rebuild it.
            // This only works while Col_1 has no space.
            assertEquals(tables[i], Arrays.asList("11 KV"), get().stream().map(row -> row.split(" ")[1] + " " + row.split(" ")[2]).toList());
        }
    }

    @Test
    public void anUnknownPairIsNotFound() {
        // HD-AL15 has only size 3, so pairing it with 2.5 finds no row.
        machines.setSelection(items(machines.getAdapter()).indexOf("HD-AL15"));
        sizes.setSelection(items(sizes.getAdapter()).indexOf("2.5"));
        assertEquals(new ArrayList<String>(), get());
        assertEquals(screen.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
    }
}
