/*
 * Shows a full-screen portrait splash with the logo and title animated, then after two seconds
 * opens MainActivity and finishes itself. onDestroy drops the pending launch.
 */
package com.quadetec.android.ecm;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    Animation topAnimation,bottomAnimation;
    ImageView logoImage;
    TextView titleText;
    /**
     * Delay in milliseconds before MainActivity starts.
     */
    private final int splashDelay=2000;
    /**
     * Created with the activity on the main thread, so posted callbacks run on that thread's
     * looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the views are inflated
        // with it.
        setTheme(R.style.AppActionTheme);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        topAnimation = AnimationUtils.loadAnimation(this,R.anim.top_animation);
        bottomAnimation = AnimationUtils.loadAnimation(this,R.anim.bottom_animation);

        logoImage = findViewById(R.id.imageView);
        titleText = findViewById(R.id.textView2);

        logoImage.setAnimation(topAnimation);
        titleText.setAnimation(bottomAnimation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent splashIntent = new Intent(SplashScreen.this,MainActivity.class);
                startActivity(splashIntent);
                // finish removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        },splashDelay);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left early, or recreated, opens no MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

}
