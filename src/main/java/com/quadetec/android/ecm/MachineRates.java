/*
 * Looks up rows for a chosen process stage, machine and size in a SQL database reached over JDBC
 * through ConnectionFactory, and shows them as a four-column list. Picking a stage maps its
 * localized label to a fixed English key. It then picks that stage's table and fills the machine
 * and size pickers with the DISTINCT values stored there. Pressing the get button maps the stage
 * again and queries the same table family, filtered by the picked machine and size. Each row
 * becomes a map keyed Col_1 to Col_4, and the maps are bound to the list through a SimpleAdapter.
 * Both listeners write to the same activity fields, so each one overwrites the table, columns,
 * connection and status values the other left behind.
 */
package com.quadetec.android.ecm;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import database.ConnectionFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity holds both listeners. Each lookup reassigns every query-building field below before
 * it uses it, so a value left by an earlier stage or press never reaches a new query.
 */
public class MachineRates extends androidx.appcompat.app.AppCompatActivity {
	/**
	 * Table name for the current query. The stage picker sets it to a lowercase literal such as
	 * qtydrawing. The get button builds it as qty plus the English stage key, such as qtyDrawing.
	 * Tapping is the exception and uses qtyscwb in both places.
	 */
	String table;
	/**
	 * Comma-separated column list placed straight into the select. The stage picker always sets it
	 * to machine; the get button sets it to a list that depends on the stage.
	 */
	String columns;
	/**
	 * WHERE clause text. Only the get button builds it, from the picked machine and size.
	 */
	String condition;
	/**
	 * Density chosen per row in the Drawing and Stranding lookups: 8.89 when the row's cond is
	 * exactly CU, otherwise 2.7. It is rewritten before every use, so no row ever computes with
	 * another row's value.
	 */
	double density;
	/**
	 * Each lookup assigns a new connection from a new ConnectionFactory here, then closes it in
	 * its finally block before the listener returns.
	 */
	Connection connection;
	/**
	 * Adapter last bound to the result list. It is replaced on every press that passes the
	 * empty-picker check, so a lookup with no rows leaves the list empty.
	 */
	SimpleAdapter resultAdapter;
	/**
	 * Status text of the last lookup: a fixed string after success, the exception message after a
	 * failure. Only the button's exception path shows it, as a toast.
	 */
	String message;
	/**
	 * Set true when a lookup finishes without an exception and false when one throws. A null
	 * connection leaves it unchanged.
	 */
	Boolean success = false;
	/**
	 * After mapping, stage holds an English key such as Drawing or Stranding. Machine and size
	 * hold the picker values read when the button is pressed.
	 */
	String stage, machine, size;
	
	/**
	 * Backing lists for the machine and size pickers. Each stage selection replaces them with new
	 * empty lists, which the two DISTINCT queries then fill.
	 */
	ArrayList<String> machines, sizes;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.machine_rates);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setTitle(R.string.machine_rates);
		
		final Spinner stageSpinner = findViewById(R.id.stages);
		// Labels come from string resources, so they follow the device language. Both listeners
		// match them back to fixed English keys. A stage added here therefore needs a matching
		// check in both mapping chains and a case in both switch statements.
		String[] stageArray = {
				getResources().getString(R.string.drawing),
				getResources().getString(R.string.stranding),
				getResources().getString(R.string.insulation),
				getResources().getString(R.string.tapping),
				getResources().getString(R.string.screening),
				getResources().getString(R.string.assembly),
				getResources().getString(R.string.bedding),
				getResources().getString(R.string.armoring),
				getResources().getString(R.string.lead),
				getResources().getString(R.string.sheathing),
		};
		
		// The support library's simple dropdown item layout serves both the closed picker and its
		// open list. The machine and size pickers get the same layout later.
		ArrayAdapter<String> stageAdapter = new ArrayAdapter<String>(this,
				R.layout.support_simple_spinner_dropdown_item, stageArray);
		
		stageSpinner.setAdapter(stageAdapter);
		// These two pickers start with no adapter. Only the stage listener fills them, so until a
		// stage query succeeds their selected item is null.
		final Spinner machineSpinner = findViewById(R.id.machines);
		final Spinner sizeSpinner = findViewById(R.id.sizes);
		
		// An Android Spinner reports its initial selection once it is laid out. So this listener
		// also runs at startup for the first label and fills the other two pickers before the user
		// touches anything.
		stageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, final View view, final int position, long id) {
				// The label is mapped by separate if statements rather than an else-if chain.
				// After one matches, stage holds an English key. A label that matches no resource
				// string stays unchanged, reaches no switch case, and leaves both pickers as they
				// were.
				stage = stageSpinner.getSelectedItem().toString();
				if (stage.equals(getResources().getString(R.string.drawing))) {
					stage = "Drawing";
				}
				if (stage.equals(getResources().getString(R.string.stranding))) {
					stage = "Stranding";
				}
				if (stage.equals(getResources().getString(R.string.insulation))) {
					stage = "Insulation";
				}
				if (stage.equals(getResources().getString(R.string.tapping))) {
					stage = "Tapping";
				}
				if (stage.equals(getResources().getString(R.string.screening))) {
					stage = "Screening";
				}
				if (stage.equals(getResources().getString(R.string.assembly))) {
					stage = "Assembly";
				}
				if (stage.equals(getResources().getString(R.string.bedding))) {
					stage = "Bedding";
				}
				if (stage.equals(getResources().getString(R.string.armoring))) {
					stage = "Armoring";
				}
				if (stage.equals(getResources().getString(R.string.lead))) {
					stage = "Lead";
				}
				if (stage.equals(getResources().getString(R.string.sheathing))) {
					stage = "Sheathing";
				}
				
				// Every case repeats the same steps and differs only in its table name. It clears
				// both lists, opens a connection, reads distinct machines, reads distinct sizes,
				// and attaches a new adapter after each read.
				switch (stage) {
					
					case "Sheathing":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						// Table names in this switch are all-lowercase literals, unlike the qty
						// plus stage key names the get button builds.
						table = "qtysheathing";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							// A null connection is treated as no network access. The toast
							// appears, and both pickers keep their earlier adapters, so they still
							// list the previous stage's machines and sizes.
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								// With columns set to machine, this reads select DISTINCT machine
								// from qtysheathing. Each machine appears once in the picker, in
								// whatever order the database returns them.
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								// The machine adapter is attached before the size query runs. If
								// the size query throws, the machine picker shows the new stage
								// while the size picker still shows the old one.
								machineSpinner.setAdapter(adapter);
								
								// This reuses the same Statement. In JDBC, running a new query
								// closes the earlier ResultSet, which is harmless here because the
								// machine loop has already read it to the end. Sizes are distinct
								// over the whole table and are not filtered by machine, so some
								// machine and size pairs find no rows when the button is pressed.
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT   DISTINCT   size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								// The connection is closed here and again in finally. JDBC treats
								// closing an already closed connection as a no-op, so the second
								// call matters only when an exception skipped this one.
								connection.close();
							}
						} catch (Exception e) {
							// This path shows nothing to the user. The pickers keep whatever
							// adapters were attached before the exception.
							success = false;
							message = e.getMessage();
						} finally {
							// Runs on every path. The null check covers a failed factory call, and
							// close errors are ignored so they cannot replace the outcome already
							// recorded.
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						break;
					
					
					// Same steps as Sheathing.
					case "Drawing":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						table = "qtydrawing";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								machineSpinner.setAdapter(adapter);
								
								// SQL keywords ignore case and extra spaces, so this query behaves
								// the same as the Sheathing one written in capitals with wider
								// spacing.
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT DISTINCT size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								connection.close();
							}
						} catch (Exception e) {
							success = false;
							message = e.getMessage();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						break;
					
					// Each remaining case repeats the Sheathing steps line for line with its own
					// table. A change to how the pickers are filled has to be made in all ten
					// cases.
					case "Stranding":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						table = "qtystranding";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								machineSpinner.setAdapter(adapter);
								
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT DISTINCT size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								connection.close();
							}
						} catch (Exception e) {
							success = false;
							message = e.getMessage();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						break;
					
					case "Insulation":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						table = "qtyinsulation";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								machineSpinner.setAdapter(adapter);
								
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT DISTINCT size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								connection.close();
							}
						} catch (Exception e) {
							success = false;
							message = e.getMessage();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						break;
					
					case "Tapping":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						// Tapping reads qtyscwb rather than a table named after the stage. The get
						// button queries the same table for this stage.
						table = "qtyscwb";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								machineSpinner.setAdapter(adapter);
								
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT DISTINCT size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								connection.close();
							}
						} catch (Exception e) {
							success = false;
							message = e.getMessage();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						break;
					
					case "Screening":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						table = "qtyscreening";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								machineSpinner.setAdapter(adapter);
								
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT DISTINCT size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								connection.close();
							}
						} catch (Exception e) {
							success = false;
							message = e.getMessage();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						break;
					
					
					case "Assembly":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						table = "qtyassembly";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								machineSpinner.setAdapter(adapter);
								
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT DISTINCT size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								connection.close();
							}
						} catch (Exception e) {
							success = false;
							message = e.getMessage();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						break;
					case "Bedding":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						table = "qtybedding";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								machineSpinner.setAdapter(adapter);
								
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT DISTINCT size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								connection.close();
							}
						} catch (Exception e) {
							success = false;
							message = e.getMessage();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						break;
					case "Armoring":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						table = "qtyarmoring";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								machineSpinner.setAdapter(adapter);
								
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT DISTINCT size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								connection.close();
							}
						} catch (Exception e) {
							success = false;
							message = e.getMessage();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						break;
					case "Lead":
						machines = new ArrayList<>();
						sizes = new ArrayList<>();
						
						table = "qtylead";
						columns = "machine";
						try {
							ConnectionFactory connectionFactory = new ConnectionFactory();
							connection = connectionFactory.createConnection();
							if (connection == null) {
								message = "Check Your Internet Access!";
								Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
								
							} else {
								
								String query = "select DISTINCT " + columns + " from " + table;
								
								Statement statement = connection.createStatement();
								ResultSet resultSet = statement.executeQuery(query);
								
								while (resultSet.next()) {
									machines.add(resultSet.getString("machine"));
								}
								ArrayAdapter<String> adapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, machines);
								machineSpinner.setAdapter(adapter);
								
								ResultSet sizeResultSet = statement.executeQuery(
										"SELECT DISTINCT size FROM " + table);
								
								while (sizeResultSet.next()) {
									sizes.add(sizeResultSet.getString("size"));
								}
								ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(MachineRates.this,
										R.layout.support_simple_spinner_dropdown_item, sizes);
								sizeSpinner.setAdapter(sizeAdapter);
								
								message = " successful";
								success = true;
								connection.close();
							}
						} catch (Exception e) {
							success = false;
							message = e.getMessage();
						} finally {
							try { if (connection != null) connection.close(); } catch (Exception ignored) { }
						}
						
						break;
				}
			}
			
			
			// Left empty. If the selection clears, the machine and size pickers keep their last
			// contents.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			
			}
			
		});
		
		
		Button rateGet = findViewById(R.id.rate_Get);
		
		// Each press reads the three pickers, maps the stage label, runs one filtered query and
		// rebuilds the result list from scratch.
		rateGet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getSelectedItem() returns null when a picker's adapter is empty or was never set.
				if (machineSpinner.getSelectedItem() == null || sizeSpinner.getSelectedItem() == null) {
					// Either picker being empty stops the press here, before any connection is
					// opened. This happens when no stage query has succeeded yet or the stage
					// table had no rows.
					Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
					return;
				}
				// The stage is read again from the picker as its localized label. The mapping
				// chain below must therefore run again to turn it back into an English key.
				stage = stageSpinner.getSelectedItem().toString();
				machine = machineSpinner.getSelectedItem().toString();
				size = sizeSpinner.getSelectedItem().toString();
				
				// Four header views sit above the list. Each case below shows or hides all four
				// together and rewrites their labels to fit that stage's columns.
				ListView listView = findViewById(R.id.LV_rates);
				TextView textView1 = findViewById(R.id.text_1);
				TextView textView2 = findViewById(R.id.text_2);
				TextView textView3 = findViewById(R.id.text_3);
				TextView textView4 = findViewById(R.id.text_4);
				
				if (stage.equals(getResources().getString(R.string.drawing))) {
					stage = "Drawing";
				}
				if (stage.equals(getResources().getString(R.string.stranding))) {
					stage = "Stranding";
				}
				if (stage.equals(getResources().getString(R.string.insulation))) {
					stage = "Insulation";
				}
				if (stage.equals(getResources().getString(R.string.tapping))) {
					stage = "Tapping";
				}
				if (stage.equals(getResources().getString(R.string.screening))) {
					stage = "Screening";
				}
				if (stage.equals(getResources().getString(R.string.assembly))) {
					stage = "Assembly";
				}
				if (stage.equals(getResources().getString(R.string.bedding))) {
					stage = "Bedding";
				}
				if (stage.equals(getResources().getString(R.string.armoring))) {
					stage = "Armoring";
				}
				if (stage.equals(getResources().getString(R.string.lead))) {
					stage = "Lead";
				}
				if (stage.equals(getResources().getString(R.string.sheathing))) {
					stage = "Sheathing";
				}
				
				// Holds one map per result row. It starts empty on every press, so a failed or
				// empty lookup binds an empty list and clears earlier results.
				List<Map<String, String>> aList = new ArrayList<>();
				
				
				try {
					
					
					ConnectionFactory connectionFactory = new ConnectionFactory();
					connection = connectionFactory.createConnection();
					// With no connection, the toast shows and the switch is skipped. The headers
					// keep their previous visibility and labels while the list is still cleared
					// below.
					if (connection == null) {
						message = "Check Your Internet Access!";
						Toast.makeText(MachineRates.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
						
					} else {
						
						String query;
						Statement statement = connection.createStatement();
						ResultSet resultSet;
						
						// Each case sets its table, column list and filter, then fills Col_1 to
						// Col_4 from columns specific to that stage. Only Drawing and Stranding
						// compute a value; the other cases copy text.
						switch (stage) {
							case "Drawing":
								table = "qty" + stage;
								columns = "id, wire, machine, tons, cond, size";
								// The N prefix marks a national-character string literal. Each
								// single quote inside a value is doubled so it stays part of the
								// literal, so a size typed as 2'5 becomes N'2''5'. Every case
								// rebuilds this same filter.
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								// The first row is read here to decide between showing the headers
								// and showing the not-found toast. It is mapped before the loop,
								// and the loop handles rows two onward, so both blocks must change
								// together.
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									// Col_1 gets wire, Col_2 gets cond and Col_3 gets tons,
									// matching the wire, type and tons headers set after this
									// block.
									Map<String, String> Map = new HashMap<>();
									Map.put("Col_1", resultSet.getString("wire"));
									Map.put("Col_2", resultSet.getString("cond"));
									Map.put("Col_3", resultSet.getString("tons"));
									// Only the exact value "CU" takes 8.89. Every other conductor
									// value, including lowercase "cu" and a null cond, takes 2.7.
									if ("CU".equals(resultSet.getString("cond")))
										density = 8.89;
									else
										density = 2.7;
									// quantity from the weight in tons
									double quantity = Double.parseDouble(resultSet.getString("tons")) * 1000
											/ (Double.parseDouble(resultSet.getString("size").split(
											"/", 0)[0]) * density);
									// Worked example: tons 2, size 4/0.5 and cond CU give 2 × 1000
									// / (4 × 8.89) = 2000 / 35.56 ≈ 56.243, shown as 56.24. Only
									// the text before the first slash of size is parsed, so a size
									// with no slash uses its whole value. The format always keeps
									// two decimals and uses the default locale's decimal
									// separator.
									String quantity2 = (new DecimalFormat("0.00")).format(quantity);
									Map.put("Col_4", quantity2);
									aList.add(Map);
									// Rows after the first repeat the same mapping and formula.
									// Density is chosen again from each row's own cond.
									while (resultSet.next()) {
										Map<String, String> Map1 = new HashMap<>();
										Map1.put("Col_1", resultSet.getString("wire"));
										Map1.put("Col_2", resultSet.getString("cond"));
										Map1.put("Col_3", resultSet.getString("tons"));
										if ("CU".equals(resultSet.getString("cond")))
											density = 8.89;
										else
											density = 2.7;
										double quantityL = Double.parseDouble(resultSet.getString("tons")) * 1000
												/ (Double.parseDouble(resultSet.getString("size").split(
												"/", 0)[0]) * density);
										String quantity2L = (new DecimalFormat("0.00")).format(quantityL);
										Map1.put("Col_4", quantity2L);
										aList.add(Map1);
									}
									
									
								} else {
									// With no rows, the headers are hidden. The labels below are
									// still rewritten, so they are right the next time a lookup
									// shows them.
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.wire);
								textView2.setText(R.string.type);
								textView3.setText(R.string.tons);
								textView4.setText(R.string.qty);
								
								break;
							case "Stranding":
								table = "qty" + stage;
								columns = "size, machine, qty, cond";
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									// Col_1 gets size, Col_2 gets cond and Col_3 gets qty. Col_4
									// holds the computed weight, which sits under the tons header.
									Map<String, String> Map = new HashMap<>();
									Map.put("Col_1", resultSet.getString("size"));
									Map.put("Col_2", resultSet.getString("cond"));
									Map.put("Col_3", resultSet.getString("qty"));
									if ("CU".equals(resultSet.getString("cond")))
										density = 8.89;
									else
										density = 2.7;
									// Weight is the leading size number times density times qty,
									// divided by 1000. For example, size 50 with a cond other than
									// CU and qty 1000 gives 50 × 2.7 × 1000 / 1000 = 135, shown as
									// 135.00. This is the inverse of the Drawing formula, which
									// divides tons by the same size-times-density product.
									double weight = (Double.parseDouble(resultSet.getString("size").split(
											"/", 0)[0]) * density * Double.parseDouble(
											resultSet.getString("qty"))) / 1000;
									String weight2 = (new DecimalFormat("0.00")).format(weight);
									Map.put("Col_4", weight2);
									aList.add(Map);
									while (resultSet.next()) {
										Map<String, String> Map1 = new HashMap<>();
										Map1.put("Col_1", resultSet.getString("size"));
										Map1.put("Col_2", resultSet.getString("cond"));
										Map1.put("Col_3", resultSet.getString("qty"));
										if ("CU".equals(resultSet.getString("cond")))
											density = 8.89;
										else
											density = 2.7;
										double weightL = (Double.parseDouble(resultSet.getString("size").split(
												"/", 0)[0]) * density * Double.parseDouble(
												resultSet.getString("qty"))) / 1000;
										String weight2L = (new DecimalFormat("0.00")).format(weightL);
										Map1.put("Col_4", weight2L);
										aList.add(Map1);
									}
									
									
								} else {
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.size);
								textView2.setText(R.string.type);
								textView3.setText(R.string.qty);
								textView4.setText(R.string.tons);
								break;
							case "Insulation":
								table = "qty" + stage;
								// The column is named isulation in the select list and in every
								// read below, so renaming it means changing all of those places
								// together.
								columns = "qty, isulation, volt, reel";
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									Map<String, String> Map1 = new HashMap<>();
									// An empty string in any of the four columns is shown as Any.
									// A non-empty value is copied unchanged.
									if (resultSet.getString("isulation").equals(""))
										Map1.put("Col_1", "Any");
									else
										Map1.put("Col_1", resultSet.getString("isulation"));// add the items
									if (resultSet.getString("volt").equals(""))
										Map1.put("Col_2", "Any");
									else
										Map1.put("Col_2", resultSet.getString("volt"));// add the items
									if (resultSet.getString("reel").equals(""))
										Map1.put("Col_3", "Any");
									else
										Map1.put("Col_3", resultSet.getString("reel"));
									if (resultSet.getString("qty").equals(""))
										Map1.put("Col_4", "Any");
									else
										Map1.put("Col_4", resultSet.getString("qty"));
									aList.add(Map1);
									
									
									while (resultSet.next()) {
										Map<String, String> Map = new HashMap<>();
										if (resultSet.getString("isulation").equals(""))
											Map.put("Col_1", "Any");
										else
											Map.put("Col_1", resultSet.getString("isulation"));// add the items
										if (resultSet.getString("volt").equals(""))
											Map.put("Col_2", "Any");
										else
											Map.put("Col_2", resultSet.getString("volt"));// add the items
										if (resultSet.getString("reel").equals(""))
											Map.put("Col_3", "Any");
										else
											Map.put("Col_3", resultSet.getString("reel"));
										if (resultSet.getString("qty").equals(""))
											Map.put("Col_4", "Any");
										else
											Map.put("Col_4", resultSet.getString("qty"));
										aList.add(Map);
									}
									
									
								} else {
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.type);
								// Col_1 (isulation) sits under the type header, followed by volt,
								// reel and qty.
								textView2.setText(R.string.volt);
								textView3.setText(R.string.reel);
								textView4.setText(R.string.qty);
								break;
							case "Tapping":
								table = "qtyscwb";
								columns = " size, qty, type, volt";
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									// Columns map in the order size, volt, type, qty, matching the
									// header labels set after this block. Empty values become Any,
									// as in Insulation.
									Map<String, String> Map1 = new HashMap<>();
									if (resultSet.getString("size").equals(""))
										Map1.put("Col_1", "Any");
									else
										Map1.put("Col_1", resultSet.getString("size"));// add the items
									if (resultSet.getString("volt").equals(""))
										Map1.put("Col_2", "Any");
									else
										Map1.put("Col_2", resultSet.getString("volt"));// add the items
									if (resultSet.getString("type").equals(""))
										Map1.put("Col_3", "Any");
									else
										Map1.put("Col_3", resultSet.getString("type"));
									if (resultSet.getString("qty").equals(""))
										Map1.put("Col_4", "Any");
									else
										Map1.put("Col_4", resultSet.getString("qty"));
									aList.add(Map1);
									
									
									while (resultSet.next()) {
										Map<String, String> Map = new HashMap<>();
										if (resultSet.getString("size").equals(""))
											Map.put("Col_1", "Any");
										else
											Map.put("Col_1", resultSet.getString("size"));// add the items
										if (resultSet.getString("volt").equals(""))
											Map.put("Col_2", "Any");
										else
											Map.put("Col_2", resultSet.getString("volt"));// add the items
										if (resultSet.getString("type").equals(""))
											Map.put("Col_3", "Any");
										else
											Map.put("Col_3", resultSet.getString("type"));
										if (resultSet.getString("qty").equals(""))
											Map.put("Col_4", "Any");
										else
											Map.put("Col_4", resultSet.getString("qty"));
										aList.add(Map);
									}
									
									
								} else {
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.size);
								textView2.setText(R.string.volt);
								textView3.setText(R.string.type);
								textView4.setText(R.string.qty);
								break;
							case "Screening":
								table = "qty" + stage;
								columns = " qty, overlap, volt, type";
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									Map<String, String> Map1 = new HashMap<>();
									// Columns map in the order type, volt, overlap, qty into Col_1
									// to Col_4, matching the type, volt, overlap and qty headers.
									if (resultSet.getString("type").equals(""))
										Map1.put("Col_1", "Any");
									else
										Map1.put("Col_1", resultSet.getString("type"));// add the items
									if (resultSet.getString("volt").equals(""))
										Map1.put("Col_2", "Any");
									else
										Map1.put("Col_2", resultSet.getString("volt"));// add the items
									if (resultSet.getString("overlap").equals(""))
										Map1.put("Col_3", "Any");
									else
										Map1.put("Col_3", resultSet.getString("overlap"));
									if (resultSet.getString("qty").equals(""))
										Map1.put("Col_4", "Any");
									else
										Map1.put("Col_4", resultSet.getString("qty"));
									aList.add(Map1);
									
									while (resultSet.next()) {
										Map<String, String> Map = new HashMap<>();
										if (resultSet.getString("type").equals(""))
											Map.put("Col_1", "Any");
										else
											Map.put("Col_1", resultSet.getString("type"));// add the items
										if (resultSet.getString("volt").equals(""))
											Map.put("Col_2", "Any");
										else
											Map.put("Col_2", resultSet.getString("volt"));// add the items
										if (resultSet.getString("overlap").equals(""))
											Map.put("Col_3", "Any");
										else
											Map.put("Col_3", resultSet.getString("overlap"));
										if (resultSet.getString("qty").equals(""))
											Map.put("Col_4", "Any");
										else
											Map.put("Col_4", resultSet.getString("qty"));
										aList.add(Map);
									}
									
									
								} else {
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.type);
								textView2.setText(R.string.volt);
								textView3.setText(R.string.overlap);
								textView4.setText(R.string.qty);
								
								break;
							case "Assembly":
								table = "qty" + stage;
								columns = " size, machine, qty, volt";
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									// Only Col_1, Col_2 and Col_4 are filled. SimpleAdapter shows
									// a missing key as empty text, so the third cell stays blank
									// under the empty third header.
									Map<String, String> Map1 = new HashMap<>();
									if (resultSet.getString("size").equals(""))
										Map1.put("Col_1", "Any");
									else
										Map1.put("Col_1", resultSet.getString("size"));// add the items
									if (resultSet.getString("volt").equals(""))
										Map1.put("Col_2", "Any");
									else
										Map1.put("Col_2", resultSet.getString("volt"));// add the items
									if (resultSet.getString("qty").equals(""))
										Map1.put("Col_4", "Any");
									else
										Map1.put("Col_4", resultSet.getString("qty"));
									aList.add(Map1);
									
									
									while (resultSet.next()) {
										Map<String, String> Map = new HashMap<>();
										if (resultSet.getString("size").equals(""))
											Map.put("Col_1", "Any");
										else
											Map.put("Col_1", resultSet.getString("size"));// add the items
										if (resultSet.getString("volt").equals(""))
											Map.put("Col_2", "Any");
										else
											Map.put("Col_2", resultSet.getString("volt"));// add the items
										if (resultSet.getString("qty").equals(""))
											Map.put("Col_4", "Any");
										else
											Map.put("Col_4", resultSet.getString("qty"));
										aList.add(Map);
									}
									
									
								} else {
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.size);
								textView2.setText(R.string.volt);
								textView3.setText("");
								textView4.setText(R.string.qty);
								
								break;
							case "Bedding":
								table = "qty" + stage;
								columns = "  size, machine, rate, volt";
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									Map<String, String> Map1 = new HashMap<>();
									if (resultSet.getString("size").equals(""))
										Map1.put("Col_1", "Any");
									else
										Map1.put("Col_1", resultSet.getString("size"));// add the items
									if (resultSet.getString("volt").equals(""))
										Map1.put("Col_2", "Any");
									else
										Map1.put("Col_2", resultSet.getString("volt"));// add the items
									// The rate column fills Col_4, which sits under the qty
									// header. Col_3 is never set, matching the blank third header.
									if (resultSet.getString("rate").equals(""))
										Map1.put("Col_4", "Any");
									else
										Map1.put("Col_4", resultSet.getString("rate"));
									aList.add(Map1);
									
									
									while (resultSet.next()) {
										Map<String, String> Map = new HashMap<>();
										if (resultSet.getString("size").equals(""))
											Map.put("Col_1", "Any");
										else
											Map.put("Col_1", resultSet.getString("size"));// add the items
										if (resultSet.getString("volt").equals(""))
											Map.put("Col_2", "Any");
										else
											Map.put("Col_2", resultSet.getString("volt"));// add the items
										if (resultSet.getString("rate").equals(""))
											Map.put("Col_4", "Any");
										else
											Map.put("Col_4", resultSet.getString("rate"));
										aList.add(Map);
									}
									
									
								} else {
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.size);
								textView2.setText(R.string.volt);
								textView3.setText("");
								textView4.setText(R.string.qty);
								
								break;
							case "Armoring":
								table = "qty" + stage;
								columns = "  size, machine, qty, volt, armoring";
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									Map<String, String> Map1 = new HashMap<>();
									if (resultSet.getString("size").equals(""))
										Map1.put("Col_1", "Any");
									else
										Map1.put("Col_1", resultSet.getString("size"));// add the items
									if (resultSet.getString("volt").equals(""))
										Map1.put("Col_2", "Any");
									else
										Map1.put("Col_2", resultSet.getString("volt"));// add the items
									// The armoring column fills Col_3, which sits under the type
									// header. Armoring is the only case of the last four that
									// fills all four columns.
									if (resultSet.getString("armoring").equals(""))
										Map1.put("Col_3", "Any");
									else
										Map1.put("Col_3", resultSet.getString("armoring"));
									if (resultSet.getString("qty").equals(""))
										Map1.put("Col_4", "Any");
									else
										Map1.put("Col_4", resultSet.getString("qty"));
									aList.add(Map1);
									
									
									while (resultSet.next()) {
										Map<String, String> Map = new HashMap<>();
										if (resultSet.getString("size").equals(""))
											Map.put("Col_1", "Any");
										else
											Map.put("Col_1", resultSet.getString("size"));// add the items
										if (resultSet.getString("volt").equals(""))
											Map.put("Col_2", "Any");
										else
											Map.put("Col_2", resultSet.getString("volt"));// add the items
										if (resultSet.getString("armoring").equals(""))
											Map.put("Col_3", "Any");
										else
											Map.put("Col_3", resultSet.getString("armoring"));
										if (resultSet.getString("qty").equals(""))
											Map.put("Col_4", "Any");
										else
											Map.put("Col_4", resultSet.getString("qty"));
										
										aList.add(Map);
									}
									
									
								} else {
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.size);
								textView2.setText(R.string.volt);
								textView3.setText(R.string.type);
								textView4.setText(R.string.qty);
								
								break;
							case "Lead":
								table = "qty" + stage;
								columns = "   size, machine, qty, volt";
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									// Same three-column layout as Assembly: size, volt and qty,
									// with Col_3 left unset.
									Map<String, String> Map1 = new HashMap<>();
									if (resultSet.getString("size").equals(""))
										Map1.put("Col_1", "Any");
									else
										Map1.put("Col_1", resultSet.getString("size"));// add the items
									if (resultSet.getString("volt").equals(""))
										Map1.put("Col_2", "Any");
									else
										Map1.put("Col_2", resultSet.getString("volt"));// add the items
									if (resultSet.getString("qty").equals(""))
										Map1.put("Col_4", "Any");
									else
										Map1.put("Col_4", resultSet.getString("qty"));
									aList.add(Map1);
									
									
									while (resultSet.next()) {
										Map<String, String> Map = new HashMap<>();
										if (resultSet.getString("size").equals(""))
											Map.put("Col_1", "Any");
										else
											Map.put("Col_1", resultSet.getString("size"));// add the items
										if (resultSet.getString("volt").equals(""))
											Map.put("Col_2", "Any");
										else
											Map.put("Col_2", resultSet.getString("volt"));// add the items
										if (resultSet.getString("qty").equals(""))
											Map.put("Col_4", "Any");
										else
											Map.put("Col_4", resultSet.getString("qty"));
										aList.add(Map);
									}
									
									
								} else {
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.size);
								textView2.setText(R.string.volt);
								textView3.setText("");
								textView4.setText(R.string.qty);
								
								
								break;
							case "Sheathing":
								table = "qty" + stage;
								columns = " size, machine, qty, volt, cond";
								condition = " (machine = N'" + machine.replace("'", "''") + "') AND (size = N'" + size.replace("'", "''") + "')";
								query = "select " + columns + " from " + table + " Where " + condition;
								resultSet = statement.executeQuery(query);
								if (resultSet.next()) {
									
									textView1.setVisibility(View.VISIBLE);
									textView2.setVisibility(View.VISIBLE);
									textView3.setVisibility(View.VISIBLE);
									textView4.setVisibility(View.VISIBLE);
									// Uses the same three-column layout as Assembly and Lead, with
									// a blank third header.
									Map<String, String> Map1 = new HashMap<>();
									if (resultSet.getString("size").equals(""))
										Map1.put("Col_1", "Any");
									else
										Map1.put("Col_1", resultSet.getString("size"));// add the items
									if (resultSet.getString("volt").equals(""))
										Map1.put("Col_2", "Any");
									else
										Map1.put("Col_2", resultSet.getString("volt"));// add the items
									if (resultSet.getString("qty").equals(""))
										Map1.put("Col_4", "Any");
									else
										Map1.put("Col_4", resultSet.getString("qty"));
									aList.add(Map1);
									
									
									while (resultSet.next()) {
										Map<String, String> Map = new HashMap<>();
										if (resultSet.getString("size").equals(""))
											Map.put("Col_1", "Any");
										else
											Map.put("Col_1", resultSet.getString("size"));// add the items
										if (resultSet.getString("volt").equals(""))
											Map.put("Col_2", "Any");
										else
											Map.put("Col_2", resultSet.getString("volt"));// add the items
										if (resultSet.getString("qty").equals(""))
											Map.put("Col_4", "Any");
										else
											Map.put("Col_4", resultSet.getString("qty"));
										aList.add(Map);
									}
									
									
								} else {
									textView1.setVisibility(View.GONE);
									textView2.setVisibility(View.GONE);
									textView3.setVisibility(View.GONE);
									textView4.setVisibility(View.GONE);
									Toast.makeText(MachineRates.this, R.string.not_found, Toast.LENGTH_SHORT).show();
								}
								// to show the header of the table
								textView1.setText(R.string.size);
								textView2.setText(R.string.volt);
								textView3.setText("");
								textView4.setText(R.string.qty);
								
								break;
						}
						
						
						// Reached only when the connection opened; a failed lookup closes it in
						// the finally below.
						message = " successful";
						success = true;
						connection.close();
					}
				} catch (Exception e) {
					// Any SQL error, or a failure to parse tons, qty or size as a number, lands
					// here. The toast shows the exception message, and rows added before the
					// failure are still bound below.
					success = false;
					message = e.getMessage();
					Toast.makeText(MachineRates.this, message, Toast.LENGTH_SHORT).show();
				} finally {
					try { if (connection != null) connection.close(); } catch (Exception ignored) { }
				}
				
				// Keys read from each row map, listed in the same order as the four view ids they
				// bind to.
				String[] from = {"Col_1", "Col_2", "Col_3", "Col_4"};
				
				// Each row is inflated from the machinerates_adaptor layout. Col_1 to Col_4 are
				// written into col_1 to col_4 by position in the two arrays.
				resultAdapter = new SimpleAdapter(MachineRates.this, aList, R.layout.machinerates_adaptor
						, from, new int[]{R.id.col_1, R.id.col_2, R.id.col_3, R.id.col_4});
				// Runs after the finally block on every path past the empty-picker check,
				// including no connection and errors, so the list always reflects the latest
				// press.
				listView.setAdapter(resultAdapter);
			}
			
		});
		
	}
}
