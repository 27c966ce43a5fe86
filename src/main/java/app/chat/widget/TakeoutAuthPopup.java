/*
 * Sets up its layout and the close action in the constructor. show(url, listener) loads the image,
 * replaces the image's click listener and then shows the dialog. Because each call swaps the
 * listener, one popup can be shown again with a new image and action.
 */
package app.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belrivel.forum.R;

import app.image.ImageLoader;

/**
 * The takeout platform's authorization prompt: shows the prompt image the backend gives (elm_url); tapping
 * the image runs the caller's listener (which starts the authorization), Close dismisses it.
 */
public class TakeoutAuthPopup extends Dialog {

    private final ImageView image;

    public TakeoutAuthPopup(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.popup_takeout_auth);
        image = findViewById(R.id.iv_takeout_auth);
        findViewById(R.id.tv_takeout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(String imageUrl, View.OnClickListener onAuthorize) {
        // Prefixing "" passes the text "null" instead of null when no url is given.
        ImageLoader.INSTANCE.loadUrl(image, "" + imageUrl);
        image.setOnClickListener(onAuthorize);
        show();
    }
}
