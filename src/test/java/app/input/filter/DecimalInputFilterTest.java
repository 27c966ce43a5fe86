/*
 * Robolectric tests that put DecimalInputFilter on a real EditText and insert text one character
 * at a time. The filter therefore judges each keystroke against the text typed so far, not the
 * whole string at once.
 */
package app.input.filter;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The amount field of the red-packet screens, typed into key by key as a user does. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    /**
     * Inserts each key at the cursor as its own edit, then returns the full text; a refused key
     * leaves the text unchanged.
     */
    private static String type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            field.getText().insert(field.getSelectionStart(), String.valueOf(key));
        }
        return field.getText().toString();
    }

    private static EditText amountField(int maxIntegerDigits) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new DecimalInputFilter(maxIntegerDigits)});
        return field;
    }

    @Test
    public void limitsIntegerAndDecimalDigits() {
        EditText field = amountField(3);
        // With 3 integer digits the fourth key, 4, is refused, leaving 123.
        assertEquals("123", type(field, "1234"));
        // Typing continues in the same field: the point is accepted and decimals stop at two, so 6
        // is refused, giving 123.45.
        assertEquals("123.45", type(field, ".456"));
    }

    @Test
    public void aLeadingPointBecomesZeroPoint() {
        // A point typed into an empty field is expected to gain a leading zero, so .5 gives 0.5.
        assertEquals("0.5", type(amountField(3), ".5"));
    }
}
