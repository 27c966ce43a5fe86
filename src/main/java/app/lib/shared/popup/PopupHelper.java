/*
 * Shows a short toast centred on the screen through one shared instance.
 */
package app.lib.shared.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short tips of the sign-in screens (a failed one-click login, terms not yet accepted), shown in
 * the middle of the screen for a moment.
 */
public class PopupHelper {
    /**
     * Created once when the class loads. It holds no state, so every caller shares it.
     */
    private static final PopupHelper INSTANCE = new PopupHelper();

    public static PopupHelper getInstance() {
        return INSTANCE;
    }

    public void showTip(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
