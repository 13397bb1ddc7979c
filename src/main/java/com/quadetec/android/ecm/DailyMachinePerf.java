/*
 * Shows one day's production per machine as an expandable list. onCreate reads the requested date
 * from the intent and starts PerfLoadTask, whose background step walks a fixed table of machine
 * codes and calls loadMachineRows for each. loadMachineRows opens a fresh connection and first
 * lets addMachineSummary sum the machine's rates into a group header, which it appends to
 * machines. It then builds that machine's detail rows and stores them in rowsByMachine under the
 * same header object, reached through the shared currentMachine field, so the summary must run
 * before the rows are stored. When every machine has been tried, onPostExecute hands both
 * collections to MachineListAdapter and turns the screen to landscape.
 */
package com.quadetec.android.ecm;

import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import database.ConnectionFactory;
import util.DetailItem;
import common.MachineListAdapter;
import common.PerfRow;

public class DailyMachinePerf extends AppCompatActivity {

    /**
     * Date string taken from the "dateReq" extra; every query appends " 00:00:00" to it, so it
     * should carry only the date part.
     */
    String reqDate;
    /**
     * Replaced by a new connection for every machine in loadMachineRows and closed in its finally
     * block; addMachineSummary uses it while it is open.
     */
    Connection connection;
    /**
     * statusMessage and success record only the outcome of the most recent load step, and each
     * machine overwrites them.
     */
    String statusMessage;
    Boolean success = false;
    private ExpandableListView listView;
    private MachineListAdapter adapter;

    /**
     * Maps a group header to its detail rows; every list put here is a new ArrayList made for that
     * machine, so later machines do not alter earlier entries.
     */
    HashMap<DetailItem, List<PerfRow>> rowsByMachine;
    List<PerfRow> rows;
    /**
     * Group headers in load order; addMachineSummary appends one for each machine whose summary
     * query succeeded.
     */
    List<DetailItem> machines;

    /**
     * Header made by the latest addMachineSummary call, which loadMachineRows then uses as the map
     * key for the rows it builds.
     */
    DetailItem currentMachine;

    /**
     * Scratch values copied from the last detail row of a group and then passed to that group's
     * PerfRow.
     */
    String conductorSize, stage, description, voltage, cableSize, orderNo;


    /**
     * Runs the machine walk off the main thread, posts percent progress to the bar and the label,
     * and shows the results only in onPostExecute.
     */
    private class PerfLoadTask extends AsyncTask<Void, Integer, Void> {
        /**
         * These lookups run when the task object is built, which happens in onCreate after
         * setContentView, so the views already exist.
         */
        ProgressBar bar = findViewById(R.id.loading_indicator);
        TextView progress = findViewById(R.id.progress);

        @Override
        protected void onPreExecute() {
            bar.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            // Keeps the display awake during the load; onPostExecute clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // machine_list and machine_name are parallel arrays of 36 entries each. Index i pairs
            // a code used in the queries with the label shown in the header, so an entry added to
            // one array must go at the same index in the other.
            String machine_list[] = {"HD-AL15", "HD-AL13", "HD-CU13",
                    "ID-121", "DT-800A", "DT-800B", "DT-1250", "ST-07",
                    "ST-19", "ST-37", "ST-54", "ST-61B", "ST-61A", "CV-50", "CV-30", "SC-40A", "SC-40B",
                    "SC-80", "AS-3600", "AS-2600", "AS-1600", "AR-150A",
                    "AR-150B", "AR-150C", "LEAD", "EX-100", "EX-120",
                    "EX-150B", "EX-150A", "EX-160", "CL-01", "CL-02",
                    "CL-03", "PK-01", "PK-02", "HPK"};

            String machine_name[] = {"NIEHOFF AL", "Samp Drawing AL", "NIEHOFF CU",
                    "NIEHOFF MultiWire", "Lesmo 1", "Lesmo 2", "DT-1250", "Tublar",
                    "Jik-19", "Daloo-37", "Daloo-54", "Daloo-61", "Cortinovis-61", "66 KV C.V.L", "30 KV C.V.L", "HNG Screen 40", "Hefie Screen 40",
                    "Daloo Screen", "Drum Twist-3600", "Drum Twist-2600", "Drum Twist-1600",
                    "Armoring-150A", "Armoring-150B", "Armoring-150C", "LEAD",
                    "Samp-100", "Samp-120", "Supermac-150B", "Nanjing-150A",
                    "Samp-160", "CL-01", "CL-02", "CL-03", "PK-01", "PK-02", "HPK"};


            for (int i = 0; i < machine_list.length; i++) {
                // Progress is published before machine i loads, so it shows the share already
                // done. i = 18 gives 18 / 36 * 100 = 50, and the last value is 35 / 36 * 100 =
                // 97.2, sent as 97, before the bar is hidden.
                float prog = (float) i / machine_list.length * 100.0F;
                publishProgress((int) prog);
                // A failure inside one machine is caught in loadMachineRows, so the loop still
                // goes on to the next machine.
                loadMachineRows(machine_list[i], machine_name[i]);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            bar.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            // Built only after the background loop has finished filling machines and
            // rowsByMachine.
            adapter = new MachineListAdapter(DailyMachinePerf.this,
                    machines, rowsByMachine);
            listView.setAdapter(adapter);

            // The screen switches to landscape only once the list is shown; onCreate keeps it in
            // portrait while loading.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            bar.setProgress(values[0]);
            // The label mirrors the bar, so 50 becomes "50 %".
            progress.setText(String.valueOf(values[0]) + " %");
        }
    }

    /**
     * Builds one machine's rows for reqDate. Rows are grouped by order, then stage, then conductor
     * size, and each group becomes one PerfRow with summed length and rate. Any exception sets
     * success to false, keeps its message in statusMessage and shows it.
     */
    private void loadMachineRows(String machine_code, String machine_name) {

        // Each machine gets its own connection, and the finally block closes it whether the
        // queries succeed or fail.
        try {
            ConnectionFactory connectionFactory = new ConnectionFactory();
            connection = connectionFactory.createConnection();

            if (connection == null) {
                statusMessage = "Check Your Internet Access!";
                // Toasts go through runOnUiThread because this method runs on the task's
                // background thread.
                runOnUiThread(() -> Toast.makeText(DailyMachinePerf.this, R.string.check_internet, Toast.LENGTH_SHORT).show());
            } else {
                // Must come before the row queries, because it sets currentMachine, the key the
                // rows are stored under at the end.
                addMachineSummary(machine_code, machine_name);

                // Outer level of the grouping: the distinct order numbers the machine logged that
                // day. Each nested query below narrows the previous one by one more column, and
                // the date parameter is reqDate with a midnight time appended.
                String sql = " SELECT DISTINCT [s.o no.] FROM [production-machines] "
                        + "WHERE  (date2 = CONVERT(DATETIME, ?, 102)) "
                        + "AND (machine = ? )";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, reqDate + " 00:00:00");
                statement.setString(2, machine_code);
                ResultSet resultSet = statement.executeQuery();
                rows = new ArrayList<>();
                rows.clear();
                // The first row of every machine's list holds column titles from string resources,
                // so a machine with no production still gets one row.
                PerfRow row = new PerfRow(getResources().getString(R.string.order_no), getResources().getString(R.string.size),
                        getResources().getString(R.string.volt), getResources().getString(R.string.short_desc),
                        getResources().getString(R.string.stage), getResources().getString(R.string.cond_size),
                        getResources().getString(R.string.length), getResources().getString(R.string.rate));
                rows.add(row);
                while (resultSet.next()) {
                    String order_no = resultSet.getString("s.o no.");

                    // Distinct stages for this order on this machine and day.
                    String sql0 = "SELECT DISTINCT stage FROM  [production-machines ] "
                            + "WHERE  (date2 = CONVERT(DATETIME, ?, 102))"
                            + "AND (machine = ?) "
                            + "AND ([s.o no.] = ? ) ";
                    PreparedStatement statement0 = connection.prepareStatement(sql0);
                    statement0.setString(1, reqDate + " 00:00:00");
                    statement0.setString(2, machine_code);
                    statement0.setString(3, order_no);
                    ResultSet resultSet0 = statement0.executeQuery();

                    while (resultSet0.next()) {
                        String stage_code = resultSet0.getString("stage");

                        // Distinct conductor sizes within this order and stage.
                        String sql1 = "SELECT DISTINCT [conductor size] FROM  [production-machines ] "
                                + "WHERE  (date2 = CONVERT(DATETIME, ?, 102))"
                                + "AND (machine = ?) "
                                + "AND ([s.o no.] = ? ) "
                                + " AND (stage = ?)";
                        PreparedStatement statement1 = connection.prepareStatement(sql1);
                        statement1.setString(1, reqDate + " 00:00:00");
                        statement1.setString(2, machine_code);
                        statement1.setString(3, order_no);
                        statement1.setString(4, stage_code);
                        ResultSet resultSet1 = statement1.executeQuery();
                        while (resultSet1.next()) {
                            // Totals restart for each combination of order, stage and conductor
                            // size.
                            Double total_rate = 0.0, total_len = 0.0;
                            String conductor_code = resultSet1.getString("conductor size");


                            // Fetches all rows of one group. Length and rate are summed, while the
                            // text columns are overwritten on each row, so the PerfRow carries the
                            // text of the last row read.
                            String sql2 = "select  machine, [s.o no.], size, volt, description, stage, shift, lenght, [conductor size], rate, date2 from  [production-machines] "
                                    + "WHERE  (date2 = CONVERT(DATETIME, ?, 102))"
                                    + "AND (machine = ?) "
                                    + "AND ([s.o no.] = ?) "
                                    + "AND ([conductor size] = ?) "
                                    + "AND (stage = ?)";
                            PreparedStatement statement2 = connection.prepareStatement(sql2);
                            statement2.setString(1, reqDate + " 00:00:00");
                            statement2.setString(2, machine_code);
                            statement2.setString(3, order_no);
                            statement2.setString(4, conductor_code);
                            statement2.setString(5, stage_code);
                            ResultSet resultSet2 = statement2.executeQuery();
                            while (resultSet2.next()) {
                                total_rate += resultSet2.getDouble("rate");
                                total_len += resultSet2.getDouble("lenght");
                                orderNo = resultSet2.getString("s.o no.");
                                cableSize = resultSet2.getString("size");
                                voltage = resultSet2.getString("volt");
                                description = resultSet2.getString("description");
                                stage = resultSet2.getString("stage");
                                conductorSize = resultSet2.getString("conductor size");
                            }

                            // Sums are formatted to two decimals: lengths 120.5 and 80 give
                            // "200.50", and rates 40 and 35.5 give "75.50".
                            PerfRow row2 = new PerfRow(orderNo, cableSize,
                                    voltage, description,
                                    stage, conductorSize,
                                    String.format("%.2f", total_len), String.format("%.2f", total_rate));
                            rows.add(row2);

                        }
                    }
                }
                // Stored under the header addMachineSummary just made. If any query above throws,
                // this put is skipped and the header stays in machines with no entry here.
                rowsByMachine.put(currentMachine, rows);
                statusMessage = " successful";
                success = true;
                connection.close();

            }
        } catch (Exception ex) {
            success = false;
            statusMessage = ex.getMessage();
            // Prefixes the machine label so the toast shows which machine failed.
            runOnUiThread(() -> Toast.makeText(DailyMachinePerf.this, machine_name + ": " + ex.getMessage(), Toast.LENGTH_LONG).show());
        } finally {
            // Close errors are swallowed so they do not escape into doInBackground and end the
            // machine loop.
            try { if (connection != null) connection.close(); } catch (Exception ignored) { }
        }
    }

    /**
     * Sums every rate the machine logged on reqDate, with no grouping, into a DetailItem labelled
     * with machine_name; rates 40, 35.5 and 12 give "87.50 %". It uses the caller's open
     * connection, and on failure it records the message and rethrows, which sends control to the
     * catch in loadMachineRows.
     */
    private void addMachineSummary(String machine_code, String machine_name) throws SQLException {
        try{

            if(connection == null){
                statusMessage = "Check Your Internet Access!";
                Toast.makeText(DailyMachinePerf.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
            }else {
                String sql = " SELECT rate FROM [production-machines] WHERE  (date2 = CONVERT(DATETIME, ?, 102)) AND (machine = ?)";
                PreparedStatement statement = connection.prepareStatement(sql);
                statement.setString(1, reqDate + " 00:00:00");
                statement.setString(2, machine_code);
                ResultSet resultSet = statement.executeQuery();

                Double total_rate = 0.0;
                while (resultSet.next()) {
                    total_rate += resultSet.getDouble("rate");

                }

                // An empty result leaves the total at 0.0, which gives "0.00 %".
                currentMachine = new DetailItem(machine_name, String.format("%.2f", total_rate)+" %");
                machines.add(currentMachine);


            }


        }catch (Exception ex){
            success  = false;
            statusMessage = ex.getMessage();
            // without its group the machine's rows have no key: loadMachineRows skips them
            throw ex;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_machine_pref);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A missing extra leaves reqDate null, and the queries then use "null 00:00:00" as the
        // date.
        reqDate = getIntent().getStringExtra("dateReq");

        setTitle(getResources().getString(R.string.dmp)+" : "+ reqDate);
        listView = findViewById(R.id.expandable_list);
        // Both collections must exist before the task starts, since the background loop adds to
        // them directly.
        rowsByMachine = new HashMap<>();

        machines = new ArrayList<>();

        PerfLoadTask task = new PerfLoadTask();

        task.execute();

    }
}
