/*
 * Drives the change-password flow from the log-in screen, then checks the result by logging in
 * again. setUp adds one operator with code 1234 and password old to oprtato_name before the log-in
 * activity starts. change() walks from that activity to the ChangePassword screen and submits one
 * form. Each test then shows either that the new password works or, through
 * assertOldPasswordStillLogsIn, that the old one still does.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sqlserver.SqlServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    /**
     * login is the first log-in activity, and both change() and assertOldPasswordStillLogsIn use
     * it, so the old-password check runs on that screen rather than on one reopened after the
     * change.
     */
    MainActivity login;

    @Before
    public void setUp() throws Exception {
        SqlServerStandIn.start();
        App.sql("main", "INSERT INTO oprtato_name (id_factory, password) VALUES ('1234', 'old')");
        login = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Returns the ChangePassword screen after the click so that tests can read its toast and any
     * next activity. The result of App.next is cast straight to ChangePassword, so the button must
     * open that screen.
     */
    private ChangePassword change(String code, String oldPassword, String newPassword) throws Exception {
        login.changePasswordButton.performClick();
        ChangePassword screen = (ChangePassword) App.next(login);
        screen.username.setText(code);
        screen.oldPassword.setText(oldPassword);
        screen.newPassword.setText(newPassword);
        screen.changeButton.performClick();
        return screen;
    }

    private void assertOldPasswordStillLogsIn() {
        login.username.setText("1234");
        login.password.setText("old");
        login.loginButton.performClick();
        assertEquals(MainScreen.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void matchingOldPairTakesTheNewPasswordAndGoesBackToLogIn() throws Exception {
        ChangePassword screen = change("1234", "old", "new");
        assertEquals(screen.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        MainActivity again = (MainActivity) App.next(screen);

        again.username.setText("1234");
        again.password.setText("new");
        again.loginButton.performClick();
        assertEquals(MainScreen.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedUpdateIsShownAndKeepsTheOldPassword() throws Exception {
        // Fifty-one x characters make the update fail while the old pair still matches. The screen
        // must then show a toast other than password_changed and stay open.
        ChangePassword screen = change("1234", "old", "x".repeat(51));
        assertNotEquals(screen.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertOldPasswordStillLogsIn();
    }

    @Test
    public void wrongOldPasswordChangesNothing() throws Exception {
        ChangePassword screen = change("1234", "wrong", "new");
        assertEquals(screen.getString(R.string.wrong_user), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertOldPasswordStillLogsIn();
    }
}
