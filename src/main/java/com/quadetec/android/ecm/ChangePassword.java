/*
 * Lets a user change their password by entering their numeric code, the old password and a new
 * one. The button handler opens a connection, checks the network, and confirms that a row in
 * oprtato_name has that code and old password. Only then does it update the password on that same
 * row. A match sends the user on to MainActivity, a mismatch shows a wrong-user toast, and the
 * connection is closed in finally whatever the outcome.
 */
package com.quadetec.android.ecm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class ChangePassword extends AppCompatActivity {
	EditText username, oldPassword, newPassword;
	Button changeButton;
	/**
	 * Opened fresh on each click and closed in that click's finally.
	 */
	Connection con;
	/**
	 * Holds the last outcome text; the catch block also shows it in a toast.
	 */
	String message;
	Boolean success = false;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_pass);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setTitle(R.string.change_Password);
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				adView.loadAd(new AdRequest.Builder().build());
			}
		});
		username = findViewById(R.id.username);
		oldPassword = findViewById(R.id.oldpassword);
		newPassword = findViewById(R.id.newPassword);
		changeButton = findViewById(R.id.BTN_change);
		// Only digits can be typed into the user code field.
		username.setKeyListener(DigitsKeyListener.getInstance("0123456789"));


		// The handler runs on the main thread, so the queries and toasts below execute there
		// directly.
		changeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View buttonView) {

				String userCode = username.getText().toString();


				String oldPass = oldPassword.getText().toString();
				String newPass = newPassword.getText().toString();


				try {

					ConnectionFactory factory = new ConnectionFactory();
					con = factory.createConnection();

                    // Returning here skips the queries, and the finally still closes the
                    // connection opened just above.
                    if (!NetworkChecker.isConnected()) {
                        runOnUiThread(() -> {
													Toast.makeText(ChangePassword.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
                        });
                        return;
                    }

                    if(con != null)
                    {
                        String query  = "select id_factory from oprtato_name WHERE  (id_factory = ?) AND (password = ?)";
						PreparedStatement statement = con.prepareStatement(query);
						statement.setString(1, userCode);
						statement.setString(2, oldPass);
						ResultSet rs = statement.executeQuery();
                        // Any matching row means the code and old password are correct.
                        if(rs.next())
                        {

                            // the old credentials match
                            String query1 = "UPDATE oprtato_name SET id_factory = ?, password = ?   WHERE  (id_factory = ?) AND (password = ?) ";
							PreparedStatement statement1 = con.prepareStatement(query1);
							statement1.setString(1, userCode);
							statement1.setString(2, newPass);
							statement1.setString(3, userCode);
							statement1.setString(4, oldPass);
														// The UPDATE repeats the same code-and-old-password
														// condition, so only the rows that passed the check
														// change; id_factory is written back with its own
														// value.
														statement1.executeUpdate();
														Toast.makeText(ChangePassword.this, R.string.password_changed, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ChangePassword.this,MainActivity.class);
                            startActivity(intent);
                        }
                        else
                        {

													Toast.makeText(ChangePassword.this, R.string.wrong_user, Toast.LENGTH_SHORT).show();
                        }
                        message = " successful";
                        success = true;
                        con.close();
                    }
                    else
                    {
						message = "Check Your Internet Access!";
						Toast.makeText(ChangePassword.this,R.string.check_internet, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception ex) {
					success = false;
					message = ex.getMessage();
					Toast.makeText(ChangePassword.this, message, Toast.LENGTH_LONG).show();
				} finally {
					try { if (con != null) con.close(); } catch (Exception ignored) { }
				}
			}
		});
	}
}
