/*
 * Checks the log-in screen against one operator row. A matching code and password store the code
 * under user in the LOGIN preferences and open MainScreen. A wrong or empty pair, a stopped server
 * or a missing database each show a toast and open nothing. The code field also drops anything but
 * digits as text is added.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity screen;

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        App.sql("main", "INSERT INTO oprtato_name (id_factory, password, operator_name) VALUES ('1234', 'secret', 'Ali')");
        screen = Robolectric.setupActivity(MainActivity.class);
    }

    private void logIn(String code, String password) {
        screen.username.setText(code);
        screen.password.setText(password);
        screen.loginButton.performClick();
    }

    @Test
    public void matchingCodeAndPasswordKeepTheUserAndOpenTheMenu() throws Exception {
        logIn("1234", "secret");

        assertEquals("1234", screen.getSharedPreferences("LOGIN", Context.MODE_PRIVATE).getString("user", null));
        assertEquals(MainScreen.class, App.next(screen).getClass());
    }

    @Test
    public void wrongPasswordOrEmptyFieldsAreRefused() {
        logIn("1234", "guess");
        assertEquals(screen.getString(R.string.wrong_user), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Toasts are reset here, so the empty case must raise its own wrong_user toast rather than
        // pass on the earlier one.
        logIn("", "");
        assertEquals(screen.getString(R.string.wrong_user), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(screen.getSharedPreferences("LOGIN", Context.MODE_PRIVATE).getString("user", null));
    }

    @Test
    public void codeFieldTakesDigitsOnly() {
        screen.username.setText("");
        // Text appended to the field's Editable is filtered as it arrives, so "12a3" keeps 123.
        // setText only empties the field first.
        screen.username.getText().append("12a3");
        assertEquals("123", screen.username.getText().toString());
    }

    @Test
    public void serverDownShowsCheckYourInternet() {
        // A stopped server and a missing database give two different messages: check_your_internet
        // and check_internet.
        SqlServerStandIn.stop();
        logIn("1234", "secret");
        assertEquals(screen.getString(R.string.check_your_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unreachableDatabaseShowsCheckInternet() {
        String url = System.getProperty("main.url");
        // The screen reads main.url when it connects. Pointing it at an in-memory database named
        // missing, with IFEXISTS=TRUE, makes the connection fail instead of creating one. The
        // finally block restores the URL for later tests.
        System.setProperty("main.url", url.replace("/mem:main", "/mem:missing;IFEXISTS=TRUE"));
        try {
            logIn("1234", "secret");
        } finally {
            System.setProperty("main.url", url);
        }
        assertEquals(screen.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordOpensItsScreen() throws Exception {
        screen.changePasswordButton.performClick();
        assertEquals(ChangePassword.class, App.next(screen).getClass());
    }
}
