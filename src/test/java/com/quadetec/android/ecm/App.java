package com.quadetec.android.ecm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.function.BooleanSupplier;

import sqlserver.SqlServerStandIn;

/** Test helpers: following the app from screen to screen, and rows in the SQL Server stand-in. */
final class App {
    private App() {
    }

    /** The screen that the activity started last, created and shown as Android would. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail(from.getClass().getSimpleName() + " started no screen");
        }
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the UI thread's tasks until the condition holds, while the app's workers run. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        org.robolectric.shadows.ShadowLog.getLogs().forEach(l -> System.out.println("LOG " + l.tag + " " + l.msg));
        fail("timed out");
    }

    /** Runs one statement with its parameters on a database of the stand-in. */
    static void sql(String database, String sql, Object... parameters) throws Exception {
        try (Connection connection = SqlServerStandIn.open(database);
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < parameters.length; i++) {
                statement.setObject(i + 1, parameters[i]);
            }
            statement.execute();
        }
    }

    /** The intent with which Hr opens an HR screen for an employee code ("" for the user) and month. */
    static Intent hrScreen(Class<? extends Activity> screen, String userCode, String month, String year) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("userCode", userCode).putExtra("month", month).putExtra("year", year);
    }

    /** Logs the user in as MainActivity does. */
    static void login(String code) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", Context.MODE_PRIVATE)
                .edit().putString("user", code).commit();
    }
}
