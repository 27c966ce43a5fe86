/*
 * Both public forms go through the private three-argument one. That form copies the text into a
 * SpannableStringBuilder and lays an emoji image span over each match of the emoji pattern whose
 * code the emoji map knows. The two-argument form sizes images at 16 sp. The four-argument form
 * uses the TextView's text size and then hands the result to RichTextUtils for the clickable
 * spans.
 */
package com.belrivel.forum.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.span.EmojiDrawableSpan;
import app.util.EmojiManager;
import app.util.RichTextUtils;

/**
 * Turns chat text into what a message row shows: each emoji code ("[s:12]") that the emoji set knows
 * becomes its picture; the four-argument form also makes links, phone numbers and app schemes clickable
 * in the given colour.
 */
public class SmileUtils {

    private static final Pattern EMOJI_PATTERN = Pattern.compile(RichTextUtils.EMOJI_REGEX);

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        // 16 times scaledDensity turns 16 sp into pixels; for example, a scaledDensity of 3 gives
        // 48 px.
        return getSmiledText(context, text, 16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView textView, int linkColor) {
        SpannableStringBuilder spannable = getSmiledText(context, text, textView.getTextSize());
        return RichTextUtils.setSchemePhoneAndUrlSpans(context, textView, spannable, linkColor);
    }

    private static SpannableStringBuilder getSmiledText(Context context, CharSequence text, float size) {
        // Null text becomes an empty builder, so callers always get a non-null result.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text == null ? "" : text);
        Map<String, Integer> codes = EmojiManager.Companion.getEmojiCodes();
        // If the emoji map isn't there, the text comes back without any image spans.
        if (codes == null) {
            return spannable;
        }
        Matcher matcher = EMOJI_PATTERN.matcher(spannable);
        while (matcher.find()) {
            // A match that isn't in the map stays as plain text.
            Integer resId = codes.get(matcher.group());
            if (resId == null) {
                continue;
            }
            EmojiDrawableSpan span = RichTextUtils.getEmojiSpan(resId, size);
            // When no span can be made, the code stays as plain text.
            if (span != null) {
                spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
