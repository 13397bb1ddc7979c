/*
 * Builds a day-by-day production table for one month, up to a chosen day taken with the month and
 * year from the launching intent. A background task opens a database connection and reads the
 * month's plan row. For each day from 1 to the chosen day it sums three figures from production
 * records into a row map and into running totals kept in activity fields. It then appends rows for
 * the total, the pro-rated target, the percentage of target, the monthly plan and the percentage
 * of plan. When the task ends, the UI thread binds the collected rows to the list through a
 * SimpleAdapter.
 */
package com.quadetec.android.ecm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import database.ConnectionFactory;

/**
 * These fields are shared by onCreate, the background thread and onPostExecute. The totals start
 * at zero and are only ever added to, which relies on the task running once per activity instance.
 */
public class ProductionReport extends AppCompatActivity {
    SimpleAdapter adapter;
    ListView listView;
    Connection connection;
    String statusMessage;
    Boolean success = false;
    /**
     * Each map is one list row keyed by Day, altons, cutons and CoilsQty; those keys must match
     * the from array in onPostExecute or that column is not filled.
     */
    ArrayList<Map<String, String>> rows;
    Map<String, String> currentRow;
    String month,year,dateRequested,dayKey;
    int dayOfMonth,daysInMonth;
    Double totalAltons=0.0,totalCutons=0.0,totalCoils=0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.production_report_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rows = new ArrayList<Map<String, String>>();
        listView = findViewById(R.id.LV_production);
        Intent myIntent = getIntent(); // gets the previously created intent
        month = myIntent.getStringExtra("newMonthS");
        year = myIntent.getStringExtra("yearChossen");
        dateRequested =myIntent.getStringExtra("dateReq");
        // A missing extra gives 0, so the day loop runs zero times while the total, target and
        // percentage rows are still added.
        dayOfMonth = myIntent.getIntExtra("dayOfMonth",0);
        setTitle(getResources().getString(R.string.production_Report)+" ("+dayOfMonth+" - "+month+" - "+year+")");

        currentRow = new HashMap<String, String>();
        // GregorianCalendar months are zero-based, so month "5" becomes 4; a null or non-numeric
        // month or year makes Integer.valueOf throw before the task starts.
        Calendar calendar = new GregorianCalendar(Integer.valueOf(year), Integer.valueOf(month)-1 , dayOfMonth);
        // getActualMaximum gives the real length of that month, for example 28 or 29 for month 2
        // depending on the year, and the plan is split into per-day shares by it.
        daysInMonth = calendar.getActualMaximum(Calendar.DATE);
        // execute runs doInBackground on a worker thread and the other callbacks on the UI thread.
        new ReportTask().execute();
    }
    /**
     * The view lookups below run when the task is constructed in onCreate, after setContentView,
     * so they find the inflated layout.
     */
    private class ReportTask extends AsyncTask<Void, Integer, Void>{

        ProgressBar progressBar = findViewById(R.id.loading_indicator) ;
        TextView progressText = findViewById(R.id.progress) ;
        TextView dayText = findViewById(R.id.day);
        TextView c_uText = findViewById(R.id.cu);
        TextView a_lText = findViewById(R.id.al);
        TextView coilsText = findViewById(R.id.coils);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Column headers stay hidden and the progress bar and percentage text stay shown until
            // onPostExecute swaps them back.
            dayText.setVisibility(View.GONE);
            c_uText.setVisibility(View.GONE);
            a_lText.setVisibility(View.GONE);
            coilsText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            // Keeps the display awake during the many per-day queries; onPostExecute clears the
            // flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        @Override
        protected Void doInBackground(Void... params)
        {
            try {
                ConnectionFactory connectionFactories =new ConnectionFactory();
                connection = connectionFactories.createConnection();
                // With a null connection no query runs, only a toast is shown and rows stays
                // empty.
                if (connection == null)
                {
                    statusMessage = "Check Your Internet Access!";
                    // Toasts must be shown from the UI thread, hence runOnUiThread from this
                    // worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ProductionReport.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else
                {

                    String query ="SELECT  month, year, startDate, endDate, alTon, cuTon,coilsQty  FROM monthlyTonage WHERE  " +
                            " (month = ?) AND (year = ?) ";
                    PreparedStatement statement = connection.prepareStatement(query);
                    statement.setString(1, month);
                    statement.setString(2, year);
                    ResultSet resultSet = statement.executeQuery();

                    // Only the first matching plan row for the month and year is read.
                    if (resultSet.next()) {
                        Date startDate= resultSet.getDate("startDate");
                        Date endDate = resultSet.getDate("endDate");

                        Double alTonsPlan = resultSet.getDouble("alTon");
                        Double cuTonsPlan = resultSet.getDouble("cuTon");
                        Double coilsQtyPlan = resultSet.getDouble("coilsQty");
                        // The plan is pro-rated to the chosen day: a plan of 300 in a 30-day month
                        // with day 10 gives 300/30*10 = 100.
                        Double alTonsTarget=alTonsPlan/daysInMonth*dayOfMonth;
                        Double cuTonsTarget=cuTonsPlan/daysInMonth*dayOfMonth;
                        Double coilsQtyTarget=coilsQtyPlan/daysInMonth*dayOfMonth;
                        for (int i = 1 ; i <= dayOfMonth; i++)
                        {

                            // Progress is the share of days done, e.g. day 2 of 8 gives 25; the
                            // float cast avoids integer division, which would give 0 until the
                            // last day.
                            publishProgress((int) ((i / (float) dayOfMonth) * 100));
                            dayKey=i+"-"+month+"-"+year;
                            // A fresh map per day is needed because the previous one is already
                            // held in rows; reusing it would overwrite that day's values. The same
                            // holds before each summary row below.
                            currentRow = new HashMap<String, String>();
                            currentRow.put("Day", dayKey);
                            // Day numbers below 10 get a leading zero, so day 7 yields "-07" and
                            // day 12 "-12"; month is inserted as received, and the string ends
                            // with " 00:00:00 ".
                            String dateValue = year + "-" + month + (i < 10 ? "-0" : "-") + i + " 00:00:00 ";

                            // Sums tons for rows on that date whose description starts with AL,
                            // ACSR or AAAC, at the stranding, insulation, sheathing or Coiling
                            // stage, leaving out machines whose name starts with CL.
                            String query2 ="SELECT     machine, [s.o no.], size, volt, description, stage, pgroup, qc, shift, lenght, tons, date2" +
                                    "\nFROM         [production-machines]"+
                                    "\nWHERE     (date2 = CONVERT(DATETIME, ?, 102)) AND (description LIKE N'AL%' OR" +
                                    "\n  description LIKE N'ACSR%' OR" +
                                    "\n description LIKE N'AAAC%') AND (stage = N'stranding' OR" +
                                    "\n  stage = N'insulation' OR" +
                                    "\n  stage = N'sheathing' OR stage = N'Coiling')AND (machine NOT LIKE N'CL%')";

                            PreparedStatement statement2 = connection.prepareStatement(query2);
                            statement2.setString(1, dateValue);
                            ResultSet resultSet2 = statement2.executeQuery();
                            // A day with no matching rows stays at 0.0 and shows as 0.00.
                            Double alTons_forDate=0.0;

                            while (resultSet2.next()) {
                                Double currentTons = resultSet2.getDouble("tons");
                                alTons_forDate+=currentTons;

                            }
                            totalAltons+=alTons_forDate;
                            currentRow.put("altons",String.format("%.2f",alTons_forDate));

                            // Same date, stage and machine filters as the previous query, but only
                            // descriptions starting with CU.
                            String query3 ="SELECT     machine, [s.o no.], size, volt, description, stage, pgroup, qc, shift, lenght, tons, date2" +
                                    "\nFROM         [production-machines]"+
                                    "\nWHERE     (date2 = CONVERT(DATETIME, ?, 102)) AND (description LIKE N'CU%' )"+
                                    "\n AND (stage = N'stranding' OR" +
                                    "\n  stage = N'insulation' OR" +
                                    "\n  stage = N'sheathing' OR stage = N'Coiling')AND (machine NOT LIKE N'CL%')";

                            PreparedStatement statement3 = connection.prepareStatement(query3);
                            statement3.setString(1, dateValue);
                            ResultSet resultSet3 = statement3.executeQuery();
                            Double cuTons_forDate=0.0;

                            while (resultSet3.next()) {
                                Double currentTons = resultSet3.getDouble("tons");
                                cuTons_forDate+=currentTons;

                            }
                            currentRow.put("cutons",String.format("%.2f",cuTons_forDate));
                            totalCutons+=cuTons_forDate;

                            // Takes only the Coiling stage with no description filter, so these
                            // rows can overlap with those summed above.
                            String query4 ="SELECT     machine, [s.o no.], size, volt, description, stage, pgroup, qc, shift, lenght, tons, date2" +
                                    "\nFROM         [production-machines]"+
                                    "\nWHERE     (date2 = CONVERT(DATETIME, ?, 102))AND (stage = N'Coiling') AND (machine NOT LIKE N'CL%')";

                            PreparedStatement statement4= connection.prepareStatement(query4);
                            statement4.setString(1, dateValue);
                            ResultSet resultSet4= statement4.executeQuery();
                            Double coilsQty_forDate=0.0;

                            while (resultSet4.next()) {
                                // The lenght column is multiplied by 10, so a length of 3.5 adds
                                // 35; the sum is shown with no decimals.
                                Double currentTons = resultSet4.getDouble("lenght")*10;
                                coilsQty_forDate+=currentTons;
                            }
                            currentRow.put("CoilsQty",String.format("%.0f",coilsQty_forDate));
                            totalCoils+=coilsQty_forDate;
                            rows.add(currentRow);
                            // each day's statements, and their result sets, are done with
                            statement2.close();
                            statement3.close();
                            statement4.close();
                        }
                        // The totals accumulate across every day of the loop, so this row is the
                        // sum of all daily figures.
                        currentRow = new HashMap<String, String>();
                        currentRow.put("Day", getResources().getString(R.string.total));
                        currentRow.put("cutons",String.format("%.2f",totalCutons));
                        currentRow.put("altons",String.format("%.2f",totalAltons));
                        currentRow.put("CoilsQty",String.format("%.0f",totalCoils));
                        rows.add(currentRow);

                        currentRow = new HashMap<String, String>();
                        currentRow.put("Day", getResources().getString(R.string.target_upto));
                        currentRow.put("cutons",String.format("%.2f",cuTonsTarget));
                        currentRow.put("altons",String.format("%.2f",alTonsTarget));
                        currentRow.put("CoilsQty",String.format("%.0f",coilsQtyTarget));
                        rows.add(currentRow);


                        currentRow = new HashMap<String, String>();
                        currentRow.put("Day", getResources().getString(R.string.percentage));
                        Double percentage_CuTons,percentage_AlTons,percentage_CoilsQtyTarget;
                        // Double division never throws: a target of zero gives Infinity, or NaN
                        // when the total is also zero, and the row shows that text. For example, a
                        // total of 80 against a target of 100 shows 80.00 %.
                        percentage_CuTons=(totalCutons/cuTonsTarget)*100;
                        percentage_AlTons=(totalAltons/alTonsTarget)*100;
                        percentage_CoilsQtyTarget=(totalCoils/coilsQtyTarget)*100;

                        currentRow.put("cutons",String.format("%.2f",percentage_CuTons)+" %");
                        currentRow.put("altons",String.format("%.2f",percentage_AlTons)+" %");
                        currentRow.put("CoilsQty",String.format("%.0f",percentage_CoilsQtyTarget)+" %");
                        rows.add(currentRow);

                        currentRow = new HashMap<String, String>();
                        currentRow.put("Day", getResources().getString(R.string.monthly_plan));
                        currentRow.put("cutons",String.format("%.2f",cuTonsPlan));
                        currentRow.put("altons",String.format("%.2f",alTonsPlan));
                        currentRow.put("CoilsQty",String.format("%.0f",coilsQtyPlan));
                        rows.add(currentRow);


                        currentRow = new HashMap<String, String>();
                        currentRow.put("Day", getResources().getString(R.string.percentage_month));
                        Double percentage_CuTonsPlan,percentage_AlTonsPlan,percentage_CoilsQtyPlan;
                        // Same as the row above but measured against the full monthly plan, e.g.
                        // 80 against 300 gives 26.67 %.
                        percentage_CuTonsPlan=(totalCutons/cuTonsPlan)*100;
                        percentage_AlTonsPlan=(totalAltons/alTonsPlan)*100;
                        percentage_CoilsQtyPlan =(totalCoils/coilsQtyPlan)*100;

                        currentRow.put("cutons",String.format("%.2f",percentage_CuTonsPlan)+" %");
                        currentRow.put("altons",String.format("%.2f",percentage_AlTonsPlan)+" %");
                        currentRow.put("CoilsQty",String.format("%.0f",percentage_CoilsQtyPlan)+" %");
                        rows.add(currentRow);


                    }
                    else
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ProductionReport.this, R.string.not_found, Toast.LENGTH_SHORT).show();
                            }
                        });

                    statusMessage = " successful";
                    success = true;
                    // Closing again in finally is a no-op for an already closed JDBC connection
                    // and covers the exception path.
                    connection.close();
                }
            }
            catch (Exception e)
            {
                // Rows added before a failure, such as a SQL error partway through the loop,
                // remain and are still shown by onPostExecute.
                success = false;
                statusMessage = e.getMessage();
                runOnUiThread(() -> Toast.makeText(ProductionReport.this, e.getMessage(), Toast.LENGTH_LONG).show());
            } finally {
                try { if (connection != null) connection.close(); } catch (Exception ignored) { }
            }
            return null;

        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is the percentage passed to publishProgress, from 0 to 100.
            progressBar.setProgress(values[0]);
            progressText.setText(values[0]+" %");
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after doInBackground whether it succeeded or not, so the list
            // is always bound, even when empty.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            dayText.setVisibility(View.VISIBLE);
            c_uText.setVisibility(View.VISIBLE);
            a_lText.setVisibility(View.VISIBLE);
            coilsText.setVisibility(View.VISIBLE);
            String[] from = {"Day","cutons","altons","CoilsQty"};
            // Positions pair up with from: Day to col_1, cutons to col_2, altons to col_3,
            // CoilsQty to col_4.
            int[] views = {R.id.col_1,R.id.col_2,R.id.col_3 ,R.id.col_4};
            adapter = new SimpleAdapter(ProductionReport.this, rows, R.layout.machinerates_adaptor, from, views);
            listView.setAdapter(adapter);

        }
    }
}
