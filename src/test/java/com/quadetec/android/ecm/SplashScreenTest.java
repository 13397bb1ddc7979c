/*
 * Builds SplashScreen only through onCreate and checks the logo's image and that logo and title
 * carry the screen's top and bottom animations, then steps the main looper's clock to show
 * MainActivity starts at 2000 ms, not before, and the splash finishes.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void animatesLogoAndTitleThenOpensLogInAfterTwoSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        assertNotNull(splash.logoImage.getDrawable());
        assertSame(splash.topAnimation, splash.logoImage.getAnimation());
        assertSame(splash.bottomAnimation, splash.titleText.getAnimation());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        // peek leaves the started intent queued, so getNext below still finds it.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
