/*
 * Builds styled text for TextViews. colorSpan colors one range. buildTagText makes a "1 name 查看详情"
 * string in which the leading placeholder becomes a tag icon and the last four characters become a
 * detail icon or link. Both of those ranges open the user page for the given uid when tapped. The
 * prepend methods and setImageHeight put an image in front of existing text by covering an "img"
 * placeholder with an image span. Drawables and LinkSpan colors come from the activity returned by
 * AppContext.getCurrentActivity().
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wangjing.base.R;

import app.ui.span.EmojiDrawableSpan;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.router.Router;

public class SpanUtils2 {
    /**
     * start and end must lie within name, because setSpan throws IndexOutOfBoundsException for a
     * range outside the text.
     */
    public static SpannableString colorSpan(String name, int start, int end, int color) {
        SpannableString sp = new SpannableString(name);
        sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Kept across calls, so the tag drawable is loaded only once, from whichever activity was
     * current on the first call.
     */
    private static EmojiDrawableSpan tagSpan;


    public static final int MODE_PLAIN = 0;
    public static final int MODE_TAG = 1;
    private static EmojiDrawableSpan detailSpan;
    public static SpannableStringBuilder buildTagText(String name, final int uid, final int typeId) {
        // The single character "1" is only a placeholder under the tag icon. For example, name
        // "Ann" gives "1 Ann 查看详情", 10 characters long: the icon covers index 0, and the detail
        // range is 6 to 10.
        String keyword = "1";
        String suffix = " 查看详情";
        final String tag = keyword + " " + name + suffix;

        Context context = AppContext.getCurrentActivity();
        final SpannableStringBuilder ssb = new SpannableStringBuilder(tag);

        if (tagSpan == null) {
            Drawable tagDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_friend_tag);
            if (tagDrawable != null) {
                tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
            }
            tagSpan = new EmojiDrawableSpan(tagDrawable);
        }
        ssb.setSpan(tagSpan, 0, keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the tag icon routes to the user page with uid and requires login.
        ssb.setSpan(new LinkSpan(AppContext.getCurrentActivity()) {
            @Override
            public void onClick(View widget) {
                try {
                    Router.createBuilder("user/").withParam("uid", uid).withNeedLogin(true).go(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        if (detailSpan == null) {
            Drawable detailDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_pai_detail_video_ad_detail);
            if (detailDrawable != null) {
                // The detail drawable's bounds are shifted 2 px down from the top.
                detailDrawable.setBounds(0, 2, detailDrawable.getIntrinsicWidth(), detailDrawable.getIntrinsicHeight()+2);
            }
            detailSpan = new EmojiDrawableSpan(detailDrawable);
        }
        // 后四个字符为"查看详情"
        if(typeId==1)
            ssb.setSpan(detailSpan, tag.length() - 4, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click range is set whatever typeId is. When typeId is not 1, the last four
        // characters stay as text drawn in the LinkSpan color. A tap adds enter_type to the same
        // user route.
        ssb.setSpan(new LinkSpan(AppContext.getCurrentActivity()) {
            @Override
            public void onClick(View widget) {
                try {
                    Router.createBuilder("user/").withParam("uid", uid).withParam("enter_type", "enter_jiayou").withNeedLogin(true).go(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, tag.length() - 4, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }


    /**
     * Draws link text in the blue color resource with no underline. Its onClick does nothing, so
     * callers override it, as buildTagText does.
     */
    public static class LinkSpan extends ClickableSpan {
        private Context context;

        public LinkSpan(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            int color = ContextCompat.getColor(context, R.color.blue_3d8ec1);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }


    /**
     * An image span that sets the line height from the image and draws the image centered
     * vertically, raised by 1 dp.
     */
    public static class CenteredImageSpan extends ImageSpan {
        private Context context;
        public CenteredImageSpan(Context context,int drawable) {
            super(context, drawable);
            this.context= context;
        }
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            // For example, with top 0, bottom 60 and a drawable 40 high, (60 - 0 - 40) / 2 + 0 =
            // 10. Minus 1 dp (3 px at density 3) gives 7.
            int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top - ScreenUtils2.dp2px(context,1);// 让图片居中
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
        /**
         * 根据图片高度调整字体度量
         */
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Sets the metrics so the line's height follows the image, and returns the bounds'
            // right edge as the span width.
            Rect rect = getDrawable().getBounds();
            if (fm != null) {
                Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
                // 获得字体高度
                int fontHeight = pfm.bottom - pfm.top;
                int drHeight = rect.bottom - rect.top;

                // For example, with an image 40 high and a font 20 high: top = 20 - 5 = 15 and
                // bottom = 25. The ascent becomes -25 and the descent 15, so the line is about as
                // tall as the image.
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                // 确定高度
                fm.ascent = -bottom;
                fm.descent = top;
                fm.top = fm.ascent;
                fm.bottom = top;
            }
            return rect.right;
        }
    }
    /**
     * Puts the image in front of the given text and sets the result on view. The text itself is
     * left unchanged apart from the prefix.
     */
    public static void setImageHeight(TextView view, SpannableStringBuilder spannableStringBuilder,int drawable){
        Activity context = AppContext.getCurrentActivity();
        CenteredImageSpan imageSpan = new CenteredImageSpan(context,drawable);
        SpannableStringBuilder ssb = new SpannableStringBuilder("img "); // 要让图片替代指定的文字就要用ImageSpan
        ssb.setSpan(imageSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 包括0但不包括3
        ssb.append(spannableStringBuilder);
        view.setText(ssb);
    }

    /**
     * isDrawableSpan selects an EmojiDrawableSpan at the drawable's intrinsic size. Otherwise a
     * CenteredImageSpan is used, which adjusts the line metrics.
     */
    public static SpannableStringBuilder prependImage(SpannableStringBuilder spannableStringBuilder,int drawableId,boolean isDrawableSpan){
        Activity context = AppContext.getCurrentActivity();
        SpannableStringBuilder ssb = new SpannableStringBuilder("img "); // 要让图片替代指定的文字就要用ImageSpan
        if(isDrawableSpan){
            Drawable drawable = ContextCompat.getDrawable(context,drawableId);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            EmojiDrawableSpan drawableSpan = new EmojiDrawableSpan(drawable);
            ssb.setSpan(drawableSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 包括0但不包括3
        }else{
            CenteredImageSpan imageSpan = new CenteredImageSpan(context,drawableId);

            ssb.setSpan(imageSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 包括0但不包括3
        }

        ssb.append(spannableStringBuilder);
        return ssb;
    }
    public static SpannableStringBuilder prependDrawable(SpannableStringBuilder spannableStringBuilder,Drawable drawable){
        Activity context = AppContext.getCurrentActivity();
        SpannableStringBuilder ssb = new SpannableStringBuilder("img "); // 要让图片替代指定的文字就要用ImageSpan
        // The bounds are 5 dp wider than the drawable's intrinsic width, and the height stays
        // intrinsic.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth() + ScreenUtils2.dp2px(context, 5),drawable.getIntrinsicHeight());
        EmojiDrawableSpan drawableSpan = new EmojiDrawableSpan(drawable);
        ssb.setSpan(drawableSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 包括0但不包括3
        ssb.append(spannableStringBuilder);
        return ssb;
    }

}
