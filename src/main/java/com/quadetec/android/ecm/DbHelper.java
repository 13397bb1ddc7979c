/*
 * An activity subclass whose only member is a success flag that starts false.
 */
package com.quadetec.android.ecm;

import androidx.appcompat.app.AppCompatActivity;

public class DbHelper extends AppCompatActivity {

    Boolean success = false;
}
