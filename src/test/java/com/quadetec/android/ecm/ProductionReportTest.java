package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ProductionReportTest {

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        App.sql("main", "INSERT INTO [production-machines] (machine, description, stage, lenght, tons, date2) VALUES "
                + "('ST-19', 'AL/XLPE', 'stranding', 100, 12.5, '2024-03-01'), ('ST-19', 'AL/XLPE', 'drawing', 100, 7, '2024-03-01'), "
                + "('EX-100', 'CU/PVC', 'insulation', 100, 3, '2024-03-10'), ('PK-01', 'CU/PVC', 'Coiling', 20, 1, '2024-03-10'), "
                + "('CL-01', 'CU/PVC', 'Coiling', 20, 1, '2024-03-10'), ('ST-19', 'AL/XLPE', 'stranding', 100, 9, '2024-03-11')");
    }

    /**
     * idleUntil is needed because the adapter may not be set yet when App.open returns, and
     * reading it at once could give null.
     */
    private ListAdapter open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionReport.class).putExtra("newMonthS", "3")
                .putExtra("yearChossen", "2024").putExtra("dateReq", "2024-03-10").putExtra("dayOfMonth", 10);
        ProductionReport screen = (ProductionReport) App.open(intent);
        ListView list = screen.findViewById(R.id.LV_production);
        App.idleUntil(() -> list.getAdapter() != null);
        return list.getAdapter();
    }

    @Test
    public void listsEachDayThenTotalsTargetsAndPercentages() throws Exception {
        // Targets are the plan's share for 10 of March's 31 days: 62 / 31 × 10 = 20 CU tons, 310 /
        // 31 × 10 = 100 AL tons, 3100 / 31 × 10 = 1000 coils; month percentages divide by the
        // whole plan, e.g. 4 / 62 = 6.45 %.
        App.sql("main", "INSERT INTO monthlyTonage (month, year, alTon, cuTon, coilsQty) VALUES (3, 2024, 310, 62, 3100)");
        ListAdapter adapter = open();

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
            rows.add(row.get("Day") + " " + row.get("cutons") + " " + row.get("altons") + " " + row.get("CoilsQty"));
        }
        // Ten day rows, the 1st to the 10th, then five summary rows; the 9-ton row of the 11th
        // falls outside.
        assertEquals(15, rows.size());
        // ST-19's 7-ton drawing row of the same day is not in the 12.50 AL tons, which is its
        // stranding row alone.
        assertEquals("1-3-2024 0.00 12.50 0", rows.get(0));
        assertEquals("2-3-2024 0.00 0.00 0", rows.get(1));
        // the day's CU tons count the coiling line too; its coils are its length × 10
        assertEquals("10-3-2024 4.00 0.00 200", rows.get(9));
        // a 31-day month's plan up to day 10
        assertEquals(Arrays.asList("Total 4.00 12.50 200", "Target up to date 20.00 100.00 1000",
                "Percentage 20.00 % 12.50 % 20 %", "Monthly plan 62.00 310.00 3100", "Month percentage 6.45 % 4.03 % 6 %"),
                rows.subList(10, 15));
    }

    @Test
    public void aMonthWithoutPlanIsNotFound() throws Exception {
        assertEquals(0, open().getCount());
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
    }
}
