/*
 * Logs a user in. On a click, it opens a connection, checks that the server answers, and looks for
 * an oprtato_name row whose id_factory and password both match the typed values. On a match, the
 * code is saved under "user" in the LOGIN preferences and MainScreen opens; otherwise a wrong_user
 * toast shows. All of this runs on the UI thread inside the click handler.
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

import database.ConnectionFactory;
import database.NetworkChecker;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * The log-in screen: a user code and password that match oprtato_name are kept as "user" in the
 * LOGIN preferences, where the HR screens read them, and open the main menu.
 */
public class MainActivity extends AppCompatActivity {
	EditText username, password;
	Button loginButton, changePasswordButton;
	Connection con;
	String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		username = findViewById(R.id.username);
		password = findViewById(R.id.password);
		loginButton = findViewById(R.id.btn_login);
		changePasswordButton = findViewById(R.id.btn_change_password);
		// The code field accepts digits only.
		username.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

		loginButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View buttonView) {
				String userCode = username.getText().toString();
				String pass = password.getText().toString();
				try {
					ConnectionFactory factory = new ConnectionFactory();
					// The connection is opened before the server check, and that check decides the
					// toast when the server does not answer.
					con = factory.createConnection();
					if (!NetworkChecker.isConnected()) {
						Toast.makeText(MainActivity.this, R.string.check_your_internet, Toast.LENGTH_LONG).show();
						return;
					}
					if (con != null) {
						String query = "select id_factory from oprtato_name WHERE  (id_factory = ?) AND (password = ?)";
						PreparedStatement statement = con.prepareStatement(query);
						statement.setString(1, userCode);
						statement.setString(2, pass);
						ResultSet rs = statement.executeQuery();
						// One matching row is enough; the password is compared in the query
						// itself.
						if (rs.next()) {
							// apply() writes the preference asynchronously, and Attendence reads
							// it later as its default code.
							getSharedPreferences("LOGIN", MODE_PRIVATE).edit().putString("user", userCode).apply();
							startActivity(new Intent(MainActivity.this, MainScreen.class));
						} else {
							Toast.makeText(MainActivity.this, R.string.wrong_user, Toast.LENGTH_SHORT).show();
						}
						con.close();
					} else {
						Toast.makeText(MainActivity.this, R.string.check_internet, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception ex) {
					// Any exception only sets message, so the user sees no toast for it.
					message = ex.getMessage();
				}
			}
		});

		changePasswordButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View buttonView) {
				startActivity(new Intent(MainActivity.this, ChangePassword.class));
			}
		});
	}
}
