/*
 * Takes a diameter typed by the user and, for each of twelve fixed ring-shaped spaces, shows in
 * that space's own TextView how many times the diameter squared, scaled by 1000, fits into the
 * ring's volume, truncated to a whole number. Tapping the result button, or pressing Enter or Done
 * in the input, runs the twelve calculate methods in a row. Each method reads the same input
 * again, computes l * 3.14 * t * (d + t) with t = (w - d) / 2, divides by the diameter squared and
 * by 1000, and writes one field. The screen also shows a banner ad and loads a new one each time
 * an ad is closed.
 */
package com.quadetec.android.ecm;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Drums extends AppCompatActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drums);

        // SDK initialization starts before the first ad request; the completion callback does
        // nothing, so loading does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        // Requests a fresh ad after each close so the banner does not stay empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adView.loadAd(new AdRequest.Builder().build());
            }

        });

        setTitle(R.string.drums);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final EditText diameter_ET = findViewById(R.id.diameter);
        final Button result_btn = findViewById(R.id.result);

        //Enter Handler
        diameter_ET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on an Enter key event or the keyboard's Done action, and returns false so
                // the editor still performs its default handling.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                    result_btn.performClick();
                }
                return false;
            }
        });
        //End of handler

        result_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All twelve methods parse the same text, so an empty or non-numeric entry throws
                // NumberFormatException in calculateD90, the first call, and no field is updated;
                // the exception is only printed.
                try {

                    calculateD90();
                    calculateD100();
                    calculateD120();
                    calculateD140();
                    calculateD160();
                    calculateD180();
                    calculateD200();
                    calculateD220();
                    calculateD240();
                    calculateD260();
                    calculateD260w();
                    calculateD280();
                    // end of calculation

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }//end of onClick method

        });

    }//end of onCreate method


    /**
     * With an entry of 20, t = 200, and 580 * 3.14 * 200 * 700 / (20 * 20 * 1000) = 637.42, shown
     * as 637.
     */
    public void calculateD100() {
        final EditText diameter = findViewById(R.id.diameter);

        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());
        d = 500;
        w = 900;
        l = 580;

        // t is the radial depth between diameters d and w, so 3.14 / 4 * (w * w - d * d) * l
        // reduces to l * 3.14 * t * (d + t), the ring's volume.
        t = (w - d) / 2;
        // A diameter of 0 divides by zero and gives an infinite double, which the int cast shows
        // as 2147483647. A negative entry gives the same result as its positive value because it
        // is squared.
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d100)).setText((int) m + "");

    }

    /**
     * With an entry of 20, t = 260, and 620 * 3.14 * 260 * 840 / 400000 = 1062.95, shown as 1062
     * because the cast truncates.
     */
    public void calculateD120() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());
        d = 580;
        w = 1100;
        l = 620;

        t = (w - d) / 2;
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d120)).setText((int) m + "");

    }

    public void calculateD140() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());
        d = 640;
        w = 1300;
        l = 830;


        t = (w - d) / 2;
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d140)).setText((int) m + "");

    }

    public void calculateD160() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());

        d = 760;
        w = 1500;
        l = 840;

        t = (w - d) / 2;
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d160)).setText((int) m + "");

    }

    public void calculateD180() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());

        d = 900;
        w = 1650;
        l = 900;

        t = (w - d) / 2;
        // The factors are written in a different order here, but the product is the same as in the
        // other methods.
        double m = 3.14 * l * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d180)).setText((int) m + "");

    }

    public void calculateD200() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());

        d = 1000;
        w = 1850;
        l = 1000;

        t = (w - d) / 2;
        double m = 3.14 * l * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d200)).setText((int) m + "");

    }

    public void calculateD220() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());

        d = 1100;
        w = 2050;
        l = 1180;

        t = (w - d) / 2;
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d220)).setText((int) m + "");

    }

    public void calculateD240() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());

        // Shares d = 1100 with calculateD220 but has a larger w, so t = 550 instead of 475.
        d = 1100;
        w = 2200;
        l = 1200;

        t = (w - d) / 2;
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d240)).setText((int) m + "");

    }

    public void calculateD260() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());

        d = 1240;
        w = 2400;
        l = 1220;

        t = (w - d) / 2;
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d260)).setText((int) m + "");

    }

    public void calculateD260w() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());

        // Same d and w as calculateD260 with only l changed, so its value is calculateD260's
        // scaled by 1420 / 1220 before truncation.
        d = 1240;
        w = 2400;
        l = 1420;

        t = (w - d) / 2;
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d260w)).setText((int) m + "");

    }

    public void calculateD280() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());

        d = 1400;
        w = 2580;
        l = 1420;
        t = (w - d) / 2;
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d280)).setText((int) m + "");

    }

    /**
     * With an entry of 30, t = 175, and 540 * 3.14 * 175 * 625 / (30 * 30 * 1000) = 206.06, shown
     * as 206.
     */
    public void calculateD90() {
        final EditText diameter = findViewById(R.id.diameter);
        double mpths;
        double t;
        double d;
        double w;
        double l;
        mpths = Double.parseDouble(diameter.getText().toString());
        d = 450;
        w = 800;
        l = 540;

        t = (w - d) / 2;
        double m = l * 3.14 * t * (d + t) / (mpths * mpths * 1000.0);
        ((TextView) findViewById(R.id.d90)).setText((int) m + "");

    }
}
