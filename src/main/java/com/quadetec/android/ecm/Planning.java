/*
 * Shows the planning data of one cable order for a chosen production stage. onCreate fills a
 * spinner with ten localized stage names and hooks up a search button. Each click maps the chosen
 * name to a fixed English key, picks that stage's table and column list, and runs one
 * parameterized query on the typed order number. The first matching row becomes label and value
 * DetailItem rows, with most optional fields dropped when their text is empty or zero-like, and a
 * new DetailAdapter shows them in the list view. A fresh connection is opened and closed within
 * each click, and the table, column and stage fields are rewritten on every search.
 */
package com.quadetec.android.ecm;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import database.ConnectionFactory;
import util.DetailAdapter;
import util.DetailItem;

/**
 * Activity whose query state is held in instance fields rather than locals. Each click overwrites
 * tableName, columns, whereClause, stageName, currentValue, statusMessage, success and adapter
 * before they are used, so no value carries over from one search to the next except the last
 * adapter set on the list view.
 */
public class Planning extends AppCompatActivity {

	/**
	 * Both views are looked up once in onCreate after setContentView. The click handler reads
	 * orderNoInput on every click, so whatever text is in the box at that moment becomes the query
	 * parameter.
	 */
	Button searchButton;
	EditText orderNoInput;
	/**
	 * Condition text placed after "Where" in the query. Every branch sets it to the same
	 * single-placeholder test on the cable id column, so the order number is always the only value
	 * that goes through setString.
	 */
	String whereClause;
	/**
	 * Name of the table queried for the current stage, taken from a fixed set in the switch. Only
	 * the tapping branch needs square brackets here, because its name contains dots.
	 */
	String tableName;
	/**
	 * Holds the spinner's localized text at first, then is overwritten with the fixed English key
	 * that the switch matches on. A text that matches none of the ten resource strings keeps its
	 * localized value and reaches no case.
	 */
	String stageName;
	/**
	 * Comma-separated select list for the current stage. Names with spaces, dots, signs or
	 * parentheses are wrapped in square brackets, and the result set is then read by the same
	 * names without brackets.
	 */
	String columns;
	/**
	 * A new connection is opened for each search and closed when it ends, whether or not it failed,
	 * so none is kept between clicks.
	 */
	Connection connection;
	/**
	 * Set to the exception message on failure, to a fixed text when no connection is made, or to "
	 * successful" after a query that ran, whether or not a row was found.
	 */
	String statusMessage;
	/**
	 * Boxed Boolean that starts false, becomes true after a query runs and false when an exception
	 * is caught. A null connection leaves it as the previous click left it.
	 */
	Boolean success = false;
	/**
	 * Scratch slot for the column value being turned into a row. Each branch assigns it right
	 * before the test or add that uses it, so a stale value from an earlier column is never shown.
	 */
	String currentValue;
	/**
	 * Replaced by a new DetailAdapter at the end of every branch, even after a failure, and then
	 * set on the list view.
	 */
	DetailAdapter adapter;
	
	/**
	 * Builds the screen and the stage list, then installs the single click handler that does all
	 * the querying. Nothing is fetched until the button is pressed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The superclass must run first so the activity is set up before the layout is inflated
		// and views are looked up.
		super.onCreate(savedInstanceState);
		// Inflates the planning layout. Every findViewById below, including the list view found
		// inside the click handler, depends on ids defined in that layout.
		setContentView(R.layout.planning);
		setTitle(R.string.planning);
		// Fixes this activity to portrait, so it is not rotated with the device.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Declared final so the anonymous click listener can read the current selection from it on
		// each click.
		final Spinner stageSpinner = findViewById(R.id.stage);
		// One list is created per activity and captured by the listener. Every click clears it and
		// refills it, and it is the list handed to each new DetailAdapter.
		final List<DetailItem> details = new ArrayList<>();
		// Stages List
		String[] stages = {getResources().getString(R.string.drawing),
				getResources().getString(R.string.stranding),
				getResources().getString(R.string.insulation),
				getResources().getString(R.string.tapping),
				getResources().getString(R.string.screening),
				getResources().getString(R.string.assembly),
				getResources().getString(R.string.bedding),
				getResources().getString(R.string.armoring),
				getResources().getString(R.string.lead),
				getResources().getString(R.string.sheathing)
				};
		// ArrayAdapter shows each string as one spinner item in the given layout. The array order
		// sets the order the user sees, but the click handler matches by text, not by position.
		stageSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, stages));
		// The search button triggers the whole query path through the listener set below.
		searchButton = findViewById(R.id.btn_Get);
		// Free text field for the order or cable id. Its text is sent as is, with no trimming, so
		// a trailing space becomes part of the searched value.
		orderNoInput = findViewById(R.id.orderNo);
		// Anonymous listener that runs the whole search synchronously inside onClick: map stage,
		// build query, read one row, fill details, set adapter. Toasts and the list update follow
		// the database call within the same click.
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Looked up on every click rather than kept in a field. It is only used at the end
				// of the matching branch to receive the new adapter.
				ListView DetailsListView = findViewById(R.id.orderSpecs);
				// Empties the rows of the previous search first, so a not-found result, a missing
				// connection or an early exception leaves an empty or partly filled list instead
				// of old data.
				details.clear();
				// Map the localized stage name to its fixed key
				stageName = stageSpinner.getSelectedItem().toString();
				// Ten separate if tests, not else-if, each comparing the current stageName with
				// one resource string. For example, when the spinner shows the text of
				// R.string.lead, the ninth test sets stageName to "Lead" and the switch then
				// queries table lead.
				if (stageName.equals(getResources().getString(R.string.drawing)))
					stageName= "Drawing";
				if (stageName.equals(getResources().getString(R.string.stranding)))
					stageName= "Stranding";
				if (stageName.equals(getResources().getString(R.string.insulation)))
					stageName= "Insulation";
				if (stageName.equals(getResources().getString(R.string.tapping)))
					stageName= "Tapping";
				if (stageName.equals(getResources().getString(R.string.screening)))
					stageName= "Screening";
				if (stageName.equals(getResources().getString(R.string.assembly)))
					stageName= "Assembly";
				if (stageName.equals(getResources().getString(R.string.bedding)))
					stageName= "Bedding";
				if (stageName.equals(getResources().getString(R.string.armoring)))
					stageName= "Armoring";
				if (stageName.equals(getResources().getString(R.string.lead)))
					stageName= "Lead";
				if (stageName.equals(getResources().getString(R.string.sheathing)))
					stageName= "Sheathing";
				// String switch on the fixed key. It has no default branch, so an unmatched stage
				// name does nothing: no query, no toast and no new adapter, though details was
				// already cleared.
				switch (stageName) {
					// Drawing branch. It reads its table with columns named in lower and mixed
					// case as selected, and it is the only branch whose toasts use string
					// resources for done and not found.
					case "Drawing":
						tableName = "drawing";
						// The embedded newline before tnotes is just whitespace in SQL. Column
						// names with spaces or signs are bracketed, while the result set is read
						// by the plain label such as "Size (mm2)".
						columns = "[Cable ID],Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, volt, [Size (mm2)], Standlen,  material, [qty(kg)], [no of wires ph], [no of wires nt], notes,\n" +
								"tnotes";
						// The single ? placeholder is filled with the typed text by setString
						// below. The text is bound as a value and not spliced into the query.
						whereClause = "([Cable ID] = ?)";
						// All of connect, query and reading happen in this try. Any exception
						// jumps to the catch, skipping the remaining rows and the success status.
						try {
							ConnectionFactory factory = new ConnectionFactory();
							// A new factory and connection on every click. A null return is
							// treated as no network access rather than as an exception.
							connection = factory.createConnection();
							// With no connection, only the toast is shown. No query runs, details
							// stays empty, and the code after finally still sets an adapter on the
							// empty list.
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								// Concatenates the fixed parts. For drawing the text is "select
								// [Cable ID],Customer, ... tnotes from drawing Where ([Cable ID] =
								// ?)".
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								// Parameter index 1 is the only placeholder. getText().toString()
								// gives "" for an empty box, which then simply matches no row
								// unless a cable id is stored as "".
								stmt.setString(1, orderNoInput.getText().toString());
								// Runs the select. The statement and result set are not kept
								// beyond this branch; only the connection is closed explicitly.
								ResultSet rs = stmt.executeQuery();
								// Only the first row is read. If several rows share the cable id,
								// the others are ignored, and their order depends on the database
								// since the query has no order by.
								if (rs.next()) {
									// Size, description, customer, T.D.S. number, km quantity,
									// standard length and both tolerances are added with no
									// filter, so they appear as rows even when the column is null.
									// Here up to 15 rows result: 8 fixed plus 7 optional.
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									currentValue = rs.getString("volt");
									// A value is shown only when it is not a database NULL or exactly "", ".",
									// "NULL", "0", "0.0" or "0.00". Whole strings are compared, so
									// "0.000" or " 0" still appears as a row.
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									currentValue = rs.getString("no of wires ph");
									// The & operator binds tighter than &&, so this reads as a
									// null check && (all equals tests). A null stops at the first
									// test; otherwise all six equals calls run. For example "12.5"
									// passes every test and is shown.
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.noOfWiresXdiaPH), currentValue));
									}
									// The neutral wire count hides only the exact text "0". A NULL,
									// empty, "." or "NULL" value is still shown as a row.
									currentValue = rs.getString("no of wires nt");
									if (!"0".equals(currentValue)) {
										details.add(new DetailItem(getResources().getString(R.string.noOfWiresXdiaNT), currentValue));
									}
									// Labels are matched against column labels without regard to
									// case, so "material" reads the same column as the selected
									// name.
									currentValue = rs.getString("material");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.material), currentValue));
									}
									// The label "qty(kg)" has no space, matching the drawing
									// table's column as it is selected above.
									currentValue = rs.getString("qty(kg)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.qty_kg), currentValue));
									}
									// Read as "Notes" while the select list spells it "notes".
									// JDBC resolves column labels without regard to case, so both
									// name the same column.
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// Shown only when a row was found. The rows added so far are
									// not visible until the adapter is set after the finally
									// block.
									Toast.makeText(Planning.this, R.string.done, Toast.LENGTH_SHORT).show();
								} else {
									// No row for this cable id in the drawing table: details stays
									// empty and an empty list is shown.
									Toast.makeText(Planning.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// Reached after a query that ran, found or not, so success here
								// means the query ran, not that a row existed.
								statusMessage = " successful";
								success = true;
								// Closing here and again in finally is harmless, because close on
								// an already closed JDBC connection has no effect.
								connection.close();
							}
						}
						catch (Exception ex) {
							// Any failure lands here, from connecting, preparing, executing or
							// reading a label the result set lacks. Rows added before the failure
							// stay in details and are still shown below.
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							// Runs on every path, including the null-connection path, where the
							// null test skips close. Exceptions from close are swallowed so they
							// cannot hide the earlier result or toast.
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// Runs after the try in every outcome, so the list view always shows the
						// current contents of details. The third constructor argument is passed as
						// 0 in every branch.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						// Without the break, control would fall through into the stranding case
						// and run a second query on the same details list.
						break;
					// Stranding branch. It adds the same 8 fixed rows, then up to 18 optional
					// ones, so at most 26 rows result.
					case "Stranding":
						tableName = "stranding";
						// Bracketed names such as [Construction phas] and [weigth ph] must stay
						// spelled exactly as the table's columns, because the same spellings are
						// used as result labels below.
						columns = "[Cable ID],Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, Volt, [Size (mm2)], standlen, [Cable Metal W.], [Grease Weight], [Total], [Construction phas], \n" +
								"[Construction nt], [Constructor Dimention (mm) phas], [Constructor Dimention (mm) nt], [Shape phas], [Shape nt], Material, [Qty (kg)], Notes, [weigth ph], [weigth nt], direction, [sector s], [sector h],\n" +
								"tnotes, [w.b.powder]";
						// Same single placeholder on the cable id, so stages are linked only by
						// sharing that id value across their tables.
						whereClause = "([Cable ID] = ?)"; try {
							ConnectionFactory factory = new ConnectionFactory();
							connection = factory.createConnection();
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								stmt.setString(1, orderNoInput.getText().toString());
								ResultSet rs = stmt.executeQuery();
								if (rs.next()) {
									// Rows are added in this code order, not in the select order.
									// For example, phase construction, dimension, shape and weight
									// come before the neutral group, whatever order the columns
									// were selected in.
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									// Selected as Volt but read as "volt". The lookup ignores
									// case, so this reads the same column.
									currentValue = rs.getString("volt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									// Selected as standlen and read as "Standlen", relying on the
									// same case-insensitive label match.
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									// Each optional value uses the same filter, so a phase
									// construction of "0.00" or "." is left out, while "0.000"
									// would still be shown.
									currentValue = rs.getString("Construction phas");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.noOfWiresXdiaPH), currentValue));
									}
									currentValue = rs.getString("Constructor Dimention (mm) phas");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.circular_dia_PH), currentValue));
									}
									currentValue = rs.getString("Shape phas");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.cond_ph_shape), currentValue));
									}
									currentValue = rs.getString("weigth ph");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.ph_weight), currentValue));
									}
									// The neutral group uses the full filter here, unlike the
									// drawing table's neutral wire count, which only hides the
									// exact text "0".
									currentValue = rs.getString("Construction nt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.noOfWiresXdiaNT), currentValue));
									}
									currentValue = rs.getString("Constructor Dimention (mm) nt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.circular_dia_NT), currentValue));
									}
									currentValue = rs.getString("Shape nt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.cond_nt_shape), currentValue));
									}
									currentValue = rs.getString("weigth nt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.nt_weight), currentValue));
									}
									currentValue = rs.getString("direction");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.direction), currentValue));
									}
									currentValue = rs.getString("Cable Metal W.");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.conductor_weight), currentValue));
									}
									currentValue = rs.getString("Grease Weight");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.grease_weight), currentValue));
									}
									currentValue = rs.getString("w.b.powder");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.wb_poweder_weight), currentValue));
									}
									// Read as "total" for the bracketed [Total] column; the label
									// lookup ignores case, so the two match.
									currentValue = rs.getString("total");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.total_weight), currentValue));
									}
									// Material and its weight are read after all the construction
									// and weight rows, so they appear near the end of the list.
									currentValue = rs.getString("material");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.material), currentValue));
									}
									currentValue = rs.getString("Qty (kg)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.qty_kg), currentValue));
									}
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// These toasts use fixed English text, while the drawing
									// branch takes the same messages from string resources.
									Toast.makeText(Planning.this, "Done", Toast.LENGTH_SHORT).show();
								} else {
									// A missing row shows the toast and leaves an empty list,
									// because details was cleared at the start of the click.
									Toast.makeText(Planning.this, "not found", Toast.LENGTH_SHORT).show();
								}
								statusMessage = " successful";
								success = true;
								connection.close();
							}
						}
						catch (Exception ex) {
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// Same ending as every branch: the adapter is rebuilt from details
						// whatever happened above.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						break;
					// Insulation branch. It adds the 8 fixed rows plus up to 22 optional ones, so
					// at most 30 rows result.
					case "Insulation":
						tableName = "insulation";
						// The leading comma on the second string line joins [Size (mm2)] and
						// Standlen. Moving lines must keep exactly one comma between names, or the
						// select fails and its message is shown as a toast.
						columns = "[Cable ID],Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, Volt, [Size (mm2)]\n" +
								", Standlen, Machine, [Thickness(mm2) Phase], [Thickness(mm2) NT], [Outer Diameter Phase],\n" +
								"[Outer Diameter NT], [Printing Type], Material0, [Qty (kg)0], Material01, [Qty (kg)01], [Printing Msg.]\n" +
								", Colors1, Colors2, Colors3, Colors4, Colors5, Notes, [inner semi cond. th.], [outer semi cond. th.],\n" +
								"tnotes, insu_thick_ph_min, insu_thick_nt_min";
						whereClause = "([Cable ID] = ?)";
						try {
							ConnectionFactory factory = new ConnectionFactory();
							connection = factory.createConnection();
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								stmt.setString(1, orderNoInput.getText().toString());
								ResultSet rs = stmt.executeQuery();
								// For an insulation row, colours are listed first, then
								// semiconductor and thickness values, then materials and printing.
								if (rs.next()) {
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									currentValue = rs.getString("volt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									// Up to five colour rows, one per column. A colour stored as
									// "0" is dropped like any zero-like value.
									currentValue = rs.getString("Colors1");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_1), currentValue));
									}
									currentValue = rs.getString("Colors2");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_2), currentValue));
									}
									currentValue = rs.getString("Colors3");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_3), currentValue));
									}
									currentValue = rs.getString("Colors4");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_4), currentValue));
									}
									currentValue = rs.getString("Colors5");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_5), currentValue));
									}
									currentValue = rs.getString("inner semi cond. th.");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.inner_semi_th), currentValue));
									}
									// Phase values come in this order: phase thickness, then its
									// minimum under a looser test, then outer semi thickness and
									// phase outer diameter.
									currentValue = rs.getString("Thickness(mm2) Phase");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.insulation_thick_ph), currentValue));
									}
									// Only a NULL or empty string hides the phase minimum thickness. A
									// value of "0" or "NULL" is shown as it is, unlike the neutral
									// minimum further down, which uses the full test.
									currentValue = rs.getString("insu_thick_ph_min");
									if (currentValue != null && !currentValue.equals("")) {
										details.add(new DetailItem(getResources().getString(R.string.insu_thick_ph_min), currentValue));
									}
									currentValue = rs.getString("outer semi cond. th.");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.outer_semi_th), currentValue));
									}
									currentValue = rs.getString("Outer Diameter Phase");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.ph_dia_insu), currentValue));
									}
									// The neutral thickness and its minimum below both use the
									// full filter, so "0" hides them here.
									currentValue = rs.getString("Thickness(mm2) NT");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.insulation_thick_nt), currentValue));
									}
									currentValue = rs.getString("insu_thick_nt_min");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.insu_thick_nt_min), currentValue));
									}
									currentValue = rs.getString("Outer Diameter NT");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.nt_dia_insu), currentValue));
									}
									// Read as "material0" for the selected Material0 column, and
									// shown under the insulation type label.
									currentValue = rs.getString("material0");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.insulation_type), currentValue));
									}
									currentValue = rs.getString("Qty (kg)0");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.insu_material_weight), currentValue));
									}
									// The second material and its weight are optional rows. Either
									// can appear without the other, because each is tested on its
									// own.
									currentValue = rs.getString("material01");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.second_material), currentValue));
									}
									currentValue = rs.getString("Qty (kg)01");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.second_material_weight), currentValue));
									}
									// The printing type and message are separate optional rows,
									// each dropped when empty or zero-like.
									currentValue = rs.getString("Printing Type");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.printing_type), currentValue));
									}
									currentValue = rs.getString("Printing Msg.");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.printing_message), currentValue));
									}
									currentValue = rs.getString("Notes");
									// The second read of "Notes" returns the same column value, so
									// the test below sees the table's notes text.
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// Fixed English text again, unlike the resource text in the
									// drawing branch.
									Toast.makeText(Planning.this, "Done", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(Planning.this, "not found", Toast.LENGTH_SHORT).show();
								}
								// Set only after reading finished without an exception.
								statusMessage = " successful";
								success = true;
								connection.close();
							}
						}
						catch (Exception ex) {
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// The list shows whatever was added, even when reading stopped at an
						// exception partway through.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						break;
					// Tapping branch. It adds the 8 fixed rows plus up to 15 optional ones, so at
					// most 23 rows result.
					case "Tapping":
						// The table name holds dots, so it is bracketed. Unbracketed, the dots
						// would be read as separators between qualifier parts of a name.
						tableName = "[S.C.W.B_tape]";
						// The run of spaces at the start of the continuation lines is ordinary
						// whitespace in SQL. The double space inside names like [Dia. After
						// S.C.W.B tape (cond.)] is part of the column name and must be kept.
						columns = "[Cable ID], Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, Volt, [Size (mm2)], Standlen, [Material S.C.W.B tabe(cond.)], [S.C.W.B tape(cond.) thickness], \n" +
								"                      [overlap S.C.W.B tabe(cond.)], [Dia. After  S.C.W.B tape (cond.)], [Qty (kg) cond.], [Material S.C.W.B tabe(insu.)], [S.C.W.B tape(insu.) thickness], [overlap S.C.W.B tabe(insu.)], \n" +
								"                      [Dia. After  S.C.W.B tape (insu.)], [Qty (kg) insu.], Notes, tnotes, [Material W.B tabe], [W.B tape thickness], [Dia. After  W.B tape], [overlap W.B tabe], [Qty (kg) W.B. tape]";
						whereClause = "([Cable ID] = ?)"; try {
							ConnectionFactory factory = new ConnectionFactory();
							connection = factory.createConnection();
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								stmt.setString(1, orderNoInput.getText().toString());
								ResultSet rs = stmt.executeQuery();
								// For a tape row, the three conductor tape values come first, then
								// the three insulation tape values, then the W.B tape values and
								// the three weights.
								if (rs.next()) {
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									currentValue = rs.getString("volt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									// The conductor tape thickness is shown under the same inner
									// semi thickness label that the insulation branch uses.
									currentValue = rs.getString("S.C.W.B tape(cond.) thickness");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.inner_semi_th), currentValue));
									}
									currentValue = rs.getString("overlap S.C.W.B tabe(cond.)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.inner_scwb_tape_ol), currentValue));
									}
									// The label must repeat the double space after "After"
									// exactly, because the result set looks up the name as
									// written.
									currentValue = rs.getString("Dia. After  S.C.W.B tape (cond.)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.dia_after_inner_scwb), currentValue));
									}
									// The insulation side values use the outer tape labels, in the
									// same thickness, overlap and diameter order as the conductor
									// side.
									currentValue = rs.getString("S.C.W.B tape(insu.) thickness");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.outer_scwb_tape_th), currentValue));
									}
									currentValue = rs.getString("overlap S.C.W.B tabe(insu.)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.outer_scwb_tape_ol), currentValue));
									}
									currentValue = rs.getString("Dia. After  S.C.W.B tape (insu.)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.dia_after_outer_scwb), currentValue));
									}
									// The W.B tape thickness keeps the full filter, while the
									// overlap below is hidden only when null or empty.
									currentValue = rs.getString("W.B tape thickness");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.wb_tape_th), currentValue));
									}
									// Only a NULL or empty string hides the W.B tape overlap. A value of
									// "0" is shown as a row, unlike the other tape fields.
									currentValue = rs.getString("overlap W.B tabe");
									if (currentValue != null && !currentValue.equals("")) {
										details.add(new DetailItem(getResources().getString(R.string.wb_tape_ol), currentValue));
									}
									currentValue = rs.getString("Dia. After  W.B tape");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.dia_after_wb), currentValue));
									}
									// Three separate weight rows, conductor tape, insulation tape
									// and W.B tape, each tested on its own.
									currentValue = rs.getString("Qty (kg) cond.");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.inner_scwb_tape_weight), currentValue));
									}
									currentValue = rs.getString("Qty (kg) insu.");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.outer_scwb_tape_weight), currentValue));
									}
									currentValue = rs.getString("Qty (kg) W.B. tape");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.wb_tape_weight), currentValue));
									}
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// Reached only when a row was found and every label above
									// existed in the result set.
									Toast.makeText(Planning.this, "Done", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(Planning.this, "not found", Toast.LENGTH_SHORT).show();
								}
								statusMessage = " successful";
								success = true;
								connection.close();
							}
						}
						catch (Exception ex) {
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// Same ending: a new adapter over details, whether the search found a row,
						// found none or failed.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						break;
					// Screening branch. It adds the 8 fixed rows plus up to 11 optional ones, so
					// at most 19 rows result.
					case "Screening":
						tableName = "screening";
						// Names like [O.L.%] and [No x Ø of each wire] are bracketed because of
						// their signs and spaces, and must be kept character for character,
						// including the Ø.
						columns = "[Cable ID], Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, Volt, [Size (mm2)], Standlen, [CU Tape thickness], [No x Ø of each wire], \n" +
								"[Dia. After Screening], [O.L.%], [Material Screen Tape], [Material Screen Wire], [Qty (kg) W], [Qty (kg) T], Notes, tnotes, Colors1, Colors2, Colors3";
						whereClause = "([Cable ID] = ?)"; try {
							ConnectionFactory factory = new ConnectionFactory();
							connection = factory.createConnection();
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								stmt.setString(1, orderNoInput.getText().toString());
								ResultSet rs = stmt.executeQuery();
								if (rs.next()) {
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									currentValue = rs.getString("volt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									// Copper tape thickness and overlap come first, then the wire
									// count and diameter, then three colour rows.
									currentValue = rs.getString("CU Tape thickness");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.cu_tape_th), currentValue));
									}
									currentValue = rs.getString("O.L.%");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.cu_tape_overlap), currentValue));
									}
									// The label holds a non-ASCII character, so the source file's
									// encoding must keep it intact for the lookup to find the
									// column.
									currentValue = rs.getString("No x Ø of each wire");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.noOfWiresXdiaCU), currentValue));
									}
									currentValue = rs.getString("Colors1");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_1), currentValue));
									}
									currentValue = rs.getString("Colors2");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_2), currentValue));
									}
									currentValue = rs.getString("Colors3");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_3), currentValue));
									}
									// "Qty (kg) W" and "Qty (kg) T" are read into two separate
									// weight rows, each shown only when not zero-like.
									currentValue = rs.getString("Qty (kg) W");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.cu_tape_weight), currentValue));
									}
									currentValue = rs.getString("Qty (kg) T");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.cu_wires_weight), currentValue));
									}
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// Fixed English done text, as in the other non-drawing
									// branches.
									Toast.makeText(Planning.this, "Done", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(Planning.this, "not found", Toast.LENGTH_SHORT).show();
								}
								statusMessage = " successful";
								success = true;
								connection.close();
							}
						}
						catch (Exception ex) {
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// Ending shared by all branches: the adapter is rebuilt and set regardless
						// of outcome.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						break;
					// Assembly branch. It adds the 8 fixed rows plus up to 12 optional ones, so at
					// most 20 rows result.
					case "Assembly":
						tableName = "assembly";
						// The select list carries more columns than the rows below read, so only
						// the names passed to getString affect what is shown.
						columns = "[Cable ID], Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, Volt, [Size (mm2)], Standlen, [Assembly Diameter (mm)], [P.P. tape], [P.P. yarns], [Qty (kg)], Colors1, Colors2, \n" +
								"Colors3, Colors4, Notes, [lay length], [no of yarns], tnotes";
						whereClause = "([Cable ID] = ?)";
						try {
							ConnectionFactory factory = new ConnectionFactory();
							connection = factory.createConnection();
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								stmt.setString(1, orderNoInput.getText().toString());
								ResultSet rs = stmt.executeQuery();
								// For an assembly row, the diameter and P.P. tape come first, then
								// the yarn count, four colours and the two weights.
								if (rs.next()) {
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									currentValue = rs.getString("volt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									// Each assembly value is its own optional row, so a "0.0"
									// diameter is dropped while the other rows still show.
									currentValue = rs.getString("Assembly Diameter (mm)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.assemply_dia), currentValue));
									}
									currentValue = rs.getString("P.P. tape");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.pp_tape), currentValue));
									}
									currentValue = rs.getString("no of yarns");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.noXyarnDia), currentValue));
									}
									currentValue = rs.getString("Colors1");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_1), currentValue));
									}
									currentValue = rs.getString("Colors2");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_2), currentValue));
									}
									currentValue = rs.getString("Colors3");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_3), currentValue));
									}
									currentValue = rs.getString("Colors4");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_4), currentValue));
									}
									// The plain "Qty (kg)" column of this table is shown under the
									// P.P. tape weight label, and "P.P. yarns" below under the
									// yarns weight label.
									currentValue = rs.getString("Qty (kg)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.pp_tape_weight), currentValue));
									}
									currentValue = rs.getString("P.P. yarns");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.yarns_weight), currentValue));
									}
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// The toast comes after all rows are added but before the
									// adapter is set after finally.
									Toast.makeText(Planning.this, "Done", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(Planning.this, "not found", Toast.LENGTH_SHORT).show();
								}
								statusMessage = " successful";
								success = true;
								connection.close();
							}
						}
						catch (Exception ex) {
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// The list view gets a new adapter even when the connection was null and
						// nothing was read.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						break;
					// Bedding branch. It adds the 8 fixed rows plus up to 9 optional ones, so at
					// most 17 rows result.
					case "Bedding":
						tableName = "bedding";
						// The two nt thickness limit columns are both selected, and only the
						// minimum is read below.
						columns = "[Cable ID], Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, Volt, [Size (mm2)], Standlen, [Bedding th.], [Dia. before bedding], [Dia. after bedding], Description0, \n" +
								"[Qty (kg)], Notes, tnotes, bed_thick_nt_max, bed_thick_nt_min";
						whereClause = "([Cable ID] = ?)";
						try {
							ConnectionFactory factory = new ConnectionFactory();
							connection = factory.createConnection();
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								stmt.setString(1, orderNoInput.getText().toString());
								ResultSet rs = stmt.executeQuery();
								// For a bedding row, diameters surround the thickness values:
								// diameter before, thickness, minimum thickness, then diameter
								// after.
								if (rs.next()) {
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									currentValue = rs.getString("volt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									currentValue = rs.getString("Dia. before bedding");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.dia_before_bedding), currentValue));
									}
									currentValue = rs.getString("Bedding th.");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.bedding_th), currentValue));
									}
									// The minimum thickness uses the full filter, so a stored "0"
									// for it is not shown.
									currentValue = rs.getString("bed_thick_nt_min");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.bed_min_th), currentValue));
									}
									currentValue = rs.getString("Dia. after bedding");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.dia_after_bedding), currentValue));
									}
									// The Description0 column is a separate column from
									// Description. It is shown under the bedding type label, while
									// Description stays in the fixed rows.
									currentValue = rs.getString("Description0");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.bedding_type), currentValue));
									}
									currentValue = rs.getString("Qty (kg)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.bedding_weight), currentValue));
									}
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// Fixed English text, as in the other branches after drawing.
									Toast.makeText(Planning.this, "Done", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(Planning.this, "not found", Toast.LENGTH_SHORT).show();
								}
								statusMessage = " successful";
								success = true;
								connection.close();
							}
						}
						catch (Exception ex) {
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// Same ending: whatever details now holds is what the list view shows.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						break;
					// Lead branch. It adds the 8 fixed rows plus up to 5 optional ones, so at most
					// 13 rows result: volt, thickness, weight, notes and tnotes.
					case "Lead":
						tableName = "lead";
						// One string with no line break; it is the shortest select list of the ten
						// stages.
						columns = "[Cable ID], Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, Volt, [Size (mm2)], Standlen, [Lead thickness], Material, [Qty (kg)], Notes, tnotes";
						whereClause = "([Cable ID] = ?)";
						try {
							ConnectionFactory factory = new ConnectionFactory();
							connection = factory.createConnection();
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								stmt.setString(1, orderNoInput.getText().toString());
								ResultSet rs = stmt.executeQuery();
								// A lead row with every optional value zero-like still shows the 8
								// unfiltered rows.
								if (rs.next()) {
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									currentValue = rs.getString("volt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									// Lead thickness, then its weight, each shown only when not
									// empty or zero-like.
									currentValue = rs.getString("Lead thickness");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.lead_th), currentValue));
									}
									currentValue = rs.getString("Qty (kg)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.lead_weight), currentValue));
									}
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// Fixed English done text.
									Toast.makeText(Planning.this, "Done", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(Planning.this, "not found", Toast.LENGTH_SHORT).show();
								}
								statusMessage = " successful";
								success = true;
								connection.close();
							}
						}
						catch (Exception ex) {
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// Rebuilt after every outcome, like the other branches.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						break;
					// Armoring branch. It adds the 8 fixed rows plus up to 8 optional ones, so at
					// most 16 rows result.
					case "Armoring":
						tableName = "armoring";
						// The select list includes a column that no row reads, so what is shown is
						// set only by the getString calls below.
						columns = "[Cable ID], Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, Volt, [Size (mm2)], Standlen, [Tape thickness], [Arm. wires no. x dia.], [Dia. After Armoring], Material, [Qty (kg)], \n" +
								"Notes, overgap, tnotes";
						whereClause = "([Cable ID] = ?)";
						try {
							ConnectionFactory factory = new ConnectionFactory();
							connection = factory.createConnection();
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								stmt.setString(1, orderNoInput.getText().toString());
								ResultSet rs = stmt.executeQuery();
								// For an armoring row, tape thickness, wire count and diameter,
								// and diameter after armoring come first, then material and
								// weight.
								if (rs.next()) {
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									currentValue = rs.getString("volt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									currentValue = rs.getString("Tape thickness");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.arm_th), currentValue));
									}
									// Read as "Arm. wires no. x Dia." for the selected name with a
									// lower case dia; the label lookup ignores case.
									currentValue = rs.getString("Arm. wires no. x Dia.");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.arm_wir), currentValue));
									}
									currentValue = rs.getString("Dia. After Armoring");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.dia_after_arm), currentValue));
									}
									// The plain Material and Qty (kg) columns of this table appear
									// under the armoring type and armoring weight labels.
									currentValue = rs.getString("Material");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.armoring_type), currentValue));
									}
									currentValue = rs.getString("Qty (kg)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.armoring_weight), currentValue));
									}
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// Fixed English done text.
									Toast.makeText(Planning.this, "Done", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(Planning.this, "not found", Toast.LENGTH_SHORT).show();
								}
								statusMessage = " successful";
								success = true;
								connection.close();
							}
						}
						catch (Exception ex) {
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// Same ending: a new adapter over the shared details list.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						break;
					// Sheathing branch. It adds the 8 fixed rows plus up to 12 optional ones, so
					// at most 20 rows result.
					case "Sheathing":
						tableName = "sheathing";
						// The leading space before [Cable ID] only adds whitespace after "select "
						// and does not change the query.
						columns = " [Cable ID], Customer, [Qty (km)], [T.D.S. #], [Tolerance +], [Tolerance -], Description, Volt, [Size (mm2)], Standlen, [Thickness (mm)], [Outer Diameter (mm)], color, [Take Up], [Printing Method], \n" +
								"Material, [Qty (kg)], [Printing Msg.], Notes, tnotes, sheas_thick_nt_min";
						whereClause = "([Cable ID] = ?)";
						try {
							ConnectionFactory factory = new ConnectionFactory();
							connection = factory.createConnection();
							if (connection == null) {
								statusMessage = "Check Your Internet Access!";
								Toast.makeText(Planning.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
							} else {
								String query = "select " + columns + " from " + tableName + " Where " + whereClause;
								PreparedStatement stmt = connection.prepareStatement(query);
								stmt.setString(1, orderNoInput.getText().toString());
								ResultSet rs = stmt.executeQuery();
								// For a sheathing row, thickness and its minimum come first, then
								// outer diameter, colour, take up, printing and material.
								if (rs.next()) {
									currentValue = rs.getString("Size (mm2)");
									details.add(new DetailItem(getResources().getString(R.string.size), currentValue));
									currentValue = rs.getString("volt");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.volt), currentValue));
									}
									currentValue = rs.getString("Description");
									details.add(new DetailItem(getResources().getString(R.string.short_desc), currentValue));
									currentValue = rs.getString("Customer");
									details.add(new DetailItem(getResources().getString(R.string.customer), currentValue));
									currentValue = rs.getString("T.D.S. #");
									details.add(new DetailItem(getResources().getString(R.string.tds_no), currentValue));
									currentValue = rs.getString("Qty (km)");
									details.add(new DetailItem(getResources().getString(R.string.qty), currentValue));
									currentValue = rs.getString("Standlen");
									details.add(new DetailItem(getResources().getString(R.string.stadLn), currentValue));
									currentValue = rs.getString("Tolerance +");
									details.add(new DetailItem(getResources().getString(R.string.tolerence_plus), currentValue));
									currentValue = rs.getString("Tolerance -");
									details.add(new DetailItem(getResources().getString(R.string.tolerenc_minus), currentValue));
									// Sheath thickness and the minimum below both use the full
									// filter, so "0.00" hides either one.
									currentValue = rs.getString("Thickness (mm)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.sheathing_th), currentValue));
									}
									currentValue = rs.getString("sheas_thick_nt_min");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.min_sheath_th), currentValue));
									}
									currentValue = rs.getString("Outer Diameter (mm)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.outer_dia), currentValue));
									}
									// The single colour column is shown under the first colour
									// label used by the other branches.
									currentValue = rs.getString("color");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.color_1), currentValue));
									}
									// The take up value is shown under the drum size label.
									currentValue = rs.getString("Take Up");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.drum_size), currentValue));
									}
									currentValue = rs.getString("Printing Method");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.printing_type), currentValue));
									}
									currentValue = rs.getString("Printing Msg.");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.printing_message), currentValue));
									}
									// Material and weight come last before the notes, each as its
									// own optional row.
									currentValue = rs.getString("Material");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.sheathing_type), currentValue));
									}
									currentValue = rs.getString("Qty (kg)");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.sheathing_weight), currentValue));
									}
									currentValue = rs.getString("Notes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.notes), currentValue));
									}
									currentValue = rs.getString("tnotes");
									if (currentValue != null && !currentValue.equals("") & !currentValue.equals(".") & !currentValue.equals("NULL") & !currentValue.equals("0") & !currentValue.equals("0.0") & !currentValue.equals("0.00")) {
										details.add(new DetailItem(getResources().getString(R.string.tnotes), currentValue));
									}
									// Fixed English done text, as in every branch but drawing.
									Toast.makeText(Planning.this, "Done", Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(Planning.this, "not found", Toast.LENGTH_SHORT).show();
								}
								statusMessage = " successful";
								success = true;
								connection.close();
							}
						}
						catch (Exception ex) {
							success = false;
							statusMessage = ex.getMessage();
							Toast.makeText(Planning.this, statusMessage, Toast.LENGTH_SHORT).show();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						// Runs for success, not found, null connection and exceptions alike, so
						// the list always matches details after the sheathing search.
						adapter = new DetailAdapter(Planning.this, details, 0);
						DetailsListView.setAdapter(adapter);
						// Last case of the switch. A stage key matching none of the ten cases
						// leaves the list view with its previous adapter.
						break;
				}
			}
		});
	}
}
