/*
 * Static helpers that let an emoji panel edit text: they send delete key events to an EditText or
 * a WebView and turn bracket-tagged emoji codes into image spans. insertEmojiWithTags builds
 * span-bearing text for one emoji through buildEmojiSpannable, which looks up each tagged code in
 * EmojiManager's map through lookupEmojiResId and attaches a drawable span from RichTextUtils.
 */
package app.ui.emoji.edit;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.wangjing.base.R;

import app.ui.span.EmojiDrawableSpan;
import app.util.EmojiManager;
import app.util.RichTextUtils;

import java.util.Map;

public class EmojiEditHelper {
    /**
     * webView 中发送删除
     */
    public static void sendDeleteKeyToWebView(WebView webView) {
        // A down event and an up event go straight to the WebView's key handlers, so the page sees
        // a complete key press.
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        webView.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
        webView.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
    }

    /**
     * 输入框中发送删除
     */
    public static void sendDeleteKey(EditText editText) {
        if (editText == null) {
            return;
        }
        // The down event is flagged as coming from the soft keyboard and as keeping touch mode.
        editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    public static Spannable buildEmojiSpannable(Resources resources, CharSequence source, String emojiStart, String emojiEnd, float textSize, int tvHeight) {
        String text = source.toString();
        int length = text.length();
        Spannable spannan;
        // A Spannable source gets its spans set in place, so the caller's object is changed; any
        // other text is copied into a new SpannableString.
        if (source instanceof Spannable) {
            spannan = (Spannable) source;
        } else {
            spannan = new SpannableString(text);
        }
        int emojiStartGroup = -1;
        int emojiEngGroup = -1;
        String emojiText;
        int emojiResId;
        for (int i = 0; i < length; i++) {
            // Each pass finds the first start tag at or after i and the first end tag after it; if
            // no start tag remains, emojiStartGroup is -1, substring throws, and the empty catch
            // ends that pass without adding a span.
            emojiStartGroup = text.indexOf(emojiStart, i);
            emojiEngGroup = text.indexOf(emojiEnd, emojiStartGroup + 1);
            int dimensionPixelSize = (int) resources.getDimension(R.dimen.space_19);
            try {
                emojiText = text.substring(emojiStartGroup, emojiEngGroup + emojiEnd.length());
                emojiResId = lookupEmojiResId(emojiText);
                // Codes missing from the map come back as -1 and get no span.
                if (emojiResId > 0) {
                    EmojiDrawableSpan emojiDrawableSpan = RichTextUtils.getEmojiSpan(emojiResId, textSize);
                    if (emojiDrawableSpan != null) {
                        spannan.setSpan(emojiDrawableSpan, emojiStartGroup, emojiEngGroup + emojiEnd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return spannan;
    }


    public static int lookupEmojiResId(String text) {
        Map<String, Integer> emojiCodes = EmojiManager.getEmojiCodes();
        Integer resId = emojiCodes.get(text);
        if (resId != null) {
            return resId;
        }
        return -1;
    }

    /**
     * 对 EditText 追加 emoji 字符
     */
    public static void insertEmoji(EditText view, Emojicon emojicon) {
        insertEmojiWithTags(view, emojicon, "[", "]");
    }

    /**
     * 对 EditText 追加 emoji 字符
     */
    public static void insertEmojiWithTags(EditText view, Emojicon emojicon, String emojiStart, String emojiEnd) {
        if (view == null || emojicon == null) {
            return;
        }
        int start = view.getSelectionStart();
        int end = view.getSelectionEnd();
        Spannable spannable = buildEmojiSpannable(view.getResources(), emojicon.getEmojiStr(), emojiStart, emojiEnd, view.getTextSize(), view.getHeight());

        if (start < 0) {
            view.append(spannable);
        } else {
            // The two selection ends can come in either order, so min and max give the range to
            // replace; a collapsed cursor turns this into a plain insert.
            view.getText().replace(Math.min(start, end), Math.max(start, end), spannable, 0, spannable.length());
        }
    }
}
