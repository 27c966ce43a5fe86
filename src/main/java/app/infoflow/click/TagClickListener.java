/*
 * Click listener that opens PaiTagActivity for the tag id captured at construction.
 */
package app.infoflow.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrivel.forum.activity.Pai.PaiTagActivity;

public class TagClickListener implements View.OnClickListener {
    private Context context;
    private int tagId;

    public TagClickListener(Context context, int tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, PaiTagActivity.class);
        // The int id is sent as a String extra under "tag_id", so the receiving screen must read
        // it as a String.
        intent.putExtra("tag_id", tagId + "");
        context.startActivity(intent);
    }
}
