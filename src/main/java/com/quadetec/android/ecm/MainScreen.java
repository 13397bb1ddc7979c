/*
 * Main menu: a button for each screen, with two buttons passing the date chosen in the DatePicker
 * as extras. DailyMachinePerf gets that date as a yyyy-MM-dd string. ProductionReport also gets
 * the month and year as strings and the day as an int.
 */
package com.quadetec.android.ecm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * The main menu: opens every other screen; the two production reports are for the date picked
 * here.
 */
public class MainScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final DatePicker datePicker = findViewById(R.id.report_date);

        // Each of these buttons opens its screen without extras.
        open(R.id.btn_hr, Hr.class);
        open(R.id.btn_planning, Planning.class);
        open(R.id.btn_find_tds, FindTds.class);
        open(R.id.btn_machine_rates, MachineRates.class);
        open(R.id.btn_drums, Drums.class);

        findViewById(R.id.btn_dmp).setOnClickListener(v -> {
            Intent intent = new Intent(this, DailyMachinePerf.class);
            intent.putExtra("dateReq", dateReq(datePicker));
            startActivity(intent);
        });
        findViewById(R.id.btn_production_report).setOnClickListener(v -> {
            Intent intent = new Intent(this, ProductionReport.class);
            // DatePicker months count from 0, so March is picked as 2 and sent as "3".
            intent.putExtra("newMonthS", String.valueOf(datePicker.getMonth() + 1));
            intent.putExtra("yearChossen", String.valueOf(datePicker.getYear()));
            intent.putExtra("dateReq", dateReq(datePicker));
            // Unlike the other extras, this one is an int.
            intent.putExtra("dayOfMonth", datePicker.getDayOfMonth());
            startActivity(intent);
        });
    }

    private void open(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    /** The picked date as yyyy-MM-dd. */
    private static String dateReq(DatePicker datePicker) {
        // Locale.US keeps the digits ASCII. For example, year 2024, month index 1 and day 5 give
        // "2024-02-05".
        return String.format(Locale.US, "%04d-%02d-%02d",
                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
    }
}
