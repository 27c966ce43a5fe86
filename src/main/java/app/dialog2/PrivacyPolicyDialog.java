/*
 * Builds a non-cancelable consent dialog whose body text holds a tappable check icon and links to
 * the privacy policy and the user agreement. Tapping the icon flips the agreed flag, swaps the
 * icon and recolours the OK button. While agreed is true, OK records consent in CacheManager and
 * sets AppSettings.x5Available; while it is false, OK only shows a toast. Cancel finishes the top
 * activity. The text is built in the constructor, and setupTitleAndButtons must be called
 * afterwards to put the title, text and buttons into the TitledDialog.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.quadalio.baidu.R;
import com.wangjing.utilslibrary.SpanUtils;

import app.chat.notify.Navigator;
import app.dialog.TitledDialog;
import app.util2.cache.CacheManager;
import app.runtime.AppConfig;
import app.setting.base.AppSettings;
import app.util2.AppContext;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivacyPolicyDialog extends TitledDialog {

    /**
     * 是否同意弹窗
     */
    public boolean agreed = false;
    /**
     * Kept as a field so setCheckIcon can re-span this same builder when the icon is toggled. It
     * stays null until buildPrivacyText runs from the constructor.
     */
    public SpannableStringBuilder privacyText;
    private Context context;

    public PrivacyPolicyDialog(final Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

        setupViews();
    }

    private void buildPrivacyText(TextView textView) {
        StringBuilder builder = new StringBuilder();
        builder.append("请你务必审慎阅读、充分理解\"隐私政策\"和\"用户协议\"各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息。");
        // A second paragraph about a third-party sharing SDK is appended only when the
        // site_from_oversea boolean resource is true.
        if(ResourceUtils.getBoolean(com.belrivel.forum.R.bool.site_from_oversea)) {
            builder.append("\n为了提供分享功能，我们的产品集成友盟+SDK，SDK将采集您的设备标识和您需要分享的社交账户。");
        }

        String privacyString = builder.toString();

        // The icon starts unselected, matching agreed = false. Its click span flips the flag and
        // the icon together, so the icon and the OK button colour stay in step with agreed.
        privacyText = SpanUtils.with(textView)
                .append(privacyString).append("\n")
                .appendImage(com.belrivel.forum.R.mipmap.ic_privacy_noselected, 2).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if(!agreed) {
                            agreed = true;
                            setCheckIcon(com.belrivel.forum.R.mipmap.ic_privacy_selected);
                            updateAgreeColor();
                        } else {
                            agreed = false;
                            setCheckIcon(com.belrivel.forum.R.mipmap.ic_privacy_noselected);
                            updateAgreeColor();
                        }
                    }
                }).append(" 点击按钮即表示阅读并同意").append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Navigator.openPrivacyPolicy(context);
                    }

                    // Both link spans use the same blue with no underline, in place of the default
                    // link style.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));//设置字体颜色
                        ds.setUnderlineText(false); //设置下划线

                    }
                })
                .append("和").append("《用户协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Navigator.openServiceProvision(context);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));//设置字体颜色
                        ds.setUnderlineText(false); //设置下划线
                    }
                }).append("").create();
    }

    private void setupViews() {
        setScrollable(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView textView =  getContentText();
        textView.setGravity(Gravity.START);
        // A highlight colour of 0 is fully transparent, so tapping a span leaves no tinted
        // background.
        textView.setHighlightColor(0);
        LinearLayout viewGroup = getRootLayout();
        // The cast expects the root layout to sit in a FrameLayout. The width is 0.826 of the
        // display, so 1080 px becomes 892 px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewGroup.getLayoutParams();
        layoutParams.width = (int) ((double) ScreenUtils2.getDisplayWidth(context) * 0.826);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewGroup.setLayoutParams(layoutParams);
        textView.setLineSpacing(21, 1.0f);
        textView.setPadding(23, 19, 27, 21);

        // Caps the text height at the screen height minus 200 dp.
        textView.setMaxHeight(AppConfig.screenHeight - ScreenUtils2.dpToPx(context, 200));

        getCancelButton().setTextColor(context.getResources().getColor(R.color.color_999999));

        // Called before any tap, so the OK button starts grey while agreed is false.
        updateAgreeColor();
        getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the foreground activity as well as this dialog.
                AppContext.getTopActivity().finish();
                dismiss();
            }
        });
        getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(agreed) {
                    // This is the only path that stores checkIsAgreePrivacyPolicy and turns on
                    // x5Available.
                    CacheManager.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
                    AppSettings.x5Available = true;
                    dismiss();
                } else{
                    Toast.makeText(AppContext.getAppContext(), "请先阅读并同意隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Built last, so privacyText is ready by the time setupTitleAndButtons hands it to
        // showAll.
        buildPrivacyText(textView);
    }

    private void updateAgreeColor() {
        if(agreed) {
            getOkButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
        } else {
            getOkButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

    private void setCheckIcon(int checkIconRes) {

        // Each match of the literal text <img> in privacyText gets a new aligned image span. The
        // text view is then given privacyText again so the new icon shows.
        Pattern patternLabel = Pattern.compile("<img>");
        Matcher matcherLabel = patternLabel.matcher(privacyText.toString());
        while (matcherLabel.find()) {
            privacyText.setSpan(new SpanUtils.AlignImageSpan(checkIconRes, 2),
                    matcherLabel.start(), matcherLabel.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getContentText().setText(privacyText);
    }

    public void setupTitleAndButtons() {
        // Call this after construction. It passes the prebuilt privacyText and the agree and
        // disagree labels to showAll.
        showAll(context.getString(R.string.privacy_policy_title),privacyText, context.getString(R.string.agree), context.getString(R.string.disagree_privacy));

    }
}
