/*
 * Click listener that opens PersonHomeActivity for the user id captured at construction, passing
 * it as a String extra.
 */
package app.infoflow.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrivel.forum.activity.My.PersonHomeActivity;

public class UserClickListener implements View.OnClickListener {
    private Context context;
    private int uid;

    public UserClickListener(Context context, int uid) {
        this.context = context;
        this.uid = uid;
    }

    @Override
    public void onClick(View v) {
        // A uid of 0 is treated as no user, so the click does nothing.
        if (uid == 0) return;
        Intent intent = new Intent(context, PersonHomeActivity.class);
        intent.putExtra("uid", uid + "");
        context.startActivity(intent);
    }
}
