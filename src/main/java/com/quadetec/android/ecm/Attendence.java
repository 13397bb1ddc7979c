/*
 * Shows one employee's rows for an HR month. onCreate shows the loader, hides every header view,
 * re-shows those from headers(), and then runs loadRows on a new thread. loadRows works out the
 * employee code, reads the month's startd and endd from months and the name from oprtato_name,
 * then runs rowsQuery with the code, start and end. Each result row becomes a map keyed by
 * columns(), and the UI thread binds the maps to rowLayout and shows the container. Subclasses
 * replace the query, columns, headers, layout and title; columns() must name rowsQuery's result
 * columns in the order they fill col_1 onward.
 */
package com.quadetec.android.ecm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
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

import database.ConnectionFactory;
import database.NetworkChecker;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The employee's events of the HR month (event, date, type, value), for the "userCode" extra or,
 * when it is empty, the logged-in user. Incentive shows other rows of the same month the same way.
 */
public class Attendence extends AppCompatActivity {
	/**
	 * Opened by loadRows on its worker thread and closed there after the last query succeeds.
	 */
	Connection connection;
	/**
	 * Written by the worker thread. operatorName is then read by the UI runnable; if oprtato_name
	 * has no row for the code, it stays null and the name view shows nothing.
	 */
	String message, startDate, endDate, operatorName;
	/**
	 * Shown in onCreate and hidden when the rows appear, when the screen returns to the menu, and
	 * in onStop.
	 */
	final ProgressController loader = new ProgressController(this);
	LinearLayout container;
	private AdView adView;

	/** The rows of the month; its parameters are the employee code, the month's start and end. */
	String rowsQuery() {
		// Both bounds are inclusive. With a month of 2024-02-16 to 2024-03-15, an event on
		// 2024-03-15 is listed, while events on 2024-02-15 and 2024-03-16 are not.
		return "SELECT event, dateevent, type, value FROM employees_absence WHERE (code = ?) AND (dateevent >= CONVERT(DATETIME, ?, 102)) AND (dateevent <= CONVERT(DATETIME, ?, 102)) ORDER BY dateevent";
	}

	/** The columns of rowsQuery, in the order shown. */
	String[] columns() {
		// Each name is both the result-set column that is read and the map key that SimpleAdapter
		// binds to col_1, col_2 and so on, in this order.
		return new String[]{"event", "dateevent", "type", "value"};
	}

	/** The header views shown, each with its label. */
	int[][] headers() {
		// Each pair is a header view id and the string resource put into it.
		return new int[][]{{R.id.event, R.string.event}, {R.id.date, R.string.event_date},
				{R.id.type, R.string.event_type}, {R.id.value, R.string.event_value}};
	}

	int rowLayout() {
		return R.layout.machinerates_adaptor;
	}

	int title() {
		return R.string.events;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendence);
		loader.show();
		container = findViewById(R.id.cotainer);
		container.setVisibility(View.GONE);
		setTitle(title());
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		MobileAds.initialize(this, initializationStatus -> {
		});
		adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				adView.loadAd(new AdRequest.Builder().build());
			}
		});
		// Every known header starts hidden so that each subclass shows only its own; forday is
		// never in headers(), so it stays hidden.
		for (int id : new int[]{R.id.olbalance, R.id.balance, R.id.event, R.id.date, R.id.type, R.id.value, R.id.forday}) {
			findViewById(id).setVisibility(View.GONE);
		}
		for (int[] header : headers()) {
			TextView view = findViewById(header[0]);
			view.setText(header[1]);
			view.setVisibility(View.VISIBLE);
		}
		// The database queries run off the UI thread, and every view change is posted back with
		// runOnUiThread.
		new Thread(this::loadRows).start();
	}

	private void loadRows() {
		String user = getSharedPreferences("LOGIN", MODE_PRIVATE).getString("user", "0");
		Intent intent = getIntent();
		String userCode = intent.getStringExtra("userCode");
		// A non-empty userCode extra overrides the logged-in code; an empty one keeps it. Without
		// a login, the code is "0".
		if (!userCode.equals("")) {
			user = userCode;
		}
		final List<Map<String, String>> rows = new ArrayList<>();
		try {
			connection = new ConnectionFactory().createConnection();
			// The server check comes before the null check, so an unreachable server gets the long
			// check_your_internet toast rather than check_internet.
			if (!NetworkChecker.isConnected()) {
				runOnUiThread(() -> backToMenu(R.string.check_your_internet, Toast.LENGTH_LONG));
				return;
			}
			if (connection == null) {
				runOnUiThread(() -> backToMenu(R.string.check_internet, Toast.LENGTH_SHORT));
				return;
			}
			PreparedStatement statement = connection.prepareStatement("select startd, endd from months Where id = ? AND year = ?");
			statement.setString(1, intent.getStringExtra("month"));
			statement.setString(2, intent.getStringExtra("year"));
			ResultSet rs = statement.executeQuery();
			// If more than one months row matches, the last one read wins; if none matches,
			// startDate and endDate keep their earlier values.
			while (rs.next()) {
				startDate = rs.getString("startd");
				endDate = rs.getString("endd");
			}
			statement = connection.prepareStatement("SELECT operator_name FROM oprtato_name WHERE (id_factory = ?)");
			statement.setString(1, user);
			rs = statement.executeQuery();
			while (rs.next()) {
				operatorName = rs.getString("operator_name");
			}
			statement = connection.prepareStatement(rowsQuery());
			statement.setString(1, user);
			statement.setString(2, startDate);
			statement.setString(3, endDate);
			rs = statement.executeQuery();
			SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
			while (rs.next()) {
				Map<String, String> row = new HashMap<>();
				for (String column : columns()) {
					Object value = rs.getObject(column);
					// JDBC timestamps are java.util.Date instances, so DATETIME values show as
					// yyyy-MM-dd without their time. Other values go through String.valueOf, so a
					// DECIMAL keeps its scale (0.5 stored as 0.50 shows "0.50") and a SQL NULL
					// shows "null".
					row.put(column, value instanceof java.util.Date ? day.format(value) : String.valueOf(value));
				}
				rows.add(row);
			}
			message = " successful";
			connection.close();
		} catch (Exception ex) {
			// On failure the message is kept and the UI runnable below still runs, showing
			// whatever rows were collected before the exception.
			message = ex.getMessage();
		}
		runOnUiThread(() -> {
			((TextView) findViewById(R.id.name)).setText(operatorName);
			((ListView) findViewById(R.id.LV_employee)).setAdapter(new SimpleAdapter(this, rows, rowLayout(), columns(),
					Arrays.copyOf(new int[]{R.id.col_1, R.id.col_2, R.id.col_3, R.id.col_4}, columns().length)));
			loader.hide();
			container.setVisibility(View.VISIBLE);
		});
	}

	/**
	 * Hides the loader, shows the toast, and opens the main menu on top of this screen.
	 */
	private void backToMenu(int text, int duration) {
		loader.hide();
		Toast.makeText(this, text, duration).show();
		startActivity(new Intent(this, MainScreen.class));
	}

	@Override
	protected void onStop() {
		super.onStop();
		loader.hide();
	}
}
