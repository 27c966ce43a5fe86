/*
 * ROUNDED_PLACEHOLDERS is the very same array object as PLACEHOLDERS, so both offer the same seven
 * colour ids; the private constructor keeps the class from being instantiated.
 */
package constants;

import com.belrivel.forum.R;

/**
 * The placeholder images an attachment cell picks from at random while its image loads or when
 * it fails: seven plain colours, for cells with rounded corners and for square ones.
 */
public final class PlaceholderConstants {
    public static final int[] PLACEHOLDERS = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4,
            R.color.color_5, R.color.color_6, R.color.color_7};
    public static final int[] ROUNDED_PLACEHOLDERS = PLACEHOLDERS;

    private PlaceholderConstants() {
    }
}
