/*
 * Holds the views of a header row, and which views it binds depends on the given type: type 0
 * binds the title text and its divider, type 1 the subtitle text and its divider.
 */
package app.album;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public View titleDivider;
    public View subtitleDivider;
    public HeaderHolder(View view,int type) {
        super(view);

        switch (type) {
            case 0:
                titleText = view.findViewById(R.id.tv);
                titleDivider = view.findViewById(R.id.view);
                break;
            case 1:
                subtitleText = view.findViewById(R.id.tv2);
                subtitleDivider = view.findViewById(R.id.view2);
                break;
            // Any other type binds nothing, so all four fields stay null.
            default:
                break;


        }


    }
}
