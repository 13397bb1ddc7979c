/*
 * Checks the drum figures screen, which turns one typed diameter into twelve figures, one TextView
 * per drum size. The button, the Done action and the Enter key each run the same calculation.
 * Input that is not a number leaves the last figures in place.
 */
package com.quadetec.android.ecm;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrumsTest {
    /**
     * Lists the ids in the order the expected strings give them, and figures() reads them in this
     * order.
     */
    static final int[] FIGURES = {R.id.d90, R.id.d100, R.id.d120, R.id.d140, R.id.d160, R.id.d180, R.id.d200,
            R.id.d220, R.id.d240, R.id.d260, R.id.d260w, R.id.d280};
    Drums screen;
    EditText diameter;

    @Before
    public void setUp() {
        screen = Robolectric.setupActivity(Drums.class);
        diameter = screen.findViewById(R.id.diameter);
    }

    /**
     * Returns the text of the twelve figure views joined by single spaces.
     */
    private String figures() {
        StringBuilder text = new StringBuilder();
        for (int id : FIGURES) {
            text.append(((TextView) screen.findViewById(id)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void aDiameterGivesTheTwelveDrumFigures() {
        // A diameter of 10 gives 1854.56 for D90, which shows as 1854, so the fraction is cut off
        // rather than rounded.
        diameter.setText("10");
        screen.findViewById(R.id.result).performClick();
        // l × 3.14 × t × (d + t) ÷ (diameter² × 1000), t = (w − d) ÷ 2, e.g. D90: 540 × 3.14 × 175 × 625 ÷ 100000
        assertEquals("1854 2549 4251 8342 11027 13511 19016 27719 34194 40437 47067 52350", figures());
    }

    @Test
    public void enterAndDoneWorkLikeTheButton() {
        // With 20 the divisor becomes 400 × 1000, so D90 is 185456250 ÷ 400000 = 463.64, shown as
        // 463. Done and then Enter with 10 must each recompute.
        diameter.setText("20");
        diameter.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("463", ((TextView) screen.findViewById(R.id.d90)).getText().toString());

        diameter.setText("10");
        diameter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("1854", ((TextView) screen.findViewById(R.id.d90)).getText().toString());
    }

    @Test
    public void aNonNumberLeavesTheFiguresAsTheyWere() {
        diameter.setText("10");
        screen.findViewById(R.id.result).performClick();
        String before = figures();
        // Both the empty text and "1O", with a letter O, must leave the figures from 10 untouched
        // rather than clear them.
        diameter.setText("");
        screen.findViewById(R.id.result).performClick();
        diameter.setText("1O");
        screen.findViewById(R.id.result).performClick();
        assertEquals(before, figures());
    }
}
