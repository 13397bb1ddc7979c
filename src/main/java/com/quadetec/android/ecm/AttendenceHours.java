/*
 * Shows one employee's clock-in and clock-out punches for a chosen month. onCreate shows a
 * progress loader, hides the content container, sets up a banner ad and starts loadAttendance.
 * loadAttendance runs a background thread that picks the user from the intent or the LOGIN
 * preferences, reads the month's start and end from the months table, widens that window with
 * addMinutes, and reads the operator name. It then queries either ViewAtt or RAW_TRANSACTIONS,
 * depending on when the period starts, collects each punch as a Day/Time/Type map, and hands the
 * list to the UI thread to fill the ListView. Results pass between these steps through instance
 * fields, so the steps must run in this order.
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

import database.ConnectionFactory;
import database.NetworkChecker;
import database.RawTransactionConnectionFactory;
import database.ViewAttConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AttendenceHours extends AppCompatActivity {
	/**
	 * Reused for three connections in turn; each try block's finally closes whichever one it last
	 * opened.
	 */
	Connection connection ;
	/**
	 * Filled by the background thread: startDate and endDate come from the months row, periodStart
	 * and the rewritten endDate bound the punch query, and operatorName labels the screen.
	 */
	String message,  tableName, columns ,  whereClause , startDate , endDate , employeeCode , periodStart ,operatorName;
	/**
	 * Shown in onCreate before loading starts; hidden by the error paths, by the final UI update
	 * and in onStop.
	 */
	final ProgressController loader = new ProgressController(this);
	/**
	 * Kept hidden from onCreate until the punch list is bound, so it only appears once the list is
	 * in place.
	 */
	LinearLayout container;
	 Boolean success = false;
	 SimpleAdapter adapter;
	 /**
	  * startDate1 is the period start cut down to a day; firstDate is the fixed cutoff that
	  * decides which punch source is queried.
	  */
	 Date firstDate ,startDate1;
	private AdView adView;




		/**
		 * Parses date in the yyyy-MM-dd HH:mm:ss pattern, shifts it by mins through Calendar so
		 * day and month rollover are handled, and formats it back in the same pattern. For
		 * example, a midnight time plus 360 minutes gives 06:00:00 on the same day, and negative
		 * mins move it backwards. Returns null when the text does not match the pattern.
		 */
		public static String addMinutes(String date,int mins)  {
		String res;
		//input date in "yyyy-MM-dd HH:mm:ss" format
		Date myDate ;
		try{

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			myDate = sdf.parse(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(myDate);
			//add the minutes to the parsed date
			cal.add(Calendar.MINUTE, mins);
			res = sdf.format(cal.getTime());
			return res;

		}catch(ParseException e){
			System.out.println(" Parsing Exception");
		}
		return null;
	}

	private void loadAttendance (){

		// All database work runs off the main thread, and each view change inside is posted back
		// with runOnUiThread.
		Thread thr = new Thread(new Runnable() {

			@Override
			public void run() {
				// Looked up here and captured by the final runnable, which sets the operator name
				// on it.
				TextView name = findViewById(R.id.name);
				// Hides both balance fields, which this screen does not fill.
				runOnUiThread(() -> {
				TextView da = findViewById(R.id.balance);
				da.setVisibility(View.GONE);
				da = findViewById(R.id.olbalance);
				da.setVisibility(View.GONE);
				});
                ListView listView = findViewById(R.id.LV_employee);
                Intent in=getIntent();
				SharedPreferences sharePref = getSharedPreferences("LOGIN", MODE_PRIVATE);
				String  user = sharePref.getString("user", "0");
				// The intent must carry a userCode extra; a non-empty value replaces the user
				// stored under LOGIN, which itself defaults to "0".
				String userCode = in.getStringExtra("userCode");
				if (!userCode.equals("")){
					user=userCode;
				}


				// Left-pads the numeric user to four digits for the RAW_TRANSACTIONS query: 7
				// becomes 0007, 42 becomes 0042, 123 becomes 0123, and 1000 or more is used as
				// typed. user must parse as an integer.
				if (Integer.valueOf(user)<10){
					employeeCode ="000"+Integer.valueOf(user);
				}else if (Integer.valueOf(user)<100) {employeeCode ="00"+Integer.valueOf(user);}
				else if (Integer.valueOf(user)>= 1000){
					employeeCode = user;
				}else{
					employeeCode ="0"+Integer.valueOf(user);
				}


				String month = in.getStringExtra("month");
				String year = in.getStringExtra("year");
				// Hides the event headers and relabels the three visible headers as day, hour and
				// type, matching the Day, Time and Type keys bound later.
				runOnUiThread(() -> {
                TextView ev = findViewById(R.id.event);
                ev.setVisibility(View.GONE);
                ev.setText(getResources().getString(R.string.event));
				ev = findViewById(R.id.date);
				ev.setVisibility(View.GONE);
				ev.setText(getResources().getString(R.string.event_date));
				ev = findViewById(R.id.type);
				ev.setVisibility(View.VISIBLE);
				ev.setText(getResources().getString(R.string.day));
				ev = findViewById(R.id.value);
				ev.setVisibility(View.VISIBLE);
				ev.setText(getResources().getString(R.string.hour));
				ev = findViewById(R.id.forday);
				ev.setVisibility(View.VISIBLE);
				ev.setText(getResources().getString(R.string.type));
				});
				tableName = "months";
				columns = "id, year,startd,endd" ;
				whereClause = "id = ? AND year= ?";

                try {
                    ConnectionFactory factory = new ConnectionFactory();
                    connection = factory.createConnection();
                    // The network check comes after the connection is opened. On failure the user
                    // is sent back to MainScreen, startDate stays null and the thread stops below.
                    if (!NetworkChecker.isConnected()) {
                        runOnUiThread(() -> {
                            loader.hide();
                            Toast.makeText(AttendenceHours.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(AttendenceHours.this, MainScreen.class);
                            startActivity(intent);
                        });
                    } else if (connection != null) {
                        String query = "select " + columns + " from " + tableName + " Where " + whereClause;
											PreparedStatement statement = connection.prepareStatement(query);
											statement.setString(1, month);
											statement.setString(2, year);
											ResultSet rs = statement.executeQuery();
                        // If several months rows match, the last one read wins.
                        while (rs.next()) {
                            startDate = rs.getString("startd");
                            endDate = rs.getString("endd");
                        }
                        // Widens the window: the start moves 6 hours later and the end 31.5 hours
                        // (31 * 60 + 30 = 1890 minutes) later. A stored midnight end therefore
                        // becomes 07:30:00 on the next day, so the query covers punches into the
                        // following morning.
                        periodStart = addMinutes(startDate, 6 * 60);
                        endDate = addMinutes(endDate, (31 * 60) + 30);
                        Log.v("d", periodStart);
                        // Reads the display name for user; operatorName stays null if no row
                        // matches.
                        query = "SELECT  operator_name, id_factory FROM  oprtato_name WHERE (id_factory = ?)";
												statement = connection.prepareStatement(query);
												statement.setString(1, user);
												rs = statement.executeQuery();
                        while (rs.next()) {
                            operatorName = rs.getString("operator_name");
                        }
                        message = " successful";
                        success = true;
                        connection.close();
                    } else {
                        runOnUiThread(() -> {
                            loader.hide();
                            message = "Check Your Internet Access!";
                            Toast.makeText(AttendenceHours.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AttendenceHours.this, MainScreen.class);
                            startActivity(intent);
                        });
                    }
                } catch (Exception ex) {
					success = false;
					message = ex.getMessage();
					runOnUiThread(() -> Toast.makeText(AttendenceHours.this, ex.getMessage(), Toast.LENGTH_LONG).show());
				} finally {
                    try { if (connection != null) connection.close(); } catch (Exception ignored) { }
                }
								if (startDate == null) {
									// without the period start there is nothing to load
									runOnUiThread(loader::hide);
									return;
								}
								final ArrayList<Map<String, String>> list = new ArrayList<>();
								Log.v("startDate", startDate);
								SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
								try {
									// Only the part before the first space is parsed, so the time
									// of day never affects which source is chosen.
									startDate1 = df.parse(startDate.split(" ", 0)[0]);
									firstDate = df.parse("2019-08-16");
									Log.v("firstDate", String.valueOf(firstDate));

								} catch (ParseException e) {
									Log.v("error", String.valueOf(e));
									e.printStackTrace();
								}
								Log.v("stDate", String.valueOf(startDate1));
								// periods after this date are read from ViewAtt, older ones from RAW_TRANSACTIONS
								if (startDate1.after(firstDate)) {
									Map<String, String> datum  = new HashMap<String, String>();


									try {
										ViewAttConnectionFactory factory = new ViewAttConnectionFactory();
										connection = factory.createConnection();
										if (!NetworkChecker.isConnected()) {
											runOnUiThread(() -> {
												loader.hide();
												Toast.makeText(AttendenceHours.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
												Intent intent = new Intent(AttendenceHours.this, MainScreen.class);
												startActivity(intent);
											});
										} else if (connection != null) {
											// ViewAtt is matched on the unpadded user and on
											// CHECKTIME between periodStart and endDate inclusive.
											// The rows come back in time order, which is the order
											// they are listed.
											String query = "SELECT  USERID, CHECKTIME, BADGENUMBER, CHECKTYPE FROM   ViewAtt WHERE   (BADGENUMBER = ?) AND (CHECKTIME >= ?)" + " AND (CHECKTIME <= ?)"  + " ORDER BY CHECKTIME";
											Log.v("q", query);
											PreparedStatement statement = connection.prepareStatement(query);
											statement.setString(1, user);
											statement.setString(2, periodStart);
											statement.setString(3, endDate);
											ResultSet rs = statement.executeQuery();
											while (rs.next()) {
												datum  = new HashMap<String, String>();
												// CHECKTIME is read as date, space, time; the two
												// halves fill the Day and Time columns.
												datum.put("Day", rs.getString("CHECKTIME").split(" ", 0)[0]);
												datum.put("Time", rs.getString("CHECKTIME").split(" ", 0)[1]);
												if (rs.getString("CHECKTYPE").equals( "I")) {

													datum.put("Type", getResources().getString(R.string.attend));
												}else if (rs.getString("CHECKTYPE").equals( "O")){
													datum.put("Type", getResources().getString(R.string.leave));

												}else{
													datum.put("Type","");
												}
												list.add(datum);
											}
											message = " successful";
											success = true;
											connection.close();
										} else {
											runOnUiThread(() -> {
												loader.hide();
												message = "Check Your Internet Access!";
												Toast.makeText(AttendenceHours.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
												Intent intent = new Intent(AttendenceHours.this, MainScreen.class);
												startActivity(intent);
											});
										}
									} catch (Exception ex) {
										success = false;
										message = ex.getMessage();
										runOnUiThread(() -> Toast.makeText(AttendenceHours.this, ex.getMessage(), Toast.LENGTH_LONG).show());
									} finally {
										try { if (connection != null) connection.close(); } catch (Exception ignored) { }
									}

								}else{
									// Periods up to the cutoff read RAW_TRANSACTIONS, keyed by the
									// four-digit employeeCode instead of user.
									Map<String, String> datum  = new HashMap<String, String>();


									try {
										RawTransactionConnectionFactory factory = new RawTransactionConnectionFactory();
										connection = factory.createConnection();
										if (!NetworkChecker.isConnected()) {
											runOnUiThread(() -> {
												loader.hide();
												Toast.makeText(AttendenceHours.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
												Intent intent = new Intent(AttendenceHours.this, MainScreen.class);
												startActivity(intent);
											});
										} else if (connection != null) {
											String query = "SELECT  EMP_ID, TRANS_TIME, TRANS_TYPE_ID FROM   RAW_TRANSACTIONS WHERE   (EMP_ID = ?) AND (TRANS_TIME >= ?)" + " AND (TRANS_TIME <= ?)"  + " ORDER BY TRANS_TIME";
											Log.v("q", query);
											PreparedStatement statement = connection.prepareStatement(query);
											statement.setString(1, employeeCode);
											statement.setString(2, periodStart);
											statement.setString(3, endDate);
											ResultSet rs = statement.executeQuery();
											while (rs.next()) {
												datum  = new HashMap<String, String>();
												datum.put("Day", rs.getString("TRANS_TIME").split(" ", 0)[0]);
												datum.put("Time", rs.getString("TRANS_TIME").split(" ", 0)[1]);
												// Transaction type 0 is shown as attend, 1 as leave,
												// and anything else as blank.
												if (rs.getString("TRANS_TYPE_ID").equals( "0")) {

													datum.put("Type", getResources().getString(R.string.attend));
												}else if (rs.getString("TRANS_TYPE_ID").equals( "1")){
													datum.put("Type", getResources().getString(R.string.leave));

												}else{
													datum.put("Type","");
												}
												list.add(datum);
											}
											message = " successful";
											success = true;
											connection.close();
										} else {
											runOnUiThread(() -> {
												loader.hide();
												message = "Check Your Internet Access!";
												Toast.makeText(AttendenceHours.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
												Intent intent = new Intent(AttendenceHours.this, MainScreen.class);
												startActivity(intent);
											});
										}
									} catch (Exception ex) {
										success = false;
										message = ex.getMessage();
										runOnUiThread(() -> Toast.makeText(AttendenceHours.this, ex.getMessage(), Toast.LENGTH_LONG).show());
									} finally {
										try { if (connection != null) connection.close(); } catch (Exception ignored) { }
									}
								}
							// Binds whatever was collected, so after a query error the screen
							// still appears, with a partial or empty list.
							final Runnable runnable = new Runnable() {
                                   	@Override
									public void run() {
                                   		name.setText(operatorName);
                                   		String[] from ={"Day","Time","Type"};
										// The from keys map in order onto col_1, col_2 and col_3
										// of each row layout.
										adapter = new SimpleAdapter(AttendenceHours.this,list,R.layout.attendence_hours_adaptor,from,new int []{R.id.col_1,R.id.col_2,R.id.col_3});
										listView.setAdapter(adapter);
										loader.hide();
										container.setVisibility(View.VISIBLE);
									}
								};

							runOnUiThread(runnable);


			}
		});

		thr.start();
	}
/**
 * The loader and the hidden container are set before loadAttendance starts the thread that later
 * reveals the container.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.attendence);
	loader.show();
    container = findViewById(R.id.cotainer);
container.setVisibility(View.GONE);
	setTitle(R.string.attend_hours);
	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	// The completion listener is empty, and the banner request below does not wait for it.
	MobileAds.initialize(this, new OnInitializationCompleteListener() {
		@Override
		public void onInitializationComplete(InitializationStatus initializationStatus) {
		}
	});
	adView = findViewById(R.id.adView);
	adView.loadAd(new AdRequest.Builder().build());
	// Requests a fresh ad each time the user closes one.
	adView.setAdListener(new AdListener() {
		@Override
		public void onAdClosed() {
			adView.loadAd(new AdRequest.Builder().build());
		}
	});

	loadAttendance();
}
/**
 * Hides the loader when the activity leaves the screen, for example after a redirect to
 * MainScreen; the background thread keeps running.
 */
@Override
protected void onStop() {
	super.onStop();
	loader.hide();
}
}
