/*
 * Shows an optional heading and body text above up to three tappable text items. Callers attach
 * click listeners to the items, then call one of the show methods, and each of these passes its
 * strings to updateDialog. updateDialog hides every view whose string is empty and fills and shows
 * the rest. It gives only the lowest visible item the corner background, then shows the dialog.
 * Every call resets each view's visibility, so one instance can be refilled and shown again.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wangjing.base.R;

import app.util2.ScreenUtils2;
import app.util2.StringUtils2;

public class ActionItemDialog extends Dialog {
    private Context context;
    private TextView titleText, contentText, itemOneText, itemTwoText, itemThreeText;

    public ActionItemDialog(@NonNull Context context) {
        // Delegates with the shared DialogTheme style, so both constructors end in a single
        // initViews call.
        this(context, R.style.DialogTheme);
    }

    public ActionItemDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.layout_custom_item_title_dialog);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        itemOneText = findViewById(R.id.tv_item_one);
        itemTwoText = findViewById(R.id.tv_item_two);
        itemThreeText = findViewById(R.id.tv_item_three);
    }

    public TextView getItemOneText() {
        return itemOneText;
    }

    public void setItemOneClickListener(View.OnClickListener listener) {
        itemOneText.setOnClickListener(listener);
    }

    public void setItemThreeClickListener(View.OnClickListener listener) {
        itemThreeText.setOnClickListener(listener);
    }

    public void setItemTwoClickListener(View.OnClickListener listener) {
        itemTwoText.setOnClickListener(listener);
    }

    /**
     * Passes an empty title and content, so only the two item rows are visible.
     */
    public void showTwoItems(String titleOne, String titleTwo) {
        updateDialog("", titleOne, titleTwo, "","");
    }

    public void showThreeItems(String titleOne, String titleTwo, String titleThree) {
        updateDialog("", titleOne, titleTwo, titleThree,"");
    }

    /**
     * Fills the title and content plus two items, and passes an empty third item, so the third row
     * stays hidden.
     */
    public void showFourItems(String title, String content,String titleOne, String titleTwo) {
        updateDialog(title, content,titleOne, titleTwo, "");
    }

    /**
     * Public, so callers may pass all five strings directly; each empty string hides its view.
     */
    public void updateDialog(String title, String content,String titleOne, String titleTwo, String titleThree) {
        if (StringUtils2.isEmpty(title)) titleText.setVisibility(View.GONE);
        else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
            // Only when a title is present, the content view gets margins of 32dp left and right,
            // 20dp top and 17dp bottom. The cast requires the content view to sit in a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams)contentText.getLayoutParams();
            layoutParams.setMargins(ScreenUtils2.dp2px(context,32),ScreenUtils2.dp2px(context,20),ScreenUtils2.dp2px(context,32),ScreenUtils2.dp2px(context,17));
            contentText.setLayoutParams(layoutParams);
        }
        if (StringUtils2.isEmpty(content))
            contentText.setVisibility(View.GONE);
        else {
            contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        }

        if (StringUtils2.isEmpty(titleOne)) itemOneText.setVisibility(View.GONE);
        else {
            itemOneText.setText(titleOne);
            itemOneText.setVisibility(View.VISIBLE);

            // Example: titleOne and titleTwo set and titleThree empty gives item one the plain
            // selector and item two the corner selector. The corner background lands on the lowest
            // visible item.
            if (StringUtils2.isEmpty(titleTwo) && StringUtils2.isEmpty(titleThree))
                itemOneText.setBackgroundResource(R.drawable.selector_bg_grey_transparent_corner);
            else
                itemOneText.setBackgroundResource(R.drawable.selector_bg_grey_transparent);
        }
        if (StringUtils2.isEmpty(titleTwo)) itemTwoText.setVisibility(View.GONE);
        else {
            itemTwoText.setText(titleTwo);
            itemTwoText.setVisibility(View.VISIBLE);
            if (StringUtils2.isEmpty(titleThree))
                itemTwoText.setBackgroundResource(R.drawable.selector_bg_grey_transparent_corner);
            else
                itemTwoText.setBackgroundResource(R.drawable.selector_bg_grey_transparent);
        }
        if (StringUtils2.isEmpty(titleThree)) itemThreeText.setVisibility(View.GONE);
        else {
            itemThreeText.setText(titleThree);
            itemThreeText.setVisibility(View.VISIBLE);
            itemThreeText.setBackgroundResource(R.drawable.selector_bg_grey_transparent_corner);
        }
        // Shows the dialog even when every argument is empty.
        show();
    }
}
