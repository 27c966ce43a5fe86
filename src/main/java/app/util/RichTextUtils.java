/*
 * Turns raw post, comment and reply strings into styled, clickable SpannableStringBuilder text for
 * TextViews and EditTexts. Inline markup is found with combined regexes whose numbered groups tell
 * which kind matched: topics between '#' marks, emoji codes such as [s:12], at tags of the form
 * [qf_at=uid]name[/qf_at], phone numbers, web URLs and app-scheme links. For each match, helper
 * methods lay spans over that group's offsets. At tags are only collected during the scan and are
 * swapped for '@name ' afterwards, from the last one back, so the stored offsets stay valid. Many
 * builders install SpanTouchListener on the view when they find a match; it maps a touch to a
 * character offset and runs the first ClickableSpan there on a short tap, or performs a long click
 * after the long-press timeout. Clicks navigate through Router, phone spans open an
 * IdentifyPhoneDialog kept in a static field, and a lazily compiled at-tag Pattern is shared by
 * the tag parsers.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.at.ATEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.pai.PublishMatchTopicEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.wangjing.base.R;

import app.runtime.AppConfig;
import app.database.AtTarget;
import app.dialog.IdentifyPhoneDialog;
import app.network.download.DownloadListener2;
import app.network.download.FileDownloader;
import app.router.Router;
import app.ui.span.EmojiDrawableSpan;
import app.ui.RoundBgSpan;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, and the only mutable static state is AT_TAG_PATTERN and helper, so all
 * views and callers share those two values.
 */
public class RichTextUtils {
    public static final String CODE_FENCE = "```";
    /**
     * Separator token that setToReplyText expects after the '回复' marker and after the ':' that
     * ends the second name; that method cuts it out of the displayed text.
     */
    public static final String REPLY_SEPARATOR = "~`~";
    /**
     * Emoji code: '[s:', one or more digits, then ']', e.g. [s:12]. EmojiManager resolves the
     * matched text to a drawable resource.
     */
    public static final String EMOJI_REGEX = "\\[s:[0-9]+\\]";
    /**
     * A topic is '#', at least one non-'#' character, then '#'. For example '#a#b#' yields the
     * single topic '#a#', because the remaining 'b#' has no opening mark.
     */
    private static final String TOPIC_REGEX = "#[^#]+#";
    /**
     * Eleven consecutive digits match anywhere in the text. The other forms (7–8 digits, area code
     * with a dash, optional extension) sit between ^ and $, and without a MULTILINE flag they
     * match only when that form is the whole input.
     */
    private static final String PHONE_REGEX = "((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)";
    /**
     * At tag: '[qf_at=', digits, ']', then the shortest run of characters up to the first
     * '[/qf_at]'. Because '.' does not cross a line break, a tag split over two lines does not
     * match.
     */
    private static final String AT_REGEX = "\\[qf_at=[0-9]+\\].*?\\[\\/qf_at\\]";
    private static final String CODE_PREFIX_REGEX = ".*:```";
    private static final String REPLY_PREFIX_REGEX = ".*回复~`~";
    private static final String COLON_SEPARATOR_REGEX = ".*:~`~";
    /**
     * Groups: 1 is a greedy prefix up to the last '回复~`~' on the line, 2 is a greedy prefix up to
     * the last ':~`~', 3 a topic, 4 an emoji and 5 an at tag. setToReplyText relies on these
     * numbers.
     */
    private static final String REPLY_REGEX = "(.*回复~`~)|(.*:~`~)|(#[^#]+#)|(\\[s:[0-9]+\\])|(\\[qf_at=[0-9]+\\].*?\\[\\/qf_at\\])";
    /**
     * Groups: 1 topic, 2 emoji.
     */
    private static final String TOPIC_EMOJI_REGEX = "(#[^#]+#)|(\\[s:[0-9]+\\])";
    /**
     * The regex text of the platform's web URL pattern, taken as a string so it can be embedded in
     * the combined patterns below.
     */
    private static final String WEB_URL_REGEX = Patterns.WEB_URL.toString();
    /**
     * Links in the app's own scheme: AppConfig.appName, then '://', then a letter, then any run of
     * non-whitespace characters.
     */
    private static final String SCHEME_URL_REGEX = AppConfig.appName + "://[a-zA-Z][^\\s]*";
    /**
     * Suffixes that isDomainUrl tests with a plain endsWith on the whole string, without a leading
     * dot.
     */
    private static final String[] DOMAIN_SUFFIXES = {"com", "cn", "org", "net", "edu",
            "gov", "mil", "biz", "info", "name", "museum", "us", "uk"};
    /**
     * Groups: 1 topic, 2 emoji, 3 phone. PHONE_REGEX adds eleven groups of its own (4 to 14, where
     * 4 covers the same text as 3), and the URL wrapper comes after them. Helpers are called with
     * these fixed numbers, so inserting a group before the phone part shifts every index used
     * below.
     */
    private static final String TOPIC_EMOJI_WEB_REGEX = "(#[^#]+#)|(\\[s:[0-9]+\\])|(" + PHONE_REGEX + ")" + "|(" + WEB_URL_REGEX + ")";
    /**
     * Groups: 1 topic, 2 emoji, 3 at tag, 4 phone, then the phone pattern's inner groups and the
     * URL.
     */
    private static final String AT_TOPIC_WEB_REGEX = "(#[^#]+#)|(\\[s:[0-9]+\\])|(" + AT_REGEX + ")" + "|(" + PHONE_REGEX + ")" + "|(" + WEB_URL_REGEX + ")";
    /**
     * Groups: 1 emoji, 2 at tag, 3 phone, then the phone pattern's inner groups and the URL.
     */
    private static final String AT_WEB_REGEX = "(\\[s:[0-9]+\\])|(" + AT_REGEX + ")" + "|(" + PHONE_REGEX + ")" + "|(" + WEB_URL_REGEX + ")";
    /**
     * Groups: 1 app-scheme link, 2 phone, then the phone pattern's inner groups and the URL.
     */
    private static final String SCHEME_AT_WEB_REGEX = "(" + SCHEME_URL_REGEX + ")" + "|(" + PHONE_REGEX + ")" + "|(" + WEB_URL_REGEX + ")";
    private static final Pattern TOPIC_EMOJI_WEB_PATTERN = Pattern.compile(TOPIC_EMOJI_WEB_REGEX);
    private static final Pattern AT_TOPIC_WEB_PATTERN = Pattern.compile(AT_TOPIC_WEB_REGEX);
    private static final Pattern REPLY_PATTERN = Pattern.compile(REPLY_REGEX);
    private static final Pattern AT_WEB_PATTERN = Pattern.compile(AT_WEB_REGEX);
    private static final Pattern TOPIC_EMOJI_PATTERN = Pattern.compile(TOPIC_EMOJI_REGEX);
    private static final Pattern TOPIC_PATTERN = Pattern.compile(TOPIC_REGEX);
    private static final Pattern SCHEME_AT_WEB_PATTERN = Pattern.compile(SCHEME_AT_WEB_REGEX);
    private static final Pattern EMOJI_PATTERN = Pattern.compile(EMOJI_REGEX);
    /**
     * Compiled from AT_REGEX on first use by replaceAtTags, parseAtTargets or getAtUids, and
     * reused by all three after that.
     */
    private static Pattern AT_TAG_PATTERN = null;
    /**
     * The dialog created by the most recent phone-span click. It is replaced on each such click
     * and returned by getPhoneDialog.
     */
    private static IdentifyPhoneDialog helper;

    /**
     * Adds phone and URL links to an existing builder in place and returns that same instance.
     * Phone spans use group 4, the phone pattern's own outer group. Topics and emoji matched by
     * this pattern get no span here.
     */
    public static SpannableStringBuilder setPhoneAndUrlSpans(Context mContext, TextView tv, SpannableStringBuilder text) {
        Matcher webMatcher = TOPIC_EMOJI_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            // The first find only decides whether the touch listener is needed. Without this
            // reset, the loop would begin after the first match and leave that match unstyled.
            webMatcher.reset();
        }
        // Only one alternative's group is set per match. Helpers whose group is null, or whose
        // prefix and suffix tests fail on the whole match, add nothing.
        while (webMatcher.find()) {
            linkifyAtSpan(mContext, text, webMatcher, 4);
            linkifyUrlSpans(mContext, text, webMatcher);
        }
        return text;
    }

    /**
     * Same flow as setPhoneAndUrlSpans, for app-scheme links, phone numbers and web URLs. color is
     * the colour resource for all three link kinds; 0 gives ContextLinkSpan's default colour.
     */
    public static SpannableStringBuilder setSchemePhoneAndUrlSpans(Context mContext, TextView tv, SpannableStringBuilder text, int color) {
        Matcher webMatcher = SCHEME_AT_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        while (webMatcher.find()) {
            linkifySchemeSpan(mContext, text, webMatcher, color);
            linkifyHelperSpan(mContext, text, webMatcher, 2, color);
            linkifyUrlSpansAt(mContext, text, webMatcher, color);
        }
        return text;
    }

    /**
     * With no topic list, a tap on a topic finds neither a direct link nor an id, so it does
     * nothing.
     */
    public static SpannableStringBuilder getTopicContent(Context context, TextView tv, String content) {
        return getTopicContentWithList(context, true, tv, content, null);
    }

    /**
     * type 1 builds the starting text through SpanUtils2.buildTagText with tagColor and sets the
     * touch listener at once. Any other type starts from content plus a trailing space.
     */
    public static SpannableStringBuilder getTopicContentWithTag(Context context, TextView tv, String content, List<TopicEntity.DataEntity> topics, int type, int tagColor) {
        return buildTopicContent(context, true, tv, content, topics, type, tagColor);
    }

    /**
     * Styles content like buildColorNameContentBold. type 1 chooses SpanUtils2.buildTagText, with
     * emojiSize as its third argument, and only that path installs the touch listener.
     * hotUserBlackN is the colour resource for topic, phone and URL links, and for clickable at
     * spans.
     */
    public static SpannableStringBuilder getBoldTopicContentWithTag(Context c, TextView tv, String content, boolean jumpToTopicDetail, List<TopicEntity.DataEntity> list, int type, int emojiSize, int textColor, boolean isDesc, int hotUserBlackN, boolean bold) {
        SpannableStringBuilder text;
        if (type == 1) {
            text = SpanUtils2.buildTagText(content, textColor, emojiSize);
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
        } else {
            text = new SpannableStringBuilder(content + " ");
        }
        Matcher webMatcher = AT_TOPIC_WEB_PATTERN.matcher(text);
        // At tags are only collected during the scan. Replacing them inside the loop would change
        // the text the matcher is still reading.
        List<ATEntity> at = new ArrayList<>();
        while (webMatcher.find()) {
            // The view's text size in pixels doubles as the emoji size, so emoji scale with the
            // font.
            linkifyTopicBoldSpan(c, text, webMatcher, 1, jumpToTopicDetail, list, hotUserBlackN, bold, (int) tv.getTextSize());
            setEmojiSpan(c, text, webMatcher, 2, (int) tv.getTextSize());
            ATEntity entity = parseAtEntity(webMatcher, 3);
            if (entity != null) {
                at.add(entity);
            }
            linkifyHelperSpan(c, text, webMatcher, 4, hotUserBlackN);
            linkifyUrlSpansAt(c, text, webMatcher, hotUserBlackN);
        }
        // bold is passed as true, so every at tag gets at least a colour. isDesc chooses between a
        // clickable user link and a plain colour.
        return applyAtSpans(c, text, at, isDesc, true, hotUserBlackN);
    }


    /**
     * type 0 with tagColor 0: content plus a trailing space, with default link colours.
     */
    public static SpannableStringBuilder getTopicContentWithList(Context context, boolean jumpToTopicDetail, TextView tv, String content, List<TopicEntity.DataEntity> topics) {
        return buildTopicContent(context, jumpToTopicDetail, tv, content, topics, 0, 0);
    }

    /**
     * Styles topics, emoji, phone numbers and URLs. This pattern has no at-tag group, so at tags
     * are left as written.
     */
    public static SpannableStringBuilder buildTopicContent(Context c, boolean jumpToTopicDetail, TextView tv, String content, List<TopicEntity.DataEntity> topics, int type, int tagColor) {
        SpannableStringBuilder text;
        if (type == 1) {
            text = SpanUtils2.buildTagText(content, tagColor, 0);
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
        } else {
            text = new SpannableStringBuilder(content + " ");
        }
        Matcher webMatcher = TOPIC_EMOJI_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        while (webMatcher.find()) {
            // Topic spans are clickable only when jumpToTopicDetail is true. The text size in
            // pixels is reused as the emoji size.
            linkifyTopicSpan(c, text, webMatcher, 1, jumpToTopicDetail, topics, (int) tv.getTextSize());
            setEmojiSpan(c, text, webMatcher, 2, (int) tv.getTextSize());
            // Group 3 is the phone alternative. linkifyAtSpan gives it a span that opens the phone
            // dialog with the matched digits.
            linkifyAtSpan(c, text, webMatcher, 3);
            linkifyUrlSpans(c, text, webMatcher);
        }
        return text;
    }

    // colorNameString 为实际显示的内容，content 未使用
    public static SpannableStringBuilder getColorNameContent(Context c, TextView tv, String content, String colorNameString, boolean jumpToTopicDetail, List<TopicEntity.DataEntity> list, int colorNameSize, int colorNameTextColor, int type, boolean isDesc, int userBlackN) {
        return buildColorNameContent(c, jumpToTopicDetail, tv, content, colorNameString, list, colorNameSize, type, colorNameTextColor, isDesc, userBlackN);
    }

    public static SpannableStringBuilder getColorNameContentBold(Context c, TextView tv, String content, String colorNameString, boolean jumpToTopicDetail, List<TopicEntity.DataEntity> list, int colorNameSize, int colorNameTextColor, int type, boolean isDesc, int userBlackN, boolean bold) {
        return buildColorNameContentBold(c, jumpToTopicDetail, tv, content, colorNameString, list, colorNameSize, type, colorNameTextColor, isDesc, userBlackN, bold);
    }

    /**
     * Passes type 0 and link colour 0, so links use the default colour and the buildTagText path
     * (colorNameSize 1) receives type 0.
     */
    public static SpannableStringBuilder getColorNameContentPlain(Context c, TextView tv, String content, String colorNameString, boolean jumpToTopicDetail, List<TopicEntity.DataEntity> list, int colorNameSize, int colorNameTextColor, boolean isDesc) {
        return buildColorNameContent(c, jumpToTopicDetail, tv, content, colorNameString, list, colorNameSize, 0, colorNameTextColor, isDesc, 0);
    }

    // 话题、表情、@、电话和链接，userBlackN 为链接颜色资源
    private static SpannableStringBuilder buildColorNameContent(Context c, boolean jumpToTopicDetail, TextView tv, String content, String colorNameString, List<TopicEntity.DataEntity> list, int colorNameSize, int type, int colorNameTextColor, boolean isDesc, int userBlackN) {
        SpannableStringBuilder text;
        // colorNameSize selects the coloured prefix path when it equals 1.
        if (colorNameSize == 1) {
            text = SpanUtils2.buildTagText(colorNameString, colorNameTextColor, type);
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
        } else {
            text = new SpannableStringBuilder(colorNameString + " ");
        }
        Matcher webMatcher = AT_TOPIC_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        List<ATEntity> at = new ArrayList<>();
        while (webMatcher.find()) {
            // Topics become links only when jumpToTopicDetail is true; otherwise they get a fixed
            // colour resource.
            linkifyTopicSpanAt(c, text, webMatcher, 1, jumpToTopicDetail, list, userBlackN, (int) tv.getTextSize());
            setEmojiSpan(c, text, webMatcher, 2, (int) tv.getTextSize());
            ATEntity entity = parseAtEntity(webMatcher, 3);
            if (entity != null) {
                at.add(entity);
            }
            linkifyHelperSpan(c, text, webMatcher, 4, userBlackN);
            linkifyUrlSpansAt(c, text, webMatcher, userBlackN);
        }
        return applyAtSpans(c, text, at, isDesc, true, userBlackN);
    }

    // 同上，话题可加粗
    private static SpannableStringBuilder buildColorNameContentBold(Context c, boolean jumpToTopicDetail, TextView tv, String content, String colorNameString, List<TopicEntity.DataEntity> list, int colorNameSize, int type, int colorNameTextColor, boolean isDesc, int userBlackN, boolean bold) {
        SpannableStringBuilder text;
        if (colorNameSize == 1) {
            text = SpanUtils2.buildTagText(colorNameString, colorNameTextColor, type);
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
        } else {
            text = new SpannableStringBuilder(colorNameString + " ");
        }
        Matcher webMatcher = AT_TOPIC_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        List<ATEntity> at = new ArrayList<>();
        while (webMatcher.find()) {
            linkifyTopicBoldSpan(c, text, webMatcher, 1, jumpToTopicDetail, list, userBlackN, bold, (int) tv.getTextSize());
            setEmojiSpan(c, text, webMatcher, 2, (int) tv.getTextSize());
            ATEntity entity = parseAtEntity(webMatcher, 3);
            if (entity != null) {
                at.add(entity);
            }
            linkifyHelperSpan(c, text, webMatcher, 4, userBlackN);
            linkifyUrlSpansAt(c, text, webMatcher, userBlackN);
        }
        return applyAtSpans(c, text, at, isDesc, true, userBlackN);
    }

    /**
     * Styles only topics and emoji. Topics are always clickable but have no list to resolve
     * against, and no touch listener is installed here.
     */
    public static SpannableStringBuilder getTopicEmojiContent(Context c, TextView tv, String content) {
        SpannableStringBuilder text = new SpannableStringBuilder(content + " ");
        Matcher webMatcher = TOPIC_EMOJI_PATTERN.matcher(text);
        while (webMatcher.find()) {
            linkifyTopicSpan(c, text, webMatcher, 1, true, null, (int) tv.getTextSize());
            setEmojiSpan(c, text, webMatcher, 2, (int) tv.getTextSize());
        }
        return text;
    }

    /**
     * With a non-empty colorName, the text becomes '回复 ' + colorName + ': ' + content and the name
     * is coloured. For example, colorName 'Tom' colours offsets 3 to 6. Emoji, phone numbers, URLs
     * and at tags in the text are then styled.
     */
    public static SpannableStringBuilder getReplyContent(Context c, TextView tv, String colorName, String content, boolean isDesc, boolean bold) {
        int colorNameStart = 0;
        int colorNameEnd = 0;
        if (!TextUtils.isEmpty(colorName)) {
            // '回复 ' is three characters (two plus a space), so the name starts at offset 3.
            colorNameStart = "回复 ".length();
            colorNameEnd = colorNameStart + colorName.length();
            content = "回复" + " " + colorName + ": " + content;
        }
        //这里是为了拼表情必加的
        SpannableStringBuilder text = new SpannableStringBuilder(content + " ");
        Matcher webMatcher = AT_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        List<ATEntity> at = new ArrayList<>();
        // colorNameStart stays 0 when colorName is empty, which skips the name colour.
        if (colorNameStart > 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#4B8DFF")), colorNameStart, colorNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (webMatcher.find()) {
            setEmojiSpan(c, text, webMatcher, 1, (int) tv.getTextSize());
            ATEntity entity = parseAtEntity(webMatcher, 2);
            if (entity != null) {
                at.add(entity);
            }
            linkifyAtSpan(c, text, webMatcher, 3);
            linkifyUrlSpans(c, text, webMatcher);
        }
        // The return value is not needed, because applyAtSpansDefault edits text in place.
        applyAtSpansDefault(c, text, at, isDesc, bold);
        return text;
    }

    /**
     * Puts name, and ' 回复 ' + replyName when one is given, before ': ' and content, and colours
     * the names. The rest is styled like getReplyContent. name must be non-null, since its length
     * is read first.
     */
    public static SpannableStringBuilder getCommentContent(Context c, TextView tv, String name, String replyName, String content, boolean isDesc, boolean bold) {
        int nameStart = name.length();
        int replyNameStart = 0;
        int replyNameEnd = 0;
        if (!TextUtils.isEmpty(replyName)) {
            // ' 回复 ' is four characters. With name 'Ann' and replyName 'Bob', the text is 'Ann 回复
            // Bob: …': the name colour covers 0 to 3 and the reply-name colour covers 7 to 10.
            replyNameStart = nameStart + " 回复 ".length();
            replyNameEnd = replyNameStart + replyName.length();
            content = name + " " + "回复" + " " + replyName + ": " + content;
        } else {
            content = name + ": " + content;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(content + " ");
        Matcher webMatcher = AT_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        List<ATEntity> at = new ArrayList<>();
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#4B8DFF")), 0, nameStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (replyNameStart > 0) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#4B8DFF")), replyNameStart, replyNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (webMatcher.find()) {
            setEmojiSpan(c, text, webMatcher, 1, (int) tv.getTextSize());
            ATEntity entity = parseAtEntity(webMatcher, 2);
            if (entity != null) {
                at.add(entity);
            }
            linkifyAtSpan(c, text, webMatcher, 3);
            linkifyUrlSpans(c, text, webMatcher);
        }
        applyAtSpansDefault(c, text, at, isDesc, bold);
        return text;
    }

    /**
     * An empty url, or one Router cannot turn into an intent, is ignored. FLAG_ACTIVITY_NEW_TASK
     * is added because starting an activity from a non-Activity context requires it.
     */
    public static void openUrl(final Context context, final String url) {
        if (StringUtils2.isEmpty(url)) {
            return;
        }
        Intent intent = Router.buildIntent(context, url);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    //是否在域名List里
    private static boolean isDomainUrl(String url) {
        boolean isURL = false;
        for (int i = 0; i < DOMAIN_SUFFIXES.length; i++) {
            if (url.endsWith(DOMAIN_SUFFIXES[i])) {
                isURL = true;
            }
        }
        return isURL;
    }

    /**
     * Input that StringUtils2.isEmpty accepts returns null rather than a string. Otherwise every
     * emoji code is deleted, e.g. 'hi[s:3]!' becomes 'hi!'.
     */
    public static String removeEmoji(String content) {
        if (StringUtils2.isEmpty(content)) {
            return null;
        } else {
            return content.replaceAll("\\[s:[0-9]+\\]", "");
        }
    }

    public static String replaceAtTags(String text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder atText = new SpannableStringBuilder(text + " ");
            if (AT_TAG_PATTERN == null) {
                AT_TAG_PATTERN = Pattern.compile(AT_REGEX);
            }
            Matcher matcher = AT_TAG_PATTERN.matcher(atText);
            while (matcher.find()) {
                String tag = matcher.group();
                if (tag != null) {
                    // Stripping the opening tag, with any digits, and then the closing tag leaves
                    // just the name.
                    String name = tag.replaceFirst("\\[qf_at=([0-9]+)\\]", "")
                            .replaceFirst("\\[/qf_at\\]", "");
                    // String.replace swaps every copy of the tag at once, so when the same tag is
                    // matched again later there is nothing left to replace.
                    text = text.replace(tag, "@" + name + " ");
                }
            }
        }
        return text;
    }

    public static List<AtTarget> parseAtTargets(String text) {
        List<AtTarget> list = new ArrayList<>();
        SpannableStringBuilder atText = new SpannableStringBuilder(text + " ");
        if (AT_TAG_PATTERN == null) {
            AT_TAG_PATTERN = Pattern.compile(AT_REGEX);
        }
        Matcher matcher = AT_TAG_PATTERN.matcher(atText);
        while (matcher.find()) {
            String tag = matcher.group();
            if (tag != null) {
                String name = tag.replaceFirst("\\[qf_at=([0-9]+)\\]", "")
                        .replaceFirst("\\[/qf_at\\]", "");
                // Removing '[qf_at=' and then ']' + name + '[/qf_at]' leaves only the digits, e.g.
                // '12'.
                String UidString = tag.replaceFirst("\\[qf_at=", "")
                        .replaceFirst("\\]" + Pattern.quote(name) + "\\[/qf_at\\]", "");
                AtTarget atTarget = new AtTarget();
                atTarget.setText("@" + name + " ");
                // The name is quoted, so regex metacharacters in it are matched literally by the
                // second replaceFirst.
                atTarget.setUid(Integer.valueOf(UidString));
                list.add(atTarget);
            }
        }
        return list;
    }

    /**
     * Colour 0 makes clickable at spans fall back to ContextLinkSpan's default colour.
     */
    private static SpannableStringBuilder applyAtSpansDefault(final Context c, SpannableStringBuilder content, final List<ATEntity> list, boolean isDesc, boolean bold) {
        return applyAtSpans(c, content, list, isDesc, bold, 0);
    }

    /**
     * Replaces each collected tag in content with '@' + name + ' ' and styles the new text
     * according to the flags. bold with isDesc gives a clickable span in color that opens the user
     * page; bold alone gives a fixed colour; neither leaves the text plain. A null or empty list
     * returns content untouched; otherwise content is edited in place and also returned.
     */
    private static SpannableStringBuilder applyAtSpans(final Context c, SpannableStringBuilder content, final List<ATEntity> atList, boolean isDesc, boolean bold, int color) {
        if (null == atList || atList.isEmpty()) {
            return content;
        }
        //倒序替换
        for (int i = atList.size() - 1; i >= 0; i--) {
            final ATEntity entity = atList.get(i);
            String s = "@" + entity.getUseName() + " ";
            // The tag's full length is removed. For example '[qf_at=12]Ann[/qf_at]' (21
            // characters) becomes '@Ann ' (5 characters), shortening the text by 16; spans already
            // set after it move with the text.
            content.replace(entity.getStartIndex(), entity.getStartIndex() + entity.getQf_String().length(), s);
            if (bold && isDesc) {
                content.setSpan(new ContextLinkSpan(c, color) {
                    @Override
                    public void onClick(View view) {
                        String qf_String = entity.getQf_String();
                        String useName = entity.getUseName();
                        // The uid is recovered from the stored tag text at click time by stripping
                        // '[qf_at=' and then ']' + name + '[/qf_at]'.
                        String uid = qf_String.replace("[qf_at=", "").replace("]" + useName + "[/qf_at]", "");
                        Router.createBuilder("user/").withParam("uid", uid).go(c);
                    }
                }, entity.getStartIndex(), entity.getStartIndex() + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (bold) {
                //blue_3d8ec1
                content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(c, R.color.blue_3d8ec1)), entity.getStartIndex(), entity.getStartIndex() + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return content;
    }

    /**
     * Shows colorName + ':' as a user link, followed by content styled through getAtContent. The
     * link span covers the name and the colon, and its uid is the type argument.
     */
    public static void setUserContent(final Context c, TextView tv, String colorName, String content, int type, boolean bold) {
        String cname = colorName + ":";
        SpannableStringBuilder name = new SpannableStringBuilder(cname);
        name.setSpan(new UserLinkSpan(type, c), 0, colorName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.append(getAtContent(c, tv, content, bold, true));
        tv.setText(name);
        tv.setOnTouchListener(new SpanTouchListener());
    }

    /**
     * @param c            context
     * @param tv           textView
     * @param fromUserName 谁
     * @param toUserName   回复谁
     * @param content      回复体
     * @param fromUserId   谁的uid
     * @param toUserId     回复谁的uid
     */
    public static void setReplyContent(final Context c, TextView tv, String fromUserName, String toUserName, String content, int fromUserId, int toUserId, boolean bold) {
        // Builds fromUserName + '回复' + toUserName + ':' with one user link per name. For example,
        // 'A' and 'B' give 'A回复B:' with links over 0–1 and 3–4; the '回复' between them stays plain.
        String cname = fromUserName + "回复" + toUserName + ":";
        SpannableStringBuilder name = new SpannableStringBuilder(cname);
        name.setSpan(new UserLinkSpan(fromUserId, c), 0, fromUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setSpan(new UserLinkSpan(toUserId, c), fromUserName.length() + "回复".length(), fromUserName.length() + "回复".length() + toUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.append(getAtContent(c, tv, content, bold, true));
        tv.setText(name);
        tv.setOnTouchListener(new SpanTouchListener());
    }


    /**
     * Returns null until the first phone-span click has stored a dialog.
     */
    public static IdentifyPhoneDialog getPhoneDialog() {

        return helper;
    }

    public static IdentifyPhoneDialog setPhoneDialog(IdentifyPhoneDialog helper) {
        RichTextUtils.helper = helper;
        return helper;
    }

    /**
     * Does nothing when the group did not take part in this match, when EmojiManager has no emoji
     * for the code, or when its bitmap cannot be decoded. The span covers the whole code, e.g. the
     * 6 characters of '[s:12]', so the drawable is shown in their place.
     */
    private static void setEmojiSpan(Context c, SpannableStringBuilder text, Matcher webMatcher, int group, int emojiSize) {
        String emoji = webMatcher.group(group);
        if (emoji != null) {
            int start = webMatcher.start(group);
            Emojicon emojicon = EmojiManager.findEmoji(emoji);
            if (emojicon != null) {
                EmojiDrawableSpan emojiSpan = getEmojiSpan(emojicon.getResId(), emojiSize);
                if (emojiSpan != null) {
                    text.setSpan(emojiSpan,
                            start, start + emoji.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Adds only URL links, through linkifyUrlSpansAt with colour 0, the default link colour.
     */
    private static void linkifyEmojiSpans(Context c, Spannable spannable,
                                          Matcher webMatcher) {
        //color 0为默认
        linkifyUrlSpansAt(c, spannable, webMatcher, 0);
    }

    private static void linkifyUrlSpansAt(final Context c, Spannable spannable,
                                          Matcher webMatcher, int color) {
        if (webMatcher.group().startsWith("http")
                || webMatcher.group().startsWith("ftp")
                || webMatcher.group().startsWith("https")
        ) {
            final int start = webMatcher.start();
            final String url = webMatcher.group();
            spannable
                    .setSpan(new ContextLinkSpan(c, color) {
                        @Override
                        public void onClick(View v) {
                            // A non-null view tag swallows one click: the tag is cleared and
                            // nothing opens. The other link spans in this class follow the same
                            // rule.
                            if (v.getTag() != null) {
                                v.setTag(null);
                                return;
                            }
                            openUrl(c, url);
                        }
                    }, start, start + url.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (webMatcher.group().startsWith("www")) {
            final int start = webMatcher.start();
            final String url = webMatcher.group();
            spannable
                    .setSpan(new ContextLinkSpan(c, color) {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null) {
                                v.setTag(null);
                                return;
                            }
                            openUrl(c, "http://" + url);
                        }
                    }, start, start + url.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!webMatcher.group().startsWith("www")
                && isDomainUrl(webMatcher.group())) {
            final int start = webMatcher.start();
            final String url = webMatcher.group();
            spannable
                    .setSpan(new ContextLinkSpan(c, color) {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null) {
                                v.setTag(null);
                                return;
                            }
                            openUrl(c, "http://www." + url);
                        }
                    }, start, start + url.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Same three URL cases as linkifyUrlSpansAt, but drawn in ContextLinkSpan's default colour.
     */
    private static void linkifyUrlSpans(final Context c,
                                        SpannableStringBuilder spannable, Matcher webMatcher) {
        if (webMatcher.group().startsWith("http")
                || webMatcher.group().startsWith("ftp")
                || webMatcher.group().startsWith("https")
        ) {
            final int start = webMatcher.start();
            final String url = webMatcher.group();
            spannable
                    .setSpan(new ContextLinkSpan(c) {
                                 @Override
                                 public void onClick(View v) {
                                     if (v.getTag() != null) {
                                         v.setTag(null);
                                         return;
                                     }
                                     openUrl(c, url);
                                 }
                             }, start, start + url.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (webMatcher.group().startsWith("www")) {
            final int start = webMatcher.start();
            final String url = webMatcher.group();
            spannable
                    .setSpan(new ContextLinkSpan(c) {
                                 @Override
                                 public void onClick(View v) {
                                     if (v.getTag() != null) {
                                         v.setTag(null);
                                         return;
                                     }
                                     openUrl(c, "http://" + url);
                                 }
                             }, start, start + url.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!webMatcher.group().startsWith("www")
                && isDomainUrl(webMatcher.group())) {
            final int start = webMatcher.start();
            final String url = webMatcher.group();
            spannable
                    .setSpan(new ContextLinkSpan(c) {
                                 @Override
                                 public void onClick(View v) {
                                     if (v.getTag() != null) {
                                         v.setTag(null);
                                         return;
                                     }
                                     openUrl(c, "http://www." + url);
                                 }
                             }, start, start + url.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Delegates to linkifyHelperSpan with colour 0. Every caller in this class passes a phone
     * group, so the span opens the phone dialog.
     */
    private static void linkifyAtSpan(final Context c,
                                      SpannableStringBuilder spannable, Matcher webMatcher, int group) {
        linkifyHelperSpan(c, spannable, webMatcher, group, 0);
    }

    /**
     * When the group matched, makes its text clickable in color. A click stores a new
     * IdentifyPhoneDialog in the static field and calls showPhone with the matched text.
     */
    private static void linkifyHelperSpan(final Context c, SpannableStringBuilder spannable, Matcher webMatcher, int group, int color) {
        final String name = webMatcher.group(group);
        if (name != null) {
            final int start = webMatcher.start(group);
            spannable
                    .setSpan(new ContextLinkSpan(c, color) {
                                 @Override
                                 public void onClick(View v) {
                                     if (v.getTag() != null) {
                                         v.setTag(null);
                                         return;
                                     }
                                     setPhoneDialog(new IdentifyPhoneDialog(c));
                                     getPhoneDialog().showPhone(name);
                                 }
                             }, start, start + name.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Only a whole match that starts with the app scheme prefix gets a span. A click hands the
     * full link to Router.openUrl with false as the third argument.
     */
    private static void linkifySchemeSpan(final Context c, Spannable spannable,
                                          Matcher webMatcher, int color) {
        if (webMatcher.group().startsWith(AppConfig.appName + "://")) {
            final int start = webMatcher.start();
            final String url = webMatcher.group();
            spannable
                    .setSpan(new ContextLinkSpan(c, color) {

                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null) {
                                v.setTag(null);
                                return;
                            }
                            Router.openUrl(c, url, false);
                        }
                    }, start, start + url.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Colour 0 draws clickable topics in the default link colour.
     */
    private static void linkifyTopicSpan(final Context c, SpannableStringBuilder text, Matcher webMatcher, int group, boolean jumpToTopicDetail, @Nullable List<TopicEntity.DataEntity> list, int emojiSize) {

        linkifyTopicSpanAt(c, text, webMatcher, group, jumpToTopicDetail, list, 0, emojiSize);
    }

    /**
     * When jumpToTopicDetail is true, the topic becomes a link. On click it searches list for an
     * entry whose '#' + name + '#' equals the matched text. A non-empty direct link wins;
     * otherwise a non-zero id opens the 'sidetag/' route; with no matching entry nothing happens.
     * When jumpToTopicDetail is false, the topic only gets a fixed colour. Any exception is
     * printed and swallowed, and spans set so far stay in place.
     */
    private static void linkifyTopicSpanAt(final Context c, SpannableStringBuilder text, Matcher webMatcher, int group, final boolean jumpToTopicDetail, @Nullable final List<TopicEntity.DataEntity> list, int color, int emojiSize) {

        try {
            final String topicText = webMatcher.group(group);
            if (topicText != null) {
                int start = webMatcher.start(group);
                if (jumpToTopicDetail) {
                    text.setSpan(new ContextLinkSpan(c, color) {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null) {
                                v.setTag(null);
                                return;
                            }
                            int topicId = 0;
                            String direct = null;
                            if (null != list) {
                                // The first matching entry wins, so duplicate names resolve to the
                                // earliest one in list.
                                for (int i = 0; i < list.size(); i++) {
                                    if (("#" + list.get(i).getName() + "#").equals(topicText)) {
                                        topicId = list.get(i).getId();
                                        direct = list.get(i).getDirect();
                                        break;
                                    }
                                }
                            }

                            if (!StringUtils2.isEmpty(direct)) {
                                Router.openUrl(c, direct, false);
                            } else if (topicId != 0) {
                                Logger.debug("topicId:" + topicId);
                                Router.createBuilder("sidetag/").withParam("tag_id", "" + topicId).go(c);
                            }
                        }
                    }, start,
                            start + topicText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(c,
                                    R.color.blue_3d8ec1)), start,
                            start + topicText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The combined pattern consumes a whole topic, so emoji codes inside '#…#' never
                // reach the emoji group. Rescanning the entire text gives them spans, along with
                // codes outside topics that the main loop also handles.
                Matcher webMatcher2 = EMOJI_PATTERN.matcher(text);
                while (webMatcher2.find()) {
                    setEmojiSpan(c, text, webMatcher2, 0, emojiSize);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param isbold 是否加粗
     */
    private static void linkifyTopicBoldSpan(final Context c, SpannableStringBuilder text, Matcher webMatcher, int group, final boolean jumpToTopicDetail, @Nullable final List<TopicEntity.DataEntity> list, int color, boolean isbold, int emojiSize) {

        // Same lookup, navigation and colouring as linkifyTopicSpanAt, plus a bold style over the
        // topic when isbold is true.
        try {
            final String topicText = webMatcher.group(group);
            if (topicText != null) {
                int start = webMatcher.start(group);
                if (jumpToTopicDetail) {
                    text.setSpan(new ContextLinkSpan(c, color) {
                        @Override
                        public void onClick(View v) {
                            if (v.getTag() != null) {
                                v.setTag(null);
                                return;
                            }
                            int topicId = 0;
                            String direct = null;
                            if (null != list) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (("#" + list.get(i).getName() + "#").equals(topicText)) {
                                        topicId = list.get(i).getId();
                                        direct = list.get(i).getDirect();
                                        break;
                                    }
                                }
                            }

                            if (!StringUtils2.isEmpty(direct)) {
                                Router.openUrl(c, direct, false);
                            } else if (topicId != 0) {
                                Router.createBuilder("sidetag/").withParam("tag_id", "" + topicId).go(c);
                            }
                        }
                    }, start,
                            start + topicText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(c,
                                    R.color.blue_3d8ec1)), start,
                            start + topicText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (isbold) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start,
                            start + topicText.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                Matcher webMatcher2 = EMOJI_PATTERN.matcher(text);
                while (webMatcher2.find()) {
                    setEmojiSpan(c, text, webMatcher2, 0, emojiSize);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the at group did not match. The start comes from the whole match, which
     * equals the group start because the group is a whole alternative. The name is the tag with
     * its opening and closing markup removed.
     */
    private static ATEntity parseAtEntity(Matcher webMatcher, int group) {
        String atText = webMatcher.group(group);
        if (atText != null) {
            int start = webMatcher.start();
            String useName = atText.replaceFirst("\\[qf_at=([0-9]+)\\]", "")
                    .replaceFirst("\\[/qf_at\\]", "");
            return new ATEntity(start, atText, useName);
        }
        return null;
    }

    /**
     * Compiles regex on every call; an invalid regex throws PatternSyntaxException. Every whole
     * match becomes a link to the same url, opened through Router.openUrl with true as its third
     * argument. text is edited in place and returned.
     */
    public static SpannableStringBuilder setRegexLinkSpans(Context c, TextView tv,
                                                           SpannableStringBuilder text, String regex, final String url, int color) {
        Pattern webPattern;
        webPattern = Pattern.compile(regex);
        Matcher webMatcher = webPattern.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        while (webMatcher.find()) {
            final String atText = webMatcher.group();
            if (atText != null) {
                int start = webMatcher.start();
                text
                        .setSpan(new ContextLinkSpan(c) {

                                     @Override
                                     public void onClick(View v) {
                                         if (v.getTag() != null) {
                                             v.setTag(null);
                                             return;
                                         }
                                         Router.openUrl(c, url, true);
                                     }
                                 }, start, start + atText.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /**
     * Builds colorName + ' ' + content + ' ' and covers only colorName with a RoundBgSpan made
     * from fixed colours and dp sizes.
     */
    public static SpannableStringBuilder getTagContent(Context c, String colorName, String content) {
        SpannableStringBuilder text = new SpannableStringBuilder(colorName + " " + content + " ");
        text.setSpan(new RoundBgSpan(c, Color.parseColor("#FEDD84"), ScreenUtils2.dp2px(c, 2), ScreenUtils2.dp2px(c, 11), colorName, Color.parseColor("#7F571A"), 18f, true), 0, colorName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Takes a colour from the first ' style="…"' attribute, with '#222222' as the default; e.g. '
     * style="color:#7dc587;"' gives '#7dc587'. It removes every such attribute, strips all
     * '<span>' and '</span>' tags, and colours the text that sat inside the first pair. If any
     * step throws, such as a missing tag or an unparseable colour, the content as modified up to
     * that point is used without the colour. Emoji, phone numbers, URLs and at tags are then
     * styled.
     */
    public static SpannableStringBuilder getStyledContent(Context context, TextView tv, String content, boolean bold, boolean isDesc) {
        SpannableStringBuilder text;
        try {
            //style="color:#7dc587;"
            String s = "#222222";
            String regex = " style=\"(.*?)\"";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                s = matcher.group().replace(" style=\"", "").replace("\"", "").replace("color:", "").replace(";", "");
                content = matcher.replaceAll("");
            }
            //添加颜色
            int start = content.indexOf("<span>");
            int end = content.indexOf("</span>");
            content = content.replaceAll("<span>", "").replaceAll("</span>", "");
            text = new SpannableStringBuilder(content + " ");
            // With no '<span>' tag, start is -1 and setSpan throws, which lands in the catch
            // below.
            text.setSpan(new ForegroundColorSpan(Color.parseColor(s)),
                    start,
                    end - "<span>".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception ex) {
            text = new SpannableStringBuilder(content + " ");
            ex.printStackTrace();
        }
        Matcher webMatcher = AT_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        List<ATEntity> at = new ArrayList<>();
        while (webMatcher.find()) {
            setEmojiSpan(context, text, webMatcher, 1, (int) tv.getTextSize());
            ATEntity entity = parseAtEntity(webMatcher, 2);
            if (entity != null) {
                at.add(entity);
            }
            linkifyAtSpan(context, text, webMatcher, 3);
            linkifyUrlSpans(context, text, webMatcher);
        }
        applyAtSpansDefault(context, text, at, bold, isDesc);
        return text;
    }

    /**
     * Decodes resId from the app context's resources and sizes the drawable as a square of imgSize
     * × 1.3125. For example, a 32 px text size gives 42 px. Returns null when decoding fails.
     */
    public static EmojiDrawableSpan getEmojiSpan(int resId, float imgSize) {
        Bitmap bitmap = BitmapFactory.decodeResource(AppContext.getContext().getResources(), resId);
        if (bitmap != null) {
            EmojiDrawableSpan drawableSpan = new EmojiDrawableSpan(
                    AppContext.getContext(), bitmap);
            drawableSpan.getDrawable().setBounds(0, 0,
                    (int) (imgSize * 1.3125f), (int) (imgSize * 1.3125f));
            return drawableSpan;
        }
        return null;
    }

    /**
     * Only emoji (group 2) get spans. Topics, phone numbers and URLs are matched but left plain,
     * and no touch listener is set.
     */
    public static SpannableStringBuilder getEmojiContent(Context mContext, TextView tv,
                                                         String content) {

        SpannableStringBuilder text = new SpannableStringBuilder(content + " ");
        Matcher webMatcher = TOPIC_EMOJI_WEB_PATTERN.matcher(text);
        while (webMatcher.find()) {
            setEmojiSpan(mContext, text, webMatcher, 2, (int) tv.getTextSize());
        }
        return text;
    }

    /***
     * 设置话题标签，话题名带背景色，后接标签
     *
     * @param c       context
     * @param content 内容
     */
    public static SpannableStringBuilder getTopicTagContent(Context c, String content) {
        SpannableStringBuilder text = null;
        try {
            // content must be a tag, four spaces, then a topic name. 'Hot    News' becomes 'News
            // Hot', with the badge over 0–4 and grey 10 dp text over 4–9. Fewer than two parts
            // throws ArrayIndexOutOfBoundsException, which is caught below and returns content
            // unstyled.
            String topic[] = content.split("    ");
            String tag = topic[0];
            String topicName = topic[1];
            String joined = topicName + "  " + tag;

            text = new SpannableStringBuilder(joined);
            text.setSpan(new RoundBgSpan(c, Color.parseColor("#F2F2F2"), ScreenUtils2.dp2px(c, 7), ScreenUtils2.dp2px(c, 9), topicName, Color.parseColor("#222222"), ScreenUtils2.dp2px(c, 6)),
                    0, topicName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            text.setSpan(foregroundColorSpan, topicName.length(), joined.length(), 33);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils2.dp2px(c, 10));
            text.setSpan(absoluteSizeSpan, topicName.length(), joined.length(), 33);
        } catch (Exception e) {
            e.printStackTrace();
            text = new SpannableStringBuilder(content);
        }

        return text;
    }

    /**
     * 设置话题标签自定义样式
     *
     * @param c             context
     * @param platformTag   平台标签
     * @param topicName     话题名称
     * @param reviewContent 标题
     * @param isImage       是否是图片
     * @param remark        图片备注、网络地址
     * @param textView      textview
     */
    public static void setTopicReviewText(final Context c, String platformTag, String topicName, String reviewContent, final boolean isImage, final String remark, String iconStr, TextView textView) {
        // Spans are laid from offset 0 by length, so reviewContent is expected to begin with
        // platformTag and then topicName. reviewTitleCount is its length before remark and iconStr
        // are appended, which marks where remark begins.
        final int reviewTitleCount = reviewContent.length();
        // remark and iconStr are appended only when both are non-null. The image branch later
        // spans the remark characters, so it needs them in the text.
        if (null != remark && null != iconStr) {
            reviewContent = reviewContent + remark + iconStr;
        }
        final SpannableStringBuilder text = new SpannableStringBuilder(reviewContent);
        Matcher webMatcher = TOPIC_EMOJI_WEB_PATTERN.matcher(text);
        //平台标签
        int platformTagCount = 0;
        if (null != platformTag) {
            platformTagCount = platformTag.length();
            text.setSpan(new RoundBgSpan(c, Color.parseColor("#7CAEFE"), ScreenUtils2.dp2px(c, 2), ScreenUtils2.dp2px(c, 10), platformTag, Color.parseColor("#ffffff")),
                    0, platformTagCount,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //话题名称
        int topicNameCount = platformTagCount;
        // Without a topic name, the name range is empty: it starts and ends where the tag ends.
        if (null != topicName) {
            topicNameCount = topicName.length() + platformTagCount;
        }
        //话题名称字体
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#A8C8FA"));
        text.setSpan(foregroundColorSpan, platformTagCount, topicNameCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils2.dp2px(c, 14));
        text.setSpan(absoluteSizeSpan, platformTagCount, topicNameCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //是否加载图片数据
        if (!isImage) {
            //标题字体颜色
            if (platformTagCount == 0 && topicNameCount == 0) {
                // With neither tag nor topic name, the whole title from 0 to reviewTitleCount is
                // coloured and emoji are not converted. Otherwise emoji get 14 dp spans and the
                // title keeps its default colour.
                ForegroundColorSpan fcolorSpan = new ForegroundColorSpan(Color.parseColor("#FBCD91"));
                text.setSpan(fcolorSpan, topicNameCount, reviewTitleCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                while (webMatcher.find()) {
                    setEmojiSpan(c, text, webMatcher, 2, ScreenUtils2.dp2px(c, 14));
                }
            }
            textView.setText(text);
        } else {
            // In the image branch the title is coloured and shown at once. The remark characters
            // stay visible as text until the download succeeds.
            final int finalReviewTitleCount = reviewTitleCount;
            final int textLength = reviewContent.length();
            //标题字体颜色
            ForegroundColorSpan fcolorSpan = new ForegroundColorSpan(Color.parseColor("#FFD743"));
            text.setSpan(fcolorSpan, topicNameCount, finalReviewTitleCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final int finalReviewTitleCount2 = reviewTitleCount;
            textView.setText(text);
            // remark serves both as the download address and as the text the image replaces; the
            // file is saved under DownloadHelper.getCachePath(remark).
            FileDownloader.INSTANCE.download(remark, DownloadHelper.getCachePath(remark), new DownloadListener2() {
                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(@NonNull String path) {
                    try {
                        // The downloaded file replaces the remark characters as an image 16 dp ×
                        // 1.3125 square. For example, platformTag 'P', topicName 'T1',
                        // reviewContent 'PT1Title', remark 'url' and iconStr 'x' give
                        // 'PT1Titleurlx', with the image over 8–11 and the trailing colour and
                        // size over 11–12.
                        ImageSpan imgSpan = new EmojiDrawableSpan(Drawable.createFromPath(path));
                        int imgSize = ScreenUtils2.dp2px(c, 16);
                        imgSpan.getDrawable().setBounds(0, 0,
                                (int) (imgSize * 1.3125f), (int) (imgSize * 1.3125f));
                        text.setSpan(imgSpan, finalReviewTitleCount2, remark.length() + finalReviewTitleCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //图片后文字的字体颜色
                    ForegroundColorSpan fcolorSpan = new ForegroundColorSpan(Color.parseColor("#FFD743"));
                    text.setSpan(fcolorSpan, finalReviewTitleCount2 + remark.length(), textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils2.dp2px(c, 14));
                    text.setSpan(absoluteSizeSpan, finalReviewTitleCount2 + remark.length(), textLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The text is set again so the view shows the spans added after the first
                    // setText.
                    textView.setText(text);
                }

                @Override
                public void onFailure(@NonNull String msg) {

                }
            });
        }
    }

    /**
     * 编辑页面用到话题
     *
     * @param context context
     * @param et      editText
     * @param content 内容
     */
    public static PublishMatchTopicEntity matchTopics(Context context, EditText et, String content) {
        // Builds the editor's styled copy of content, plus a PublishMatchTopicEntity that lists
        // each topic by name (with '#' removed) and its start and end offsets. For example, 'go
        // #ab# now' records 'ab' at 3–7. Unlike the display builders, no space is appended.
        SpannableStringBuilder spannableStringBuilderTimePoint = new SpannableStringBuilder("" + content);
        Matcher webMatcherTimePoint = TOPIC_EMOJI_WEB_PATTERN.matcher(spannableStringBuilderTimePoint);
        if (webMatcherTimePoint.find()) {
            et.setOnTouchListener(new SpanTouchListener());
            webMatcherTimePoint.reset();
        }
        PublishMatchTopicEntity topicEntity = new PublishMatchTopicEntity();
        List<TopicEntity.DataEntity> topics = new ArrayList<>();
        topicEntity.setTopics(topics);

        while (webMatcherTimePoint.find()) {//the content that need to change color
            String String = webMatcherTimePoint.group(1);
            if (String != null) {
                int start = webMatcherTimePoint.start(1);
                Logger.debug("匹配到的话题为:" + String + "start:" + start + "end:" + String.length());
                if (String != null && String.length() > 2 && String.length() < 65) {//过短和过长的话题标签不着色
                    spannableStringBuilderTimePoint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_3d8ec1)), start, start + String.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Every topic is recorded, including ones too long to be coloured.
                TopicEntity.DataEntity dataEntity = new TopicEntity.DataEntity();
                dataEntity.setName(String.replaceAll("#", ""));
                dataEntity.setStartPosition(start);
                dataEntity.setEndPosition(start + String.length());
                topics.add(dataEntity);
                // As in linkifyTopicSpanAt, the whole text is rescanned so emoji inside topics
                // also get spans.
                Matcher webMatcher2 = EMOJI_PATTERN.matcher(spannableStringBuilderTimePoint);//表情
                while (webMatcher2.find()) {
                    setEmojiSpan(context, spannableStringBuilderTimePoint, webMatcher2, 0, (int) et.getTextSize());
                }
            }
            // Emoji outside topics come through group 2; URLs are linked from the whole match.
            setEmojiSpan(context, spannableStringBuilderTimePoint, webMatcherTimePoint, 2, (int) et.getTextSize());//表情
            linkifyUrlSpans(context, spannableStringBuilderTimePoint, webMatcherTimePoint);//url
        }
        topicEntity.setSpannableString(spannableStringBuilderTimePoint);
        return topicEntity;
    }

    /**
     * Expects content shaped like from-name + '回复~`~' + to-name + ':~`~' + body. The two names
     * become user links to fromUserId and toUserId, and topics, emoji, at tags and URLs in the
     * body are styled. The '~`~' separators are removed before the text is set on tv with a
     * trailing space.
     */
    public static void setToReplyText(final Context context, final TextView tv, final int fromUserId, final int toUserId, String colorName, String content, boolean bold) {
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        Matcher m = REPLY_PATTERN.matcher(text);
        Logger.error("getToReplyTextView", "toString==>" + m.toString());
        Logger.error("getToReplyTextView", "groupCount==>" + m.groupCount());

        //only use the Matcher if there is a link somewhere in the String
        if (m.find()) {
            if (tv != null) { // 有超链接 动态设置不支持点击的弊端
                tv.setOnTouchListener(new SpanTouchListener());
                m.reset();
            }
        }
        List<ATEntity> at = new ArrayList<>();
        int indexReply = -1;
        int indexSeparator = -1;
        while (m.find()) {
            // Group 1 is greedy, so with several '回复~`~' markers on one line it runs to the last
            // one. The link covers the match minus the separator and '回复', leaving just the
            // from-name.
            if ((m.group()).endsWith("回复" + REPLY_SEPARATOR)) {
                int start = m.start(1);
                String replyPrefix = m.group();
                // indexReply is the prefix length and is used later as an offset, which holds only
                // when the prefix starts at offset 0.
                indexReply = replyPrefix.length();
                text
                        .setSpan(new UserLinkSpan(fromUserId,
                                        context), start,
                                start + replyPrefix.length() - REPLY_SEPARATOR.length() - "回复".length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if ((m.group()).endsWith(":" + REPLY_SEPARATOR)) {
                int start = m.start(2);
                String separator = m.group();
                // indexSeparator is also a length, later added to indexReply, which holds only
                // when this part directly follows the reply prefix.
                indexSeparator = separator.length();
                text
                        .setSpan(new UserLinkSpan(toUserId, context), start,
                                start + separator.length() - REPLY_SEPARATOR.length() - ":".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // Topics here are clickable but have no list to resolve against.
            linkifyTopicSpan(context, text, m, 3, true, null, (int) tv.getTextSize());
            setEmojiSpan(context, text, m, 4, (int) tv.getTextSize());
            ATEntity entity = parseAtEntity(m, 5);
            if (entity != null) {
                at.add(entity);
            }
            linkifyUrlSpans(context, text, m);
        }
        applyAtSpansDefault(context, text, at, bold, true);
        // When both markers were found, the text is rebuilt in three pieces with each "~`~"
        // separator cut out, so that the spans already set stay attached. Otherwise the separators
        // are stripped as plain characters from the built text, and this drops all spans.
        if (indexReply != -1 && indexSeparator != -1) {
            // For 'A回复~`~B:~`~hi', indexReply is 6 and indexSeparator is 5. The pieces are 0–3
            // 'A回复', 6–8 'B:' and 11 onward 'hi', so the view shows 'A回复B:hi'.
            tv.setText(text.subSequence(0, indexReply - REPLY_SEPARATOR.length()));
            tv.append(text.subSequence(indexReply, indexReply + indexSeparator - REPLY_SEPARATOR.length()));
            tv.append(text.subSequence(indexReply + indexSeparator, text.length()));
        } else {//删除多余的分割符号(动态图片内容)
            String contents = text.toString();
            // Every '~' and '`' is removed, including any that belong to the body.
            contents = contents.replace("~", "");
            contents = contents.replace("`", "");
            tv.setText(contents);
        }
        tv.append(" ");
    }

    /**
     * 获取@的uid
     *
     * @param text 内容
     * @return uid列表
     */
    public static List<String> getAtUids(String text) {
        // Same tag walk as parseAtTargets, but the uid is kept as the digit string. No int parsing
        // happens, so long values come back exactly as written; e.g. '[qf_at=007]Ann[/qf_at]'
        // gives '007'.
        List<String> uids = new ArrayList<>();
        SpannableStringBuilder atText = new SpannableStringBuilder(text + " ");
        if (AT_TAG_PATTERN == null) {
            AT_TAG_PATTERN = Pattern.compile(AT_REGEX);
        }
        Matcher matcher = AT_TAG_PATTERN.matcher(atText);
        while (matcher.find()) {
            String tag = matcher.group();
            if (tag != null) {
                String name = tag.replaceFirst("\\[qf_at=([0-9]+)\\]", "")
                        .replaceFirst("\\[/qf_at\\]", "");
                String UidString = tag.replaceFirst("\\[qf_at=", "")
                        .replaceFirst("\\]" + Pattern.quote(name) + "\\[/qf_at\\]", "");

                uids.add(UidString);
            }
        }
        return uids;
    }

    /**
     * 表情、电话、链接
     *
     * @param content 内容
     */
    public static SpannableStringBuilder getEmojiLinkContent(Context c, TextView tv, String content) {
        // Emoji, phone links and URLs are styled. At tags in group 2 match but are neither
        // replaced nor styled, so they stay as raw markup.
        SpannableStringBuilder text = new SpannableStringBuilder(content + " ");

        Matcher webMatcher = AT_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        while (webMatcher.find()) {
            setEmojiSpan(c, text, webMatcher, 1, (int) tv.getTextSize());
            linkifyAtSpan(c, text, webMatcher, 3);
            linkifyUrlSpans(c, text, webMatcher);
        }

        return text;
    }

    /**
     * 带@、表情、链接
     *
     * @param c       Context
     * @param tv      TextView
     * @param content 内容
     */
    public static SpannableStringBuilder getAtContent(Context c, TextView tv, String content, boolean bold, boolean isDesc) {
        // At tags are collected during the scan and replaced by '@name ' afterwards through
        // applyAtSpansDefault, which receives bold and then isDesc in that order. Emoji, phone
        // links and URLs are styled as in getEmojiLinkContent.
        SpannableStringBuilder text = new SpannableStringBuilder(content + " ");

        Matcher webMatcher = AT_WEB_PATTERN.matcher(text);
        if (webMatcher.find()) {
            tv.setOnTouchListener(new RichTextUtils.SpanTouchListener());
            webMatcher.reset();
        }
        List<ATEntity> at = new ArrayList<>();
        while (webMatcher.find()) {
            setEmojiSpan(c, text, webMatcher, 1, (int) tv.getTextSize());
            ATEntity entity = parseAtEntity(webMatcher, 2);
            if (entity != null) {
                at.add(entity);
            }
            linkifyAtSpan(c, text, webMatcher, 3);
            linkifyUrlSpans(c, text, webMatcher);
        }
        applyAtSpansDefault(c, text, at, bold, isDesc);
        return text;
    }

    /**
     * @param text 内容
     */
    public static SpannableStringBuilder getEmojiEditContent(Context mContext, EditText et, String text) {
        // Emoji-only styling for an EditText, with no trailing space and no touch listener, so the
        // result has the same characters as text.
        SpannableStringBuilder spannableStringBuilderTimePoint = new SpannableStringBuilder("" + text);

        Matcher webMatcherTimePoint = TOPIC_EMOJI_WEB_PATTERN.matcher(spannableStringBuilderTimePoint);

        while (webMatcherTimePoint.find()) {//the content that need to change color
            setEmojiSpan(mContext, spannableStringBuilderTimePoint, webMatcherTimePoint, 2, (int) et.getTextSize());
        }
        return spannableStringBuilderTimePoint;

    }

    /**
     * Per-view touch handler that fires ClickableSpans itself. A DOWN and an UP on a span within
     * the long-press timeout, with no content scroll between them, runs the first span at the
     * touch offset. Holding past the timeout without the view moving in its window performs a long
     * click instead. Touches that hit no clickable span return false, so the view handles them
     * normally.
     */
    public static class SpanTouchListener implements View.OnTouchListener {
        /**
         * True from a DOWN on a span until the UP or the delayed long-press check, which reads it
         * to decide whether to fire.
         */
        private boolean pressed;
        /**
         * Content scroll at DOWN. A different value at UP means the finger scrolled the text, so
         * no click is fired.
         */
        private int savedScrollY;
        /**
         * Time of the last DOWN, compared at UP against the long-press timeout.
         */
        private long lastDown = 0;
        /**
         * Buffer for the view's window position, filled at DOWN and again in the delayed check.
         */
        private int[] lastLocation = new int[2];
        /**
         * The view's window Y at DOWN. A different Y at the long-press check means the view was
         * moved, e.g. by a scrolling parent.
         */
        private int downY = 0;
        /**
         * Bound to the looper of the thread that constructs the listener, which must have one. The
         * delayed long-press check runs there.
         */
        private Handler handler = new Handler();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final TextView tv = (TextView) v;
            CharSequence text = tv.getText();
            if (!(text instanceof Spanned)) {
                return false;
            }
            Spanned word = (Spanned) text;

            int idx = event.getAction();

            if (idx == MotionEvent.ACTION_DOWN) {
                // Long click is re-enabled on every DOWN and disabled again below only when the
                // DOWN lands on a span, so the view's own long-press still works on plain text.
                tv.setLongClickable(true);
                lastDown = System.currentTimeMillis();
            }

            if (idx == MotionEvent.ACTION_UP || idx == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts the touch to layout coordinates by removing padding and adding scroll,
                // then maps it to a line and a character offset.
                x -= tv.getTotalPaddingLeft();
                y -= tv.getTotalPaddingTop();
                x += tv.getScrollX();
                y += tv.getScrollY();
                Logger.debug("scrollY---->" + tv.getScrollY());
                Layout layout = tv.getLayout();
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] urlSpans = word.getSpans(offset, offset,
                        ClickableSpan.class);
                ImageSpan[] imageSpans = word.getSpans(offset, offset, ImageSpan.class);
                if (urlSpans.length == 0) {
                    return false;
                } else if (idx == MotionEvent.ACTION_UP) {
                    pressed = false;
                    if (System.currentTimeMillis() - lastDown < ViewConfiguration
                            .getLongPressTimeout() && savedScrollY == tv.getScrollY()) {
                        // A tap past the last character maps to the line end. At the end of the
                        // text the touch is consumed without a click, unless an image span sits
                        // there.
                        if (offset >= tv.getText().length() && imageSpans.length == 0) {
                            return true;
                        }
                        urlSpans[0].onClick(v);
                    } else {
                        Logger.warn("onTouch", "getLongPressTimeout");
                    }
                } else if (idx == MotionEvent.ACTION_DOWN) {
                    // Drops any long-press check left from an earlier touch before scheduling a
                    // new one.
                    handler.removeCallbacksAndMessages(null);
                    pressed = true;
                    tv.getLocationInWindow(lastLocation);
                    downY = lastLocation[1];
                    //实时滚动的距离
                    savedScrollY = tv.getScrollY();
                    // Disabling long click keeps the view's own long-press from firing alongside
                    // the delayed check below.
                    tv.setLongClickable(false);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pressed) {
                                pressed = false;
                                tv.getLocationInWindow(lastLocation);
                                //这段时间内没有滚动
                                if (lastLocation[1] == downY) {
                                    tv.performLongClick();
                                    // After a long click, the parent is asked not to intercept the
                                    // rest of this gesture.
                                    tv.getParent().requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        }
                    }, ViewConfiguration.getLongPressTimeout());
                    // With a movement method set, the DOWN is passed on to it as well; otherwise
                    // the event is consumed here.
                    if (tv.getMovementMethod() != null) {
                        return false;
                    }
                }
                return true;
            }
            // Actions other than DOWN and UP are not handled.
            return false;
        }
    }

    /**
     * Link to a user page for a fixed uid, drawn in a fixed colour resource without underline. A
     * non-null view tag consumes one click, as in the other link spans.
     */
    public static class UserLinkSpan extends ClickableSpan {

        public int uid = 0;
        public Context context = null;

        public UserLinkSpan(int uid, Context context) {
            this.uid = uid;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            if (v.getTag() != null) {
                v.setTag(null);
                return;
            }

            Router.createBuilder("user/").withParam("uid", "" + uid).go(context);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.blue_3d8ec1));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Base link span whose colour is a colour resource id, with 0 meaning R.color.color_507daf.
     * onClick does nothing, so callers override it with the action.
     */
    public static class ContextLinkSpan extends ClickableSpan {
        private Context context = null;
        /**
         * Stays 0 with the one-argument constructor, which selects the fallback colour.
         */
        private int colorResId;

        public ContextLinkSpan(Context context) {
            this.context = context;
        }

        public ContextLinkSpan(Context context, int resId) {
            this.context = context;
            this.colorResId = resId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (colorResId != 0) {
                ds.setColor(ContextCompat.getColor(context, colorResId));
            } else {
                ds.setColor(ContextCompat.getColor(context, R.color.color_507daf));
            }
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Sets a live barrage line on tv: the level (leading part of content) on a badge colour, the
     * name after it in a highlight colour, the rest with its emoji, then the gift count if any.
     */
    public static void buildTitleSpans(Context c, String level, String name, String content, boolean hasGift,
                                       String giftUrl, String giftNum, TextView tv) {
        // Starts from getEmojiContent, so emoji are already spanned and the text ends with a
        // space. The level is expected at the very start of content, with the name right after it.
        SpannableStringBuilder text = getEmojiContent(c, tv, content);
        // Both ranges are clamped to the text length, so short content never pushes setSpan out of
        // range. Level 'Lv3' and name 'Ann' give the badge over 0–3 and the name colour over 3–6.
        int levelEnd = TextUtils.isEmpty(level) ? 0 : Math.min(level.length(), text.length());
        if (levelEnd > 0) {
            text.setSpan(new android.text.style.BackgroundColorSpan(Color.parseColor("#FFB83F")), 0, levelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, levelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int nameEnd = TextUtils.isEmpty(name) ? levelEnd : Math.min(levelEnd + name.length(), text.length());
        if (nameEnd > levelEnd) {
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE26D")), levelEnd, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The gift count is appended after the trailing space, and only when hasGift is set and
        // giftNum is non-empty.
        if (hasGift && !TextUtils.isEmpty(giftNum)) {
            text.append(giftNum);
        }
        tv.setText(text);
    }

    /** The uids of the [qf_at=uid]name[/qf_at] tags in the text, in their order. */
    public static List<String> parseAtIds(String text) {
        // Goes through parseAtTargets, so uids are parsed as ints and printed back.
        // '[qf_at=007]Ann[/qf_at]' gives '7', and a uid beyond the int range throws
        // NumberFormatException.
        List<String> ids = new ArrayList<>();
        for (AtTarget target : parseAtTargets(text)) {
            ids.add(String.valueOf(target.getUid()));
        }
        return ids;
    }
}
