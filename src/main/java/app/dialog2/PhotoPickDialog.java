/*
 * Builds a full-width bottom sheet offering take-photo, open-gallery and cancel actions. Cancel is
 * wired to dismiss, and the other two are exposed through getters for the caller to handle.
 * showMode decides whether the first row shows a title with a hint or a single photo label, then
 * shows the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalio.baidu.R;

import app.util2.ScreenUtils2;

public class PhotoPickDialog extends Dialog {
    private final Context context;
    private final LinearLayout contentLayout;
    private TextView openGalleryView;
    private LinearLayout takePhotoLayout;
    private TextView cancelView;
    private TextView firstPhoto; //第一张图
    private TextView firstTitle; //第一张图标题
    private TextView firstHint; //第一张图提示

    public PhotoPickDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the window size set below decides the sheet's width.
        contentLayout = (LinearLayout) inflater.inflate(com.belrivel.forum.R.layout.dialog_add_photo, null);
        setContentView(contentLayout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(ScreenUtils2.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    private void initViews() {
        // Dialog.findViewById searches the content view set above, the same tree that
        // contentLayout.findViewById searches for the other views.
        firstTitle = findViewById(com.belrivel.forum.R.id.tv_first);
        firstHint = findViewById(com.belrivel.forum.R.id.tv_first_hint);
        firstPhoto = findViewById(com.belrivel.forum.R.id.tv_first_photo);
        takePhotoLayout = (LinearLayout) contentLayout.findViewById(com.belrivel.forum.R.id.btn_take_picture);
        openGalleryView = (TextView) contentLayout.findViewById(com.belrivel.forum.R.id.btn_open_photo_gallery);
        cancelView = (TextView) contentLayout.findViewById(R.id.cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public View getOpenGalleryView() {
        return openGalleryView;
    }

    public View getTakePhotoView() {
        return takePhotoLayout;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    /**
     * Only replaces the stored reference; the dismiss listener set in initViews stays on the
     * original cancel view.
     */
    public void setCancelView(TextView cancelView) {
        this.cancelView = cancelView;
    }

    /**
     * 显示方式
     *
     * @param isShowTitle true 显示标题和提示 false 显示第一张图
     */
    public void showMode(boolean isShowTitle) {
        // True shows the title and hint and hides the photo label, and false does the reverse.
        // super.show runs afterwards, so visibility is settled before the sheet appears.
        if (isShowTitle) {
            firstTitle.setVisibility(View.VISIBLE);
            firstHint.setVisibility(View.VISIBLE);
            firstPhoto.setVisibility(View.GONE);
        } else {
            firstPhoto.setVisibility(View.VISIBLE);
            firstTitle.setVisibility(View.GONE);
            firstHint.setVisibility(View.GONE);
        }
        super.show();
    }

}
