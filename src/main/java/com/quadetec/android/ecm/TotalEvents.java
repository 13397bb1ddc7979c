/*
 * Builds a monthly summary of one employee's leave, penalties, overtime and incentive percentages,
 * and shows it as a two-column list plus two balance lines. onCreate hides the content container,
 * shows a progress indicator, loads an ad banner and calls loadEmployeeReport, which does all
 * database work on a new thread. That thread runs two phases, each on its own connection. The
 * first reads the month's start and end dates and the operator's record. The second runs aggregate
 * queries over those dates, turns each result into a Type/Count row, and combines weighted counts
 * into deduction, incentive and balance figures held in fields. Results reach the screen only
 * through runOnUiThread. Failures show a toast, and some also open MainScreen.
 */
package com.quadetec.android.ecm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import database.ConnectionFactory;
import database.NetworkChecker;

/**
 * Most fields below are written by the worker thread in loadEmployeeReport and later read by the
 * runnable it posts to the UI thread. The report is built once per onCreate, so the fields are not
 * reset between runs.
 */
public class TotalEvents extends AppCompatActivity {
	private AdView adView;

	/**
	 * Shown at the start of onCreate and hidden when the report is displayed, on each failure path
	 * that runs on the UI thread, and in onStop.
	 */
	final ProgressController progress = new ProgressController(TotalEvents.this);
	/**
	 * One field shared by both query phases; each phase assigns a fresh connection from
	 * ConnectionFactory, and its finally block closes it.
	 */
	Connection connection;
	/**
	 * Becomes true only after the first phase has read the month dates and operator row; it gates
	 * the second phase and is set back to false by either catch block.
	 */
	Boolean success = false;
	/**
	 * startd and endd are the month bounds read from the months table; every range query in the
	 * second phase binds them as its start and end parameters.
	 */
	String statusMessage, tableName,columns,whereclause,startd,endd;
	LinearLayout container ;
	SimpleAdapter reportAdapter;
	 /**
	  * olBalance is the overtime-in-rest balance in days, derived from Expr1 (hours earned) and
	  * used (hours consumed); see the calculation near the end of the worker.
	  */
	 Double olBalance=0.0,Expr1=0.0,used=0.0;
	/**
	 * Net count of regular plus casual leave days, minus annual-week days, in the month; compared
	 * against allowedDays to find over-quota days.
	 */
	int five=0;
	/**
	 * d1 collects 5 points per over-quota or deduction-leave day; d2 holds 3 points per sick day.
	 */
	int d1=0,d2=0;
	/**
	 * awg_insentive is the summed incentive reward, less the summed incentive penalty, and metit
	 * the safety incentive percentage after the 0-to-3 mapping.
	 */
	int awg_insentive=0,less=0,metit=0;
	/**
	 * dr11 counts leave days taken since the previous year's cutoff, cop is the operator's
	 * avilable value, remained is cop minus dr11, and allowedDays is the operator's avilable2
	 * threshold for five.
	 */
	int dr11,cop,remained,allowedDays;
	/**
	 * benifet is the production incentive (average rate times 0.80); awg_rate is the final
	 * incentive, clamped at zero.
	 */
	Double awg_rate,benifet;
	/**
	 * d3 holds 1.5 points per injury day, absHold 10 points per absence day plus 10 per
	 * salary-penalty unit, five2 the zone's 5S percentage, and CCa the total of all deduction
	 * points.
	 */
	Double d3=0.0,absHold=0.0,five2=0.0,CCa=0.0;
	 /**
	  * Taken from the last oprtato_name row matching the user; zone is the key for the 5S lookup
	  * and oprtato_name is shown in the name view.
	  */
	 String my_machine,oprtato_name,zone;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        // The container stays hidden until the worker has filled the list, so no partial report is
        // seen.
        setContentView(R.layout.attendence);
        container = findViewById(R.id.cotainer);
        container.setVisibility(View.GONE);

		progress.show();

        // The initialization callback is empty; the banner below is requested without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        adView = findViewById(R.id.adView);

        adView.loadAd(new AdRequest.Builder().build());
        // Requests a fresh ad each time the current one is closed, so the banner keeps showing
        // content.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adView.loadAd(new AdRequest.Builder().build());
            }
        });

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Starts the worker thread; onCreate returns at once while the queries run.
		loadEmployeeReport();
    }

	/**
	 * Runs every query on a new thread and posts each view change back to the UI thread. Phase one
	 * must succeed before phase two, because phase two binds startd, endd, allowedDays and zone,
	 * which phase one sets.
	 */
	private void loadEmployeeReport() {

		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {


				// The views are looked up here, but their visibility and text are changed only
				// inside runOnUiThread blocks.
				TextView olb = findViewById(R.id.olbalance);
				TextView remaind = findViewById(R.id.balance);
				TextView UserName = findViewById(R.id.name);
				runOnUiThread(() -> {
				olb.setVisibility(View.VISIBLE);
				remaind.setVisibility(View.VISIBLE);
				});
				ListView myLV = findViewById(R.id.LV_employee);
				Intent intent = getIntent();
				SharedPreferences loginPreferences = getSharedPreferences("LOGIN",MODE_PRIVATE);

				// Falls back to "0" when no user is stored under the LOGIN preferences.
				String loggedInUser = loginPreferences.getString("user", "0");
				String month = intent.getStringExtra("month");
				String year = intent.getStringExtra("year");
				// An empty userCode extra means the report is for the logged-in user rather than
				// for another employee.
				String userCode = intent.getStringExtra("userCode");
				if (userCode.equals("")) userCode = loggedInUser;
				
				Set<String> s = new HashSet<>();

				
				// Sets the list header to two visible columns, type and value, matching the two
				// keys each row map carries; the event, date and for-day headers are hidden.
				runOnUiThread(() -> {
				 final TextView event = TotalEvents.this.findViewById(R.id.event);
				 event.setVisibility(View.GONE);
				 event.setText(getResources().getString(R.string.event));
				 TextView date = TotalEvents.this.findViewById(R.id.date);
				 date.setVisibility(View.GONE);
				 date.setText(getResources().getString(R.string.event_date));
				 TextView type = TotalEvents.this.findViewById(R.id.type);
				 type.setVisibility(View.VISIBLE);
				 type.setText(getResources().getString(R.string.event_type));
				 TextView value = TotalEvents.this.findViewById(R.id.value);
				 value.setVisibility(View.VISIBLE);
				 value.setText(getResources().getString(R.string.event_value));
				 TextView forday = TotalEvents.this.findViewById(R.id.forday);
				 forday.setVisibility(View.GONE);
				 forday.setText(getResources().getString(R.string.for_day));
				});
			
				// The table, column list and where clause are constant strings; only month and
				// year reach the query, as bound parameters.
				tableName="months";
				columns = "id, year,startd,endd";
				whereclause = "id = ? AND year= ?";
				
				try {
					ConnectionFactory cf = new ConnectionFactory();
					connection = cf.createConnection();
					// The network check runs after createConnection, so a null connection while
					// the network is up goes to the first branch, while no network goes to the
					// else branch.
					if(NetworkChecker.isConnected()) {
						if (connection == null) {
							// Leaves success false, so the worker returns right after this phase.
							statusMessage = "Check Your Internet Access!";
							runOnUiThread(() -> Toast.makeText(TotalEvents.this, R.string.check_internet,Toast.LENGTH_SHORT).show());
							Intent main_intent = new Intent(TotalEvents.this, MainScreen.class);
							startActivity(main_intent);
						} else {
						
						
							String query = "select " + columns + " from " + tableName + " Where " + whereclause;
							PreparedStatement statement = connection.prepareStatement(query);
							statement.setString(1, month);
							statement.setString(2, year);
							ResultSet rs = statement.executeQuery();
							// If several rows match, the last one wins; if none match, startd and
							// endd stay null.
							while (rs.next()) {
							
								 startd = rs.getString("startd");
								 endd = rs.getString("endd");
							}
							
							String qy = "SELECT machine, average FROM    android_machines WHERE (average = 1)";
							Statement pr = connection.createStatement();
							ResultSet fact = pr.executeQuery(qy);
							s.add("");
							while (fact.next()) {
							
								my_machine = fact.getString("machine");
								s.add(my_machine);
							}
					
							String qt = "SELECT  operator_name, id_factory , machine , avilable2 , zone FROM  oprtato_name WHERE (id_factory = ?)";
							PreparedStatement st = connection.prepareStatement(qt);
							st.setString(1, userCode);
							ResultSet ty = st.executeQuery();
						
							// Last matching row wins; with no row, allowedDays keeps its old value
							// and zone and oprtato_name stay unset.
							while (ty.next()) {
								
								oprtato_name = ty.getString("operator_name");
								my_machine = ty.getString("machine");
								allowedDays = ty.getInt("avilable2");
								zone = ty.getString("zone");
							}
							
							// Marks that dates and operator data are loaded; the connection is
							// closed here and closed again in finally.
							statusMessage = " successful";
							success = true;
							connection.close();
						}
					}
					else
					{
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progress.hide();
								Toast.makeText(TotalEvents.this, R.string.check_your_internet,Toast.LENGTH_LONG).show();
								Intent main_intent = new Intent(TotalEvents.this, MainScreen.class);
								startActivity(main_intent);
							}
						});
					}
				} catch (Exception ex) {
					success = false;
					// Exceptions here only show a toast; unlike the failure branches above, they
					// do not open MainScreen.
					statusMessage = ex.getMessage();
					runOnUiThread(() -> {
						progress.hide();
						Toast.makeText(TotalEvents.this, ex.getMessage(), Toast.LENGTH_LONG).show();
					});
				} finally {
					try { if (connection != null) connection.close(); } catch (Exception ignored) { }
				}
				// the month's dates are needed below; every other outcome was reported above
				if (!success) return;
				// Every count in the rows is formatted by Egyptian Arabic locale rules, followed
				// by a unit word.
				NumberFormat nf = NumberFormat.getInstance(new Locale("ar", "EG"));
				// Each block below assigns a new map to item before filling it, so rows already
				// added to data3 are not overwritten.
				HashMap<String, String> item = new HashMap<String, String>();
				List<Map<String, String>> data3 = new ArrayList<>();
				try {
					ConnectionFactory cf = new ConnectionFactory();
					connection = cf.createConnection();
					if(NetworkChecker.isConnected()) {
						if (connection != null) {
						
							// Each COUNT query matches the user's rows whose dateevent lies
							// between startd and endd inclusive and whose value is positive. The
							// dates are parsed with SQL Server CONVERT style 102. Without GROUP
							// BY, COUNT returns exactly one row, so each loop adds exactly one
							// list row.
							String query = "SELECT  COUNT(type) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (type = N'إعتيادى' ) AND (value > 0.00)";
							PreparedStatement statement = connection.prepareStatement(query);
							statement.setString(1, userCode);
							statement.setString(2, startd);
							statement.setString(3, endd);
							ResultSet rs = statement.executeQuery();
							 // Reset before summing; the regular count is added first, then the
							 // casual count below, then annual-week days are subtracted.
							 five =0;
							while (rs.next()) {
								item = new HashMap<>();
								item.put("Type", getResources().getString(R.string.regular_vac));
								item.put("Count", (nf.format(rs.getInt(1))) + " يوم");
								five = rs.getInt(1);
								data3.add(item);
							}
							
							
							String querys = "SELECT  COUNT(type) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (type = N'عارضه' ) AND (value > 0.00)";
							PreparedStatement statements = connection.prepareStatement(querys);
							statements.setString(1, userCode);
							statements.setString(2, startd);
							statements.setString(3, endd);
							ResultSet rss = statements.executeQuery();
							
							while (rss.next()) {
								item = new HashMap<>();
								item.put("Type", getResources().getString(R.string.casual_vac));
								item.put("Count", (nf.format(rss.getInt(1))) + " يوم");
								// Casual leave counts toward the same quota as regular leave.
								five = five + rss.getInt(1);
								data3.add(item);
							}
								
								String querys3 = "SELECT  COUNT(type) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (note2 = N'أسبوع سنوى') AND (value > 0.00)";
									PreparedStatement statements3 = connection.prepareStatement(querys3);
									statements3.setString(1, userCode);
									statements3.setString(2, startd);
									statements3.setString(3, endd);
									ResultSet rss3 = statements3.executeQuery();
									while (rss3.next()) {
										// Annual-week days reduce the quota count. Example: 5
										// regular, 3 casual and 2 annual-week days give five = 6;
										// with allowedDays 4, d1 becomes (6 - 4) * 5 = 10.
										five = five - rss3.getInt(1);
									}
								
								// days above the allowed balance cost 5 each
								if(five - allowedDays > 0){
									// Assigns rather than adds, so d1 only takes this value when
									// the quota is exceeded.
									d1 = (five - allowedDays) * 5;
									Log.v("five",String.valueOf(d1));
								}
							
							
							
							String querys2 = "SELECT  COUNT(type) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (type = N'بدل راحه' ) AND (value > 0.00)";
							PreparedStatement statements2 = connection.prepareStatement(querys2);
							statements2.setString(1, userCode);
							statements2.setString(2, startd);
							statements2.setString(3, endd);
							ResultSet rss2 = statements2.executeQuery();
							
							// Rest-allowance days are listed but add no points.
							while (rss2.next()) {
								item = new HashMap<>();
								item.put("Type", getResources().getString(R.string.vacation_allowance));
								item.put("Count", (nf.format(rss2.getInt(1))) + " يوم");
								
								data3.add(item);
							}
							
							
							String query24 = "SELECT  COUNT(type) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (type = N'بالخصم' ) AND (value > 0.00)";
							PreparedStatement statement4 = connection.prepareStatement(query24);
							statement4.setString(1, userCode);
							statement4.setString(2, startd);
							statement4.setString(3, endd);
							ResultSet rs4 = statement4.executeQuery();
							
							while (rs4.next()) {
								item = new HashMap<>();
								item.put("Type", getResources().getString(R.string.deduction_vac));
								item.put("Count", (nf.format(rs4.getInt(1))) + " يوم");
								// Adds to any over-quota points already in d1. Example: d1 = 10
								// and 2 deduction-leave days give 20.
								d1 += rs4.getInt(1) * 5;
								data3.add(item);
							}
							
							
							String query2 = "SELECT  COUNT(type) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (type = N'مرضى' ) AND (value > 0.00)";
							PreparedStatement statement2 = connection.prepareStatement(query2);
							statement2.setString(1, userCode);
							statement2.setString(2, startd);
							statement2.setString(3, endd);
							ResultSet rs2 = statement2.executeQuery();
							
							while (rs2.next()) {
								item = new HashMap<>();
								item.put("Type", getResources().getString(R.string.sick_leave));
								item.put("Count", (nf.format(rs2.getInt(1))) + " يوم");
								// Three points per sick day, e.g. 4 days give d2 = 12.
								d2 = rs2.getInt(1) * 3;
								data3.add(item);
							}
							
							
							String query3 = "SELECT  COUNT(type) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (type = N'إصابه عمل' ) AND (value > 0.00)";
							PreparedStatement statement3 = connection.prepareStatement(query3);
							statement3.setString(1, userCode);
							statement3.setString(2, startd);
							statement3.setString(3, endd);
							ResultSet rs3 = statement3.executeQuery();
							
							while (rs3.next()) {
								item = new HashMap<>();
								item.put("Type", getResources().getString(R.string.work_Injury_Leave));
								item.put("Count", (nf.format(rs3.getInt(1))) + " يوم");
								// 1.5 points per injury day, e.g. 3 days give d3 = 4.5.
								d3 = Double.valueOf(rs3.getInt(1) * 1.5);
								data3.add(item);
							}
							
							
							String query4 = "SELECT  COUNT(type) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (type = N'اجبارى' ) AND (value > 0.00)";
							PreparedStatement statement5 = connection.prepareStatement(query4);
							statement5.setString(1, userCode);
							statement5.setString(2, startd);
							statement5.setString(3, endd);
							ResultSet rs5 = statement5.executeQuery();
							
							// Stoppage and overtime-leave rows below are display only and feed no
							// total.
							while (rs5.next()) {
								item = new HashMap<>();
								item.put("Type", getResources().getString(R.string.stoppage_leave));
								item.put("Count", (nf.format(rs5.getInt(1))) + " يوم");
								data3.add(item);
							}
							
							
							String query5 = "SELECT  COUNT(type) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (type = N'بدل اضافى' ) AND (value > 0.00)";
							PreparedStatement statement6 = connection.prepareStatement(query5);
							statement6.setString(1, userCode);
							statement6.setString(2, startd);
							statement6.setString(3, endd);
							ResultSet rs6 = statement6.executeQuery();
							
							while (rs6.next()) {
								item = new HashMap<>();
								item.put("Type", getResources().getString(R.string.overtime_Leave));
								item.put("Count", (nf.format(rs6.getInt(1))) + " يوم");
								data3.add(item);
							}
							
							String query6 = "SELECT  COUNT(event) AS Expr1 FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'غياب' ) AND (value > 0.00)";
							PreparedStatement statement7 = connection.prepareStatement(query6);
							statement7.setString(1, userCode);
							statement7.setString(2, startd);
							statement7.setString(3, endd);
							ResultSet rs7 = statement7.executeQuery();
							
							while (rs7.next()) {
								item = new HashMap<>();
								item.put("Type", getResources().getString(R.string.absence));
								item.put("Count", (nf.format(rs7.getInt(1))) + " يوم");
								// Ten points per absence day, e.g. 2 days give absHold = 20.
								absHold = rs7.getDouble(1) * 10.0;
								data3.add(item);
							}
							Double ps=0.0;
							// SUM over no rows returns NULL, which getDouble reads as 0, so ps
							// stays 0 when there are no salary penalties.
							String query6222 = "SELECT  SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'جزاء' ) AND (type = N'راتب' ) AND (value > 0.00)";
							PreparedStatement statement72222 = connection.prepareStatement(query6222);
							statement72222.setString(1, userCode);
							statement72222.setString(2, startd);
							statement72222.setString(3, endd);
							ResultSet rs72222 = statement72222.executeQuery();

							
							item = new HashMap<>();
							item.put("Type", getResources().getString(R.string.penalty_salary));
							while (rs72222.next()) {
								ps = rs72222.getDouble("value");
							}
							// Salary penalties are weighted like absence days. Example: absHold 20
							// and ps 0.5 give 25.
							absHold = absHold + ps * 10;
							item.put("Count", (nf.format(ps)) + " يوم");
							data3.add(item);
							
							String query62 = "SELECT SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'جزاء' ) AND (type = N'حافز' ) AND (value > 0.00)";
							PreparedStatement statement72 = connection.prepareStatement(query62);
							statement72.setString(1, userCode);
							statement72.setString(2, startd);
							statement72.setString(3, endd);
							ResultSet rs72 = statement72.executeQuery();
							less = 0;
							item = new HashMap<>();
							item.put("Type", getResources().getString(R.string.penalty_inc));
						while (rs72.next()) {
							 // getInt drops any fraction of the summed penalty, e.g. 2.5 becomes
							 // 2; the row shows it with a minus sign.
							 less = rs72.getInt("value");
							}
							item.put("Count", ("- " +nf.format(less)) + " %");
							data3.add(item);
						
							//================================الجزاء الأمن الصناعى راتب ========================================================
							String query622 = "SELECT SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'جزاء امن صناعى' ) AND (type = N'راتب' ) AND (value > 0.00)";
							PreparedStatement statement722 = connection.prepareStatement(query622);
							statement722.setString(1, userCode);
							statement722.setString(2, startd);
							statement722.setString(3, endd);
							ResultSet rs722 = statement722.executeQuery();
							
							item = new HashMap<>();
							// This label and several below are literal strings rather than string
							// resources. k is only displayed and is not part of CCa.
							item.put("Type", "جزاء امن صناعى (خصم راتب)");
							Double k = 0.0;
							while (rs722.next()) {
								 k = rs722.getDouble("value");
							}
							item.put("Count", (nf.format(k)) + " يوم");
							data3.add(item);
							//================================الجزاء الأمن الصناعى حافز ========================================================
							String query64 = "SELECT SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'جزاء امن صناعى' ) AND (type = N'حافز' ) AND (value > 0.00)";
							
							PreparedStatement statement74 = connection.prepareStatement(query64);
							statement74.setString(1, userCode);
							statement74.setString(2, startd);
							statement74.setString(3, endd);
							ResultSet rs74 = statement74.executeQuery();
							
							item = new HashMap<>();
							item.put("Type", "حافز الأمن الصناعي %");
							// Starts at 10, and a NULL sum also reads as 0, so an employee with no
							// safety penalties gets the full 10 percent.
							metit =10;
							while (rs74.next()) {
								metit = rs74.getInt("value");
							}
							// Maps the safety-penalty total to an incentive percentage: 0 gives
							// 10, 1 gives 9, 2 gives 7, 3 gives 4, and anything above 3 gives 0. A
							// total of 1.5 truncates to 1 and gives 9.
							if (metit == 0) {
								metit = 10;  
							}else if (metit == 1) {
								metit = 9; 
							}else if (metit == 2) {
								metit = 7; 
							}else if (metit == 3) {
								metit = 4; 
							}
							else
							{
								metit= 0; 
							}
							item.put("Count", ("+ " +nf.format(metit)) + " %");
							data3.add(item);
							
							
					
							//================================مكافأة حافز========================================================		
							
							String query642 = "SELECT SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'مكافاة حافز' )  AND (value > 0.00)";
							
							PreparedStatement statement742 = connection.prepareStatement(query642);
							statement742.setString(1, userCode);
							statement742.setString(2, startd);
							statement742.setString(3, endd);
							ResultSet rs742 = statement742.executeQuery();
							
							item = new HashMap<>();
							awg_insentive=0;
							item.put("Type", "مكافاة حافز");
							while (rs742.next()) {
								// A NULL sum reads as 0, so the reward row shows 0 percent when
								// there is none.
								awg_insentive = rs742.getInt("value");
							}
							item.put("Count", (nf.format(awg_insentive)) + " %");
							data3.add(item);			
							
							
							//=====================الحافز الخمس أس===================================================
							String query723 = "SELECT  month, year, id, zone, value FROM   zone WHERE     (month = ?) AND (year = ?) AND (id = ?)";
							Log.v("zone ",query723);
							// Looks up the 5S percentage by month, year and the operator's zone;
							// this query is not an aggregate, so with no row five2 stays 0.
							PreparedStatement	statement13 = connection.prepareStatement(query723);
							statement13.setString(1, month);
							statement13.setString(2, year);
							statement13.setString(3, zone);
							ResultSet  rs13 = statement13.executeQuery();
							
							
							item = new HashMap<>();
							five2 = 0.0;
							item.put("Type", "حافز ال 5S");
							while (rs13.next()) {
								five2 = rs13.getDouble("value");
							}
							// A zero percentage is shown as a no-incentive message, and later it
							// also withholds the final incentive.
							item.put("Count", five2 == 0 ? "لا يوجد حافز" : (nf.format(five2)) + " %");
							data3.add(item);
						//==============أذن تأخير--------------------------------------------------------------	
							String query30 = "SELECT SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'تأخير' )  AND (value > 0.00)";
							
							PreparedStatement statement8 = connection.prepareStatement(query30);
							statement8.setString(1, userCode);
							statement8.setString(2, startd);
							statement8.setString(3, endd);
							ResultSet rs8 = statement8.executeQuery();
							
							item = new HashMap<>();
						
							Double dr8 =0.0;
							item.put("Type", getResources().getString(R.string.lateness));
							// The lateness and exit-permit hours below are shown only and feed no
							// total.
							while (rs8.next()) {
								dr8 = rs8.getDouble("value");
							}
							item.put("Count", (nf.format(dr8)) + " ساعة");
							data3.add(item);
							
							
							
							
							
							//==============أذن خروج--------------------------------------------------------------	
							String query32 = "SELECT SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'إذن خروج' )  AND (value > 0.00)";
							
							PreparedStatement statement82 = connection.prepareStatement(query32);
							statement82.setString(1, userCode);
							statement82.setString(2, startd);
							statement82.setString(3, endd);
							ResultSet rs82 = statement82.executeQuery();
							
							
							Double dr82 =0.0;
							item = new HashMap<>();
							item.put("Type", getResources().getString(R.string.exit_permit));
							while (rs82.next()) {
								dr82 = rs82.getDouble("value");
							}
							
							 item.put("Count", (nf.format(dr82)) + " ساعة");
							data3.add(item);
							
							
							
							
							//==============اذن بدل اضافى--------------------------------------------------------------	
							String query52 = "SELECT SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'اذن بدل اضافى' )  AND (value > 0.00)";
							
							PreparedStatement statement522 = connection.prepareStatement(query52);
							statement522.setString(1, userCode);
							statement522.setString(2, startd);
							statement522.setString(3, endd);
							ResultSet rs522 = statement522.executeQuery();
							
							Double dr522 =0.0;
							item = new HashMap<>();
							item.put("Type", getResources().getString(R.string.exit_overtime));
							while (rs522.next()) {
								dr522 = rs522.getDouble("value");
							}
							item.put("Count", (nf.format(dr522)) + " ساعة");
							data3.add(item);
							
							
							//==============اضافى--------------------------------------------------------------	
							String query523 = "SELECT SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'إضافى' )  AND (value > 0.00)";
							
							PreparedStatement statement52 = connection.prepareStatement(query523);
							statement52.setString(1, userCode);
							statement52.setString(2, startd);
							statement52.setString(3, endd);
							ResultSet rs52 = statement52.executeQuery();
							
							Double dr52 =0.0;
							item = new HashMap<>();
							item.put("Type", getResources().getString(R.string.overtime));
							while (rs52.next()) {
								dr52 = rs52.getDouble("value");
							}
							// Overtime hours are rounded to whole numbers before formatting, as
							// are the totals that follow.
							item.put("Count", (nf.format(Math.round(dr52))) + " ساعة");
							data3.add(item);
							
							
							 									//==============الإجمالى الاضافى--------------------------------------------------------------	
							String query45 = "SELECT SUM(insentive) AS insentive  FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'إضافى' )  AND (value > 0.00)";
							
							PreparedStatement statement45 = connection.prepareStatement(query45);
							statement45.setString(1, userCode);
							statement45.setString(2, startd);
							statement45.setString(3, endd);
							ResultSet rs45 = statement45.executeQuery();
							
							Double dr45 =0.0;
							item = new HashMap<>();
							item.put("Type", getResources().getString(R.string.total_overtime));
							while (rs45.next()) {
								dr45 = rs45.getDouble("insentive");
							}
							item.put("Count", (nf.format(Math.round(dr45))) + " ساعة");
							data3.add(item);
							
							//==============اضافى بدل راحة--------------------------------------------------------------
							
							
							String query54 = "SELECT SUM(value) AS value FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'إضافى بدل راحه' )  AND (value > 0.00)";
							
							PreparedStatement statement54 = connection.prepareStatement(query54);
							statement54.setString(1, userCode);
							statement54.setString(2, startd);
							statement54.setString(3, endd);
							ResultSet rs54 = statement54.executeQuery();
							
							
							Double dr54 =0.0;
							item = new HashMap<>();
							item.put("Type", getResources().getString(R.string.overtime_in_rest));
							while (rs54.next()) {
								dr54 = rs54.getDouble("value");
							}
							
							item.put("Count", (nf.format(Math.round(dr54))) + " ساعة");
							data3.add(item);
							
							//=======================إجمالى الإضافى فى بداء الراحة===================================
							
							String query56 = "SELECT SUM (insentive) AS insentive FROM employees_absence where (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (event = N'إضافى بدل راحه' )  AND (value > 0.00)";
							
							PreparedStatement statement56 = connection.prepareStatement(query56);
							statement56.setString(1, userCode);
							statement56.setString(2, startd);
							statement56.setString(3, endd);
							ResultSet rs56 = statement56.executeQuery();
							
							
							Double dr56 =0.0;
							item = new HashMap<>();
							item.put("Type", getResources().getString(R.string.total_overtime_in_rest));
							while (rs56.next()) {
								// Adds to dr56, which starts at 0, so the single aggregate row
								// gives the same result as an assignment.
								dr56 = rs56.getDouble("insentive") + dr56;
							}
							
							item.put("Count", (nf.format(Math.round(dr56))) + " ساعة");
							data3.add(item);
							
							//==============الحافز الإنتاج--------------------------------------------------------------	
							String query33 = "SELECT  SUM(rate) AS rate FROM  employees WHERE   (id_factory = ?) AND (date >= CONVERT(DATETIME, ?, 102)) AND (date <= CONVERT(DATETIME, ?, 102))" ;
							Log.v("q",query33);
							// Sums the production rate over the month from the employees table;
							// this is the numerator of the average below.
							PreparedStatement statement9 = connection.prepareStatement(query33);
							statement9.setString(1, userCode);
							statement9.setString(2, startd);
							statement9.setString(3, endd);
							ResultSet rs9 = statement9.executeQuery();
							
							Double dr9 =0.0;
							item = new HashMap<>();
							item.put("Type", "حافز الإنتاج \n (متوسط الحافز * 80 %)\n ( بدون حافز الامن الصناعي وال 5ت)");
							while (rs9.next()) {
								dr9 = rs9.getDouble("rate");
							}
							
							// Counts distinct working dates, excluding rows whose id2 is 999999;
							// this is the divisor for the average rate.
							String query34 = "SELECT COUNT(DISTINCT date) AS days FROM  employees WHERE     (id_factory = ?) AND (date >= CONVERT(DATETIME, ?, 102)) AND (date <= CONVERT(DATETIME, ?, 102)) AND (id2 <> 999999)" ;
							Log.v("q",query34);
							PreparedStatement statement10 = connection.prepareStatement(query34);
							statement10.setString(1, userCode);
							statement10.setString(2, startd);
							statement10.setString(3, endd);
							ResultSet rs10 = statement10.executeQuery();
							int dr10 =1; // a count of zero falls back to 1 so the average below never divides by zero
							while (rs10.next()) {
								dr10 = rs10.getInt("days");
								System.out.println("days " + dr10);
								if(dr10 == 0)
								{
									dr10 = 1;
									continue;
								}
							}
						// Example: a rate sum of 2000 over 20 days gives 2000 / 20 * 0.80 = 80
						// percent. With no positive rate, benifet is 0 and the row says there is
						// no incentive.
						if(dr9 > 0 ) {
							
							benifet = (dr9 / dr10) * 0.80;
						
							System.out.println(dr9);
							System.out.println(dr10);
							// CCa adds every deduction total: over-quota and deduction-leave
							// points, sick, injury, absence and salary-penalty points, and the
							// incentive penalty.
							CCa = d1+d2+d3+ absHold +less;
							item.put("Count", nf.format(Math.round(benifet)) + " %");
						}
							
						else { benifet = 0.0;
						CCa = d1+d2+d3+absHold+less;
						item.put("Count", "لا يوجد حافز");}
						
						data3.add(item);
							
	//==============الحافز الإدارى--------------------------------------------------------------							
					 item = new HashMap<>();
					 item.put("Type", "الحافز الإداري");
					 // The administrative incentive row shows CCa rounded, as a negative
					 // percentage.
					 item.put("Count", "- " + (nf.format(Math.round(CCa))) + " %");
					 data3.add(item);
//============الحافز النهائي--------------------------------------------------------------							
					 
					item = new HashMap<>();
					 // Without a 5S percentage the final incentive is not computed; the row shows
					 // a waiting message and awg_rate keeps its previous value.
					 if(five2 == 0)
						 {
						 	item.put("Type", "الحافز النهائي");
							 item.put("Count", "في إنتظار حافز ال 5S" );
							 data3.add(item);
						 }
					 else {
						 // Example: benifet 80, CCa 15, reward 0, safety 10 and 5S 5 give (80 -
						 // 15) + 0 + 10 + 5 = 80; a negative result is shown as 0.
						 awg_rate =(benifet - CCa)+ awg_insentive + metit+five2;  
							awg_rate = awg_rate < 0.0 ? 0.0 : awg_rate;
							item.put("Type", "الحافز النهائي");
							 item.put("Count",(nf.format(Math.round(awg_rate))) + " %" );
							 data3.add(item);
					 }
					
							 // Counts regular, casual and exam leave from just after December 15
							 // of the year before the requested one up to endd. The year is joined
							 // into the literal, so a non-numeric year throws
							 // NumberFormatException, which is caught below and shown as a toast.
							 String query35 = "SELECT  COUNT(type) AS Expr1 FROM employees_absence WHERE    (code = ?) AND (dateevent > CONVERT(DATETIME, '"+(Integer.valueOf(year)-1)+"-12-15 00:00:00', 102)) AND (value > 0.00) AND (dateevent <= CONVERT(DATETIME, ?, 102)) AND (type = N'إعتيادى' OR type = N'عارضه' OR type = N'امتحانات')"; 
							 PreparedStatement statement11 = connection.prepareStatement(query35);
							 statement11.setString(1, userCode);
							 statement11.setString(2, endd);
							ResultSet rs11 = statement11.executeQuery(); 
							 while (rs11.next()) { 
								  dr11 = rs11.getInt(1); 
								 } 
							  String stri = "SELECT   id_factory, avilable FROM    oprtato_name WHERE (id_factory = ?)";
							  PreparedStatement sta=connection.prepareStatement(stri);
							  sta.setString(1, userCode);
							  ResultSet copicity= sta.executeQuery();

							  // The last matching row sets cop; the line after this loop computes
							  // remained = cop - dr11, which is negative once the leave taken
							  // exceeds cop.
							  while (copicity.next()){
							  cop= copicity.getInt("avilable");}
					//==============بدل الراحة المستخدمة --------------------------------------------------------------	 
							  remained = cop -dr11;
							  // This sum and the two below have no lower date bound; they total
							  // everything up to endd, so the balance carries over across months.
							  String query39 = "SELECT SUM(insentive) AS Expr1 FROM     employees_absence WHERE  (event = N'إضافى بدل راحه') AND (code = ?)  AND (dateevent <= CONVERT(DATETIME, ?, 102))";
								 Log.v("query4 ",query39);
								PreparedStatement statement19 = connection.prepareStatement(query39);
								statement19.setString(1, userCode);
								statement19.setString(2, endd);
								ResultSet rs19 = statement19.executeQuery();
								
								while (rs19.next()) {
									Expr1 = rs19.getDouble("Expr1"); 
									
								}
								
								 // Hours already used through exit-overtime permits.
								 String query38 = "SELECT SUM(value) AS value FROM     employees_absence WHERE   (event = N'اذن بدل اضافى') AND (code = ?)   AND (dateevent <= CONVERT(DATETIME, ?, 102))";
								 Log.v("query5 ",query38);
									PreparedStatement statement18 = connection.prepareStatement(query38);
									statement18.setString(1, userCode);
									statement18.setString(2, endd);
									ResultSet rs18 = statement18.executeQuery();
									
									while (rs18.next()) {
										used = rs18.getDouble("value");
									}
									
									// Overtime-leave days are multiplied by 8 in SQL to turn them
									// into hours before they are added to used.
									query38 = "SELECT SUM(value) *8  AS value FROM     employees_absence WHERE    (type = N'بدل اضافى') AND (code = ?)   AND (dateevent <= CONVERT(DATETIME, ?, 102))";
									Log.v("query6 ",query38);
									 statement18 = connection.prepareStatement(query38);
									 statement18.setString(1, userCode);
									 statement18.setString(2, endd);
									rs18 = statement18.executeQuery();
									
									while (rs18.next()) {
										used = used+rs18.getDouble("value");
									}
									
									// Converts the remaining hours to days at 8 hours a day.
									// Example: 40 hours earned and 16 used give (40 - 16) / 8 =
									// 3.0 days.
									olBalance = ( Expr1 - used) / 8 ;
							  
						
							 statusMessage = " successful";
							 success = true;
							 connection.close();

							// All view updates for the finished report happen in this one
							// runnable, after the connection is closed.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {


									remaind.setText(getResources().getString(R.string.remained_balance)+" : "+ nf.format(remained)+ " يوم");
									// The overtime balance uses String.format with the default
									// locale and two decimals, unlike the nf-formatted values
									// elsewhere.
									olb.setText(getResources().getString(R.string.overtime_balance)+" : "+ String.format("%.2f",olBalance)+ " يوم");
									
									UserName.setText(oprtato_name);
									
									Log.v("totallllllllllllllllll ", String.valueOf(Expr1));
									Log.v("used ", String.valueOf(used));
									Log.v("remind ", String.valueOf(olBalance));
									
									String[] from = { "Type", "Count" };
									int[] to = { R.id.col_1,R.id.col_2 };
								    
									// Each map in data3 becomes one list row: the Type value goes
									// into col_1 and the Count value into col_2 of
									// total_events_adaptor.
									reportAdapter = new SimpleAdapter(TotalEvents.this, data3, R.layout.total_events_adaptor, from, to);
									myLV.setAdapter(reportAdapter);
									progress.hide();
									// The container is shown only here, after the adapter is set
									// and the progress indicator is hidden.
									container.setVisibility(View.VISIBLE);
									
								}
							});
							
							}
						else{
							// This path does not hide the progress indicator; it shows a toast and
							// opens MainScreen.
							statusMessage = "Check Your Internet Access!";
							runOnUiThread(() -> Toast.makeText(TotalEvents.this, R.string.check_internet,Toast.LENGTH_SHORT).show());

							Intent main_intent = new Intent(TotalEvents.this, MainScreen.class);
							startActivity(main_intent);
						}
					}
				
					else{
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progress.hide();
								Toast.makeText(TotalEvents.this, R.string.check_your_internet,Toast.LENGTH_LONG).show();
								Intent main_intent = new Intent(TotalEvents.this, MainScreen.class);
								startActivity(main_intent);
							}
						});
					}
				} catch (Exception ex) {
					success = false;
					// Any failure in the second phase, including a bad year or a null date
					// binding, ends here with a toast; the list is not filled.
					statusMessage = ex.getMessage();
					Log.v("error", String.valueOf(statusMessage));
					runOnUiThread(() -> {
						progress.hide();
						Toast.makeText(TotalEvents.this, ex.getMessage(), Toast.LENGTH_LONG).show();
					});
				} finally {
					// Runs on every path; calling close on an already closed JDBC connection is a
					// no-op.
					try { if (connection != null) connection.close(); } catch (Exception ignored) { }
				}
				
			}
		});
	
		// The thread is not kept or joined; its only link to the activity is the posted runnables.
		t.start();

	}

	@Override
	protected void onStop() {
		super.onStop();
		// Hides the indicator when the activity leaves the screen, even if the worker is still
		// running.
		progress.hide();
	}

	

}
