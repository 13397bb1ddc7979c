/*
 * Shows an HR menu where the user picks a month and year and opens one of four report screens
 * (Attendence, TotalEvents, AttendenceHours, Incentive). Each report gets the typed user code and
 * the picked period as string extras. On create, a background thread runs loadData, which reads HR
 * user codes, the logged-in operator's machine and the zero-average machine list from the
 * database, then reveals the content and sets control visibility on the UI thread. Three of the
 * buttons first reject periods that start after today; for users outside the HR code set they then
 * read a server flag on another thread and open the report only when it is "1". The picked period,
 * the date fields, the flag and the connection are instance state shared by all these handlers.
 */
package com.quadetec.android.ecm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import database.ConnectionFactory;
import database.NetworkChecker;

public class Hr extends AppCompatActivity {
    /**
     * Shared by loadData and every fetchHrDate: each run overwrites it with a new connection and
     * closes it in its finally block, so no run relies on a connection left by another.
     */
    Connection connection;
    String statusMessage;
    Button btnGet;
    Button btnTotal;
    Button btnAttend;
    Button btnIncentive;
    private AdView mAdView;
    /**
     * Set on each click: currentDate is today with the time of day stripped, requestDate is the
     * 16th of the month before the picked one, and the two are compared to block periods that have
     * not started.
     */
    Date currentDate;
    Date requestDate;
    String requestDateText;
    /**
     * Its text is sent as the userCode extra to every report screen; updateControls shows it only
     * to users whose code is in the HR set.
     */
    EditText codeRequest;

    /**
     * Built at field initialisation with this activity; shown while loading or fetching, and
     * hidden by the helpers, the fetch paths and onStop.
     */
    final ProgressController progressController = new ProgressController(Hr.this);
    Boolean isSuccess = false;

    /**
     * Picked period: the defaults are replaced with today's month (1–12) and year in onCreate,
     * then kept in step by the picker listeners and read when a report is opened.
     */
    int month =1;
    int year = 2018;
    /**
     * Last hrdate value read from the server; it starts as "0", so a report behind the flag stays
     * closed until a fetch reads exactly "1".
     */
    String remoteHrDate = "0";
    /**
     * Each holds the value from the last row of its query loop in loadData, not a collection.
     */
    String code,opratatoname,selectedMachine;
    /**
     * The logged-in operator's machine; when several rows match the user code, the last row read
     * wins.
     */
    String machine;
    /**
     * Hidden in onCreate and made visible only by showContent once loadData has finished.
     */
    LinearLayout cotainer;

    /**
     * Hides the progress indicator when the screen stops, so it is not left showing if a load or
     * fetch is still in progress.
     */
    @Override
    protected void onStop() {
        super.onStop();
        progressController.hide();
    }

    // Mobile ads initialization callback; nothing to do here.
    private static void onInitializationComplete(InitializationStatus initializationStatus) {

    }

    /**
     * Called on the UI thread when the network check fails in loadData: hides progress, shows the
     * long toast and starts MainScreen; this activity is not finished here.
     */
    private void showConnectionFailed () {
        progressController.hide();
        Toast.makeText(this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
        Intent  i = new Intent(this,MainScreen.class);
        startActivity(i);

    }
    /**
     * Same as showConnectionFailed but for a null connection, with the other message and a short
     * toast.
     */
    private void showInternetCheckFailed () {
        progressController.hide();
        Toast.makeText(this, R.string.check_internet, Toast.LENGTH_SHORT).show();
        Intent  i = new Intent(this,MainScreen.class);
        startActivity(i);
    }
    /**
     * Ends the initial loading state by hiding progress and revealing the main container.
     */
    private void showContent() {
        progressController.hide();
        cotainer.setVisibility(View.VISIBLE);
    }
    /**
     * HR users (code in hrUserCodes) see the code field and keep the incentive button's layout
     * visibility. Everyone else has the code field hidden and sees the incentive button only when
     * their machine is in the zero-average set. Example: user 57 not in the HR set with machine
     * "M3", and "M3" in machineSet, so the code field is hidden and the incentive button is shown.
     */
    private void updateControls(Set hrUserCodes,String usercode,Set machineSet) {
        if (hrUserCodes.contains(usercode)==true) {
            codeRequest.setVisibility(View.VISIBLE);

        } else {
            codeRequest.setVisibility(View.GONE);

            if (machineSet.contains(machine)==true){
                btnIncentive.setVisibility(View.VISIBLE);}
            else{
                btnIncentive.setVisibility(View.GONE);
           }


        }
    }
    /**
     * Runs on a background thread started in onCreate. It fills the two sets passed in and sets
     * the machine field, then posts showContent and updateControls to the UI thread. The sets are
     * the same instances the button handlers read later.
     */
    private void loadData(Set hrUserCodes,String usercode,Set machineSet) {
        try {
            // The connection is created before the network check, so the finally block below
            // closes it even when the check fails.
            ConnectionFactory connectionFactory = new ConnectionFactory();
            connection = connectionFactory.createConnection();
            if (!NetworkChecker.isConnected()) {
                runOnUiThread(() -> {
                    showConnectionFailed();

                });

            } else {
                if (connection != null) {
                    Statement stmt = connection.createStatement();
                    // Collects every HR user code; the set removes duplicates.
                    ResultSet rs = stmt.executeQuery("SELECT  code FROM  android_hr_Users ");
                    while (rs.next()) {
                        code = rs.getString("code");
                        System.out.println("codewwww : " + code);
                        hrUserCodes.add(code);
                    }
                    // The user code from preferences is bound as the id_factory parameter.
                    String x = "SELECT  operator_name, id_factory , machine , avilable2 FROM  oprtato_name WHERE (id_factory = ?)";
                    PreparedStatement ps = connection.prepareStatement(x);
                    ps.setString(1, usercode);
                    rs = ps.executeQuery();
                    while (rs.next()) {
                        opratatoname = rs.getString("operator_name");
                        machine = rs.getString("machine");
                    }
                    stmt = connection.createStatement();
                    // Machines with an average of 0 decide whether non-HR users see the incentive
                    // button.
                    rs = stmt.executeQuery("SELECT machine, average FROM    android_machines WHERE (average = 0)");
                    while (rs.next()) {
                        selectedMachine = rs.getString("machine");
                        machineSet.add(selectedMachine);
                    }
                    statusMessage = " successful";
                    isSuccess = true;
                    connection.close();
                } else {
                    statusMessage = "Check Your Internet Access!";
                    runOnUiThread(() -> {
                        showInternetCheckFailed();

                    });
                }
            }
        }
        catch(Exception e) {
            // On any failure the message is toasted and execution continues below, so content is
            // still shown with whatever the sets hold.
            isSuccess = false;
            statusMessage = e.getMessage();
            runOnUiThread(() -> Toast.makeText(Hr.this, e.getMessage(), Toast.LENGTH_LONG).show());
        } finally {
            // Runs on every path, including the early closes above.
            try { if (connection != null) connection.close(); } catch (Exception ignored) { }
        }
        // Posted after every outcome, errors and failed network checks included, so the container
        // always becomes visible and progress hides.
        runOnUiThread(() -> {
            showContent();
        });
        System.out.println("code : "+usercode);
        System.out.println("code : "+hrUserCodes);
        // Posted after showContent; on failure the sets may be empty or partial, which hides the
        // code field and, for a null machine, the incentive button.
        runOnUiThread(() -> {
            updateControls(hrUserCodes,usercode,machineSet);

        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the screen opens in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hr);
        cotainer =  findViewById(R.id.cotainer);
        // The content stays hidden behind the progress indicator until loadData's final UI posts
        // run.
        cotainer.setVisibility(View.GONE);
        progressController.show();
        // The ads callback does nothing; the banner is requested right after.
        MobileAds.initialize(Hr.this, Hr::onInitializationComplete);
        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        // Requests a fresh ad each time the current one is closed.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mAdView.loadAd(new AdRequest.Builder().build());

            }
        });
        btnGet = findViewById(R.id.btn_Get);
        btnTotal = findViewById(R.id.btn_Total);
        btnAttend = findViewById(R.id.btn_attend);
        btnIncentive = findViewById(R.id.btn_incentive);
        codeRequest = findViewById(R.id.codeReq);
        final NumberPicker yearPicker = findViewById(R.id.years);
        final NumberPicker monthPicker = findViewById(R.id.months);
        // Months 1–12 and years 2018–2050, without wrapping, so scrolling past an end stops there.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        yearPicker.setMinValue(2018);
        yearPicker.setMaxValue(2050);
        monthPicker.setWrapSelectorWheel(false);
        yearPicker.setWrapSelectorWheel(false);
        Calendar ca = Calendar.getInstance();
        int yearis = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based: in March it returns 2, so the picker and field get 3.
        int monthis = ca.get(Calendar.MONTH)+1;
        monthPicker.setValue(monthis);
        this.month = monthis;
        yearPicker.setValue(yearis);
        this.year = yearis;
        SharedPreferences pref;
        String  usercode;
        // The logged-in user code comes from the LOGIN preferences under "user", with "0" when
        // absent.
        pref = getSharedPreferences("LOGIN", MODE_PRIVATE);
        usercode = pref.getString("user", "0");
        // Filled by the loadData thread and read by the click handlers through the closure; their
        // contents depend on that thread having run.
        final Set machineSet = new HashSet();
        final Set hrUserCodes = new HashSet();
        // Database work runs off the UI thread; results reach the views only through
        // runOnUiThread.
        new Thread(() -> loadData(hrUserCodes,usercode,machineSet)).start();

        // Keep the month and year fields in step with the pickers for the click handlers.
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Hr.this.month = newVal;
            }
        });

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Hr.this.year = newVal;
            }
        });
        // Opens the Attendence report. The listener has its own copies of the status helpers;
        // these only toast and do not start MainScreen.
        btnGet.setOnClickListener(new View.OnClickListener()
        {   private void showConnectionFailed () {
            progressController.hide();
            Toast.makeText(Hr.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();


        }
            private void showInternetCheckFailed () {
                progressController.hide();
                Toast.makeText(Hr.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
            }
            // Shows a fixed message and leaves progress to the caller, which hides it before
            // posting this.
            private void showDataUnavailable () {
                Toast.makeText(Hr.this, "لا يمكن رؤية البيانات حاليا. برجاء التحدث مع المسئول", Toast.LENGTH_SHORT).show();
            }
            // Runs on a background thread: reads the hrdate flag, then opens Attendence only when
            // it is "1". Example: the server has "1", so the activity starts with the current code
            // text, month and year; with "0" the unavailable message appears.
            private void fetchHrDate() {
                try {
                    ConnectionFactory connectionFactory = new ConnectionFactory();
                    connection = connectionFactory.createConnection();
                    if (!NetworkChecker.isConnected()) {
                        runOnUiThread(() -> {
                            showConnectionFailed();

                        });

                    } else {
                        if (connection != null) {
                            Statement stmt = connection.createStatement();
                            // When the table has several rows, the last row's value is kept.
                            ResultSet rs = stmt.executeQuery("SELECT  hrdate FROM  android_app_version ");
                            while (rs.next()) {
                                remoteHrDate = rs.getString("hrdate");
                            }
                            statusMessage = " successful";
                            isSuccess = true;
                            connection.close();
                        } else {
                            statusMessage = "Check Your Internet Access!";
                            runOnUiThread(() -> {
                                showInternetCheckFailed();

                            });
                        }
                    }
                }
                catch(Exception e) {
                    // After an error the method returns early, so no report opens and no
                    // unavailable message follows.
                    isSuccess = false;
                    statusMessage = e.getMessage();
                    runOnUiThread(() -> {
                        progressController.hide();
                        Toast.makeText(Hr.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    });
                    return;
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception ignored) { }
                }
                // When the network check failed, remoteHrDate keeps its earlier value (initially
                // "0"), so this still chooses a branch after the failure toast.
                if (remoteHrDate.equals("1")) {
                    Intent i = new Intent(Hr.this, Attendence.class);
                    // All three extras are strings; month and year are converted with
                    // String.valueOf.
                    i.putExtra("userCode", codeRequest.getText().toString());
                    i.putExtra("month", String.valueOf( month));
                    i.putExtra("year", String.valueOf(year));
                    startActivity(i);
                    progressController.hide();
                } else {
                    progressController.hide();
                    int  date = Integer.valueOf(remoteHrDate);
                    runOnUiThread(() -> {
                        showDataUnavailable();

                    });
                }

            }
            // Example: month 5, year 2024 gives "16/4/2024", which parses to 16 April 2024. Month
            // 1 gives "16/0/2024", which SimpleDateFormat's default lenient parsing reads as 16
            // December 2023.
            @Override
            public void onClick(View v) {
                // The requested period starts on the 16th of the previous month.
                requestDateText = "16/"+(month-1)+"/"+year;
                System.out.println("dddd "+requestDateText);
                // Formatting today and parsing it back drops the time of day, so a request date
                // equal to today is not "after" it and passes.
                String currentDateString = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    currentDate = sdf.parse(currentDateString);
                    requestDate = sdf.parse(requestDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Periods whose start lies in the future are stopped here with a toast.
                if (requestDate.after(currentDate)) {
                    System.out.println("reqDate "+requestDate) ;

                    System.out.println("currentDate "+currentDate) ;

                    Toast.makeText(Hr.this, "لا يوجد مؤثرات.", Toast.LENGTH_SHORT).show();
                } else {
                        // Users outside the HR set must pass the server flag check on a background
                        // thread; progress stays shown until fetchHrDate hides it.
                        if (hrUserCodes.contains(usercode) == false) {
                            progressController.show();
                            new Thread(() -> fetchHrDate()).start();
                        } else {
                            // HR users skip the flag check and open the report at once.
                            Intent i = new Intent(Hr.this, Attendence.class);
                            i.putExtra("userCode", codeRequest.getText().toString());
                            i.putExtra("month", String.valueOf(month));
                            i.putExtra("year", String.valueOf(year));
                            startActivity(i);
                        }
                    }
                }

        });

        // Same flow as the attendance button, but the target is TotalEvents.
        btnTotal.setOnClickListener(new View.OnClickListener()
        {   private void showConnectionFailed () {
            progressController.hide();
            Toast.makeText(Hr.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
        }
            private void showInternetCheckFailed () {
                progressController.hide();
                Toast.makeText(Hr.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
            }
            private void showDataUnavailable () {
                Toast.makeText(Hr.this, "لا يمكن رؤية البيانات حاليا. برجاء التحدث مع المسئول", Toast.LENGTH_SHORT).show();
            }
            // Same steps as the attendance fetch: read the hrdate flag, open TotalEvents on "1",
            // otherwise show the unavailable message.
            private void fetchHrDate() {
                try {
                    ConnectionFactory connectionFactory = new ConnectionFactory();
                    connection = connectionFactory.createConnection();
                    if (!NetworkChecker.isConnected()) {
                        runOnUiThread(() -> {
                            showConnectionFailed();

                        });

                    } else {
                        if (connection != null) {
                            Statement stmt = connection.createStatement();
                            ResultSet rs = stmt.executeQuery("SELECT  hrdate FROM  android_app_version ");
                            while (rs.next()) {
                                remoteHrDate = rs.getString("hrdate");
                            }
                            statusMessage = " successful";
                            isSuccess = true;
                            connection.close();
                        } else {
                            statusMessage = "Check Your Internet Access!";
                            runOnUiThread(() -> {
                                showInternetCheckFailed();

                            });
                        }
                    }
                }
                catch(Exception e) {
                    isSuccess = false;
                    statusMessage = e.getMessage();
                    runOnUiThread(() -> {
                        progressController.hide();
                        Toast.makeText(Hr.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    });
                    return;
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception ignored) { }
                }
                // Only the exact string "1" opens the report; any other value, including a
                // null-free "0", goes to the message branch.
                if (remoteHrDate.equals("1")) {
                    Intent i = new Intent(Hr.this, TotalEvents.class);
                    i.putExtra("userCode", codeRequest.getText().toString());
                    i.putExtra("month", String.valueOf(month));
                    i.putExtra("year", String.valueOf(year));
                    startActivity(i);
                    progressController.hide();


                } else {
                    progressController.hide();
                    int date = Integer.valueOf(remoteHrDate);
                    runOnUiThread(() -> {
                        showDataUnavailable();

                    });

                }

            }
            @Override
            public void onClick(View v) {
                // Same period rule: the 16th of the month before the picked one must not be after
                // today.
                requestDateText = "16/"+(month-1)+"/"+year;
                System.out.println("dddd "+requestDateText);
                String currentDateString = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    currentDate = sdf.parse(currentDateString);
                    requestDate = sdf.parse(requestDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (requestDate.after(currentDate)) {
                    System.out.println("reqDate "+requestDate) ;

                    System.out.println("currentDate "+currentDate) ;

                    Toast.makeText(Hr.this, "لا يوجد مؤثرات.", Toast.LENGTH_SHORT).show();
                } else {
                   // Non-HR users go through the flag fetch; HR users open TotalEvents directly.
                   if (hrUserCodes.contains(usercode)==false){
                       progressController.show();
                       new Thread(() -> fetchHrDate()).start();
                    }
                   else{
                       Intent i = new Intent(Hr.this, TotalEvents.class);
                       i.putExtra("userCode", codeRequest.getText().toString());
                       i.putExtra("month", String.valueOf(month));
                       i.putExtra("year", String.valueOf(year));
                       startActivity(i);}
                   }
               }
        });


            // Unlike the other report buttons, this has only the date check: no HR-code branch and
            // no server flag.
            btnAttend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                requestDateText = "16/"+(month-1)+"/"+year;
                System.out.println("dddd "+requestDateText);
                String currentDateString = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    currentDate = sdf.parse(currentDateString);
                    requestDate = sdf.parse(requestDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (requestDate.after(currentDate)) {
                    System.out.println("reqDate "+requestDate) ;

                    System.out.println("currentDate "+currentDate) ;

                    Toast.makeText(Hr.this, "لا يوجد مؤثرات.", Toast.LENGTH_SHORT).show();
                } else {
                        // Carries the same three extras as the other reports.
                        Intent i = new Intent(Hr.this, AttendenceHours.class);
                        i.putExtra("userCode", codeRequest.getText().toString());
                        i.putExtra("month", String.valueOf(month));
                        i.putExtra("year", String.valueOf(year));
                        startActivity(i);
                        }
                }
            });

            // Same flow as the attendance button, but the target is Incentive; updateControls
            // decides whether non-HR users see this button.
            btnIncentive.setOnClickListener(new View.OnClickListener()
        {   private void showConnectionFailed () {
            progressController.hide();
            Toast.makeText(Hr.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
        }
            private void showInternetCheckFailed () {
                progressController.hide();
                Toast.makeText(Hr.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
            }
            private void showDataUnavailable () {
                Toast.makeText(Hr.this, "لا يمكن رؤية البيانات حاليا. برجاء التحدث مع المسئول", Toast.LENGTH_SHORT).show();
            }
            // Reads the hrdate flag like the other fetches and opens Incentive only when it is
            // "1".
            private void fetchHrDate() {
                try {
                    ConnectionFactory connectionFactory = new ConnectionFactory();
                    connection = connectionFactory.createConnection();
                    if (!NetworkChecker.isConnected()) {
                        runOnUiThread(() -> {
                            showConnectionFailed();

                        });

                    } else {
                        if (connection != null) {
                            Statement stmt = connection.createStatement();
                            ResultSet rs = stmt.executeQuery("SELECT  hrdate FROM  android_app_version ");
                            while (rs.next()) {
                                remoteHrDate = rs.getString("hrdate");
                            }
                            statusMessage = " successful";
                            isSuccess = true;
                            connection.close();
                        } else {
                            statusMessage = "Check Your Internet Access!";
                            runOnUiThread(() -> {
                                showInternetCheckFailed();

                            });
                        }
                    }
                }
                catch(Exception e) {
                    isSuccess = false;
                    statusMessage = e.getMessage();
                    runOnUiThread(() -> {
                        progressController.hide();
                        Toast.makeText(Hr.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    });
                    return;
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception ignored) { }
                }
                // Progress hides after startActivity on the success path and before the message
                // otherwise.
                if (remoteHrDate.equals("1")) {
                    Intent i = new Intent(Hr.this, Incentive.class);
                    i.putExtra("userCode", codeRequest.getText().toString());
                    i.putExtra("month", String.valueOf(month));
                    i.putExtra("year", String.valueOf(year));
                    startActivity(i);
                    progressController.hide();


                } else {
                    progressController.hide();
                    int date = Integer.valueOf(remoteHrDate);
                    runOnUiThread(() -> {
                        showDataUnavailable();

                    });

                }

            }

            @Override
            public void onClick(View v) {
                // Builds the period start the same way as the other buttons, so January maps to
                // the 16th of December of the year before.
                requestDateText = "16/"+(month-1)+"/"+year;
                System.out.println("dddd "+requestDateText);
                String currentDateString = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    currentDate = sdf.parse(currentDateString);
                    requestDate = sdf.parse(requestDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (requestDate.after(currentDate)) {
                    System.out.println("reqDate "+requestDate) ;

                    System.out.println("currentDate "+currentDate) ;

                    Toast.makeText(Hr.this, "لا يوجد مؤثرات.", Toast.LENGTH_SHORT).show();
                } else {
                        // Non-HR users need the server flag; HR users open Incentive without it.
                        if (hrUserCodes.contains(usercode)==false) {
                            progressController.show();
                            new Thread(() -> fetchHrDate()).start();
                        } else {
                            Intent i = new Intent(Hr.this, Incentive.class);
                            i.putExtra("userCode", codeRequest.getText().toString());
                            i.putExtra("month", String.valueOf(month));
                            i.putExtra("year", String.valueOf(year));
                            startActivity(i);
                        }
                     }
                }
        });
    }
}
