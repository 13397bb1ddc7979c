/*
 * Lets the user pick a size, a voltage and a short description, and lists the TDS numbers of the
 * technical rows that match all three. onCreate fills the three spinners with the distinct values
 * of each column over one connection. Each click of the Get button opens a new connection, runs
 * the matching query with the current selections and replaces the list's adapter. Tapping a listed
 * number starts the TDS activity with that number and an empty order. All database work runs
 * synchronously in onCreate and in the click handler, and each connection is closed in a finally
 * block.
 */
package com.quadetec.android.ecm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

import database.ConnectionFactory;

public class FindTds extends AppCompatActivity {

    /**
     * Several of these hold only the latest value read in a loop or at the last click.
     */
    String tdsNumber, shortDescription, selectedSizeItem, selectedVoltageItem, selectedSize, selectedVoltage, selectedDescription;
    ArrayList<String> sizes, voltages, descriptions, tdsResults;
    /**
     * Shared by the initial load and every click; each one opens its own connection into this
     * field and closes it before returning.
     */
    Connection connection;
    String statusMessage;
    Boolean success = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_tds);

        setTitle(R.string.find_tds);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final Spinner sizespinner = findViewById(R.id.sizespinner);
        final Spinner voltspinner = findViewById(R.id.voltspinner);
        final Spinner descriptionspinner = findViewById(R.id.descriptionspinner);


        try {
            ConnectionFactory connectionFactory = new ConnectionFactory();
            connection = connectionFactory.createConnection();

            if (connection == null) {
                statusMessage = "Check Your Internet Access!";
                Toast.makeText(FindTds.this,R.string.check_internet,Toast.LENGTH_SHORT).show();
            } else {
                sizes = new ArrayList<>();

                // One Statement serves all three queries. Under JDBC a new executeQuery closes the
                // previous ResultSet, so each loop must finish before the next query runs.
                Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery("select DISTINCT size from technical ORDER BY size ");
                while (resultSet.next()){
                    selectedSizeItem = resultSet.getString("size");

                    sizes.add(selectedSizeItem);
                }

                // Values appear in the ORDER BY order of the query, and a non-empty spinner
                // selects its first value by default.
                sizespinner.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, sizes));


                voltages = new ArrayList<>();

                ResultSet resultSet1 = statement.executeQuery("select DISTINCT voltage from technical ORDER BY voltage");
                while (resultSet1.next()){
                    selectedVoltageItem = resultSet1.getString("voltage");
                    voltages.add(selectedVoltageItem);
                }

                voltspinner.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, voltages));

                descriptions = new ArrayList<>();

                ResultSet resultSet2 = statement.executeQuery("select DISTINCT [Short description] from technical ORDER BY [Short description] ");
                while (resultSet2.next()){
                    shortDescription = resultSet2.getString("Short description");
                    descriptions.add(shortDescription);
                }

                descriptionspinner.setAdapter(new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, descriptions));


                statusMessage = " successful";
                success = true;
                connection.close();
            }
        } catch (Exception ex) {
            // A failure here is only reported in a toast; spinners set before the failure keep
            // their values.
            success = false;
            statusMessage = ex.getMessage();
            Toast.makeText(FindTds.this, statusMessage, Toast.LENGTH_SHORT).show();
        } finally {
            try { if (connection != null) connection.close(); } catch (Exception ignored) { }
        }


        final Button btn_get_tds = findViewById(R.id.btn_Get);


        //Click Listener
        btn_get_tds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset on every click so numbers from an earlier search are not carried over.
                tdsResults = new ArrayList<>();


                // Selections are read when the button is clicked, so the query uses whatever the
                // spinners show at that moment. Spinners left empty by a failed load hold none.
                if (sizespinner.getSelectedItem() == null || voltspinner.getSelectedItem() == null || descriptionspinner.getSelectedItem() == null) {
                    Toast.makeText(FindTds.this, R.string.not_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedSize = sizespinner.getSelectedItem().toString();
                selectedVoltage = voltspinner.getSelectedItem().toString();
                selectedDescription = descriptionspinner.getSelectedItem().toString();

                final ListView LV_tds = findViewById(R.id.LV_tds);

                try {
                    ConnectionFactory connectionFactory = new ConnectionFactory();
                    connection = connectionFactory.createConnection();

                    if (connection == null) {
                        statusMessage = "Check Your Internet Access!";
                        Toast.makeText(FindTds.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
                    } else {

                        tdsResults = new ArrayList<>();


                        // All three selections are bound as parameters and must match exactly;
                        // several rows can share the same combination.
                        String sql = "SELECT  [TDS number], size, voltage, [Short description] FROM technical WHERE (size = ?) AND (voltage = ?) AND ([Short description] = ?)";
                        PreparedStatement statement = connection.prepareStatement(sql);
                        statement.setString(1, selectedSize);
                        statement.setString(2, selectedVoltage);
                        statement.setString(3, selectedDescription);
                        ResultSet resultSet = statement.executeQuery();

                        // The first next() decides between the found and not-found toasts, and the
                        // loop then collects the remaining rows, so three matching rows give a
                        // list of three numbers in result order.
                        if (resultSet.next()) {
                            tdsNumber = resultSet.getString("TDS number");
                            tdsResults.add(tdsNumber);
                            while (resultSet.next()){
                                tdsNumber = resultSet.getString("TDS number");
                                tdsResults.add(tdsNumber);
                            }
                            Toast.makeText(FindTds.this, R.string.please_choose, Toast.LENGTH_SHORT).show();
                        } else {

                            Toast.makeText(FindTds.this, R.string.not_found, Toast.LENGTH_SHORT).show();

                        }

                        // The adapter is set even when the list is empty, which clears the results
                        // of an earlier search. getView forces black text on each row.
                        ArrayAdapter<String> tdsList = new ArrayAdapter<String>( FindTds.this,android.R.layout.simple_list_item_1 , tdsResults){
                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                View view = super.getView(position, convertView, parent);
                                TextView textView = view.findViewById(android.R.id.text1);
                                textView.setTextColor(Color.BLACK);
                                return view;
                            }
                        };
                        LV_tds.setAdapter(tdsList);
                        LV_tds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The tapped string is passed on as "selectedTds", and
                                // "selectedOrder" is sent as an empty string.
                                String selectedTds = LV_tds.getItemAtPosition(position).toString();
                                Intent intent = new Intent(FindTds.this,TDS.class);
                                intent.putExtra("selectedTds",selectedTds);
                                intent.putExtra("selectedOrder","");

                                startActivity(intent);
                            }
                        });

                        statusMessage = " successful";
                        success = true;

                        connection.close();
                    }
                } catch (Exception ex) {
                    success = false;
                    statusMessage = ex.getMessage();
                    Toast.makeText(FindTds.this, statusMessage, Toast.LENGTH_SHORT).show();
                } finally {
                    // Close errors are ignored so that none reaches the user after the result
                    // toast.
                    try { if (connection != null) connection.close(); } catch (Exception ignored) { }
                }

            }
        });

    }
}
