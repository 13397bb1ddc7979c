/*
 * Checks that each MainScreen button starts its own screen. The two report buttons must also pass
 * the date set on the report_date picker.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void opensEveryScreenAndTheReportsForThePickedDate() {
        MainScreen menu = Robolectric.setupActivity(MainScreen.class);
        int[] buttons = {R.id.btn_hr, R.id.btn_planning, R.id.btn_find_tds, R.id.btn_machine_rates, R.id.btn_drums};
        Class<?>[] screens = {Hr.class, Planning.class, FindTds.class, MachineRates.class, Drums.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }

        ((DatePicker) menu.findViewById(R.id.report_date)).updateDate(2024, 2, 5);
        // DatePicker counts months from 0, so month 2 is March and dateReq becomes 2024-03-05.
        menu.findViewById(R.id.btn_dmp).performClick();
        Intent daily = shadowOf(menu).getNextStartedActivity();
        assertEquals(DailyMachinePerf.class.getName(), daily.getComponent().getClassName());
        assertEquals("2024-03-05", daily.getStringExtra("dateReq"));

        menu.findViewById(R.id.btn_production_report).performClick();
        Intent report = shadowOf(menu).getNextStartedActivity();
        assertEquals(ProductionReport.class.getName(), report.getComponent().getClassName());
        // ProductionReport gets the month without a leading zero and the year as strings, the full
        // date as dateReq, and the day as an int extra.
        assertEquals("3", report.getStringExtra("newMonthS"));
        assertEquals("2024", report.getStringExtra("yearChossen"));
        assertEquals("2024-03-05", report.getStringExtra("dateReq"));
        assertEquals(5, report.getIntExtra("dayOfMonth", 0));
    }
}
