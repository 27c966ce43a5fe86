/*
 * Every command becomes a script on the page's RE object and goes through exec. exec holds scripts
 * in pending until onPageFinished marks the page ready, then runs them in the order given;
 * loadEditUrl starts that cycle over. String arguments go through quote, so quotes, backslashes
 * and line breaks in user text arrive as plain string literals. Page reports come in on Bridge,
 * off the main thread, and are reposted to the main Handler before they touch html or any
 * listener. html caches the latest text from either side for getText.
 */
package com.belrivel.forum.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The new forum editor: a WebView on the backend's edit page (publishInitConfig.edit_url), whose
 * script object RE does the editing. Each command is a call on RE; the page reports back through
 * the "RichEditor" bridge: its text (with and without HTML, and its length), the formatting at the
 * caret, its scroll offset and caret moves.
 */
public class RichEditor extends WebView {

    /** Formatting the page reports as active at the caret, by the names it reports. */
    public enum Type {
        /**
         * Matched to the page's comma-separated state names ignoring case and surrounding spaces;
         * names that match none are dropped.
         */
        BOLD, ITALIC, STRIKETHROUGH, UNDERLINE, H1, H2, H3, ORDEREDLIST, UNORDEREDLIST,
        JUSTIFYLEFT, JUSTIFYCENTER, JUSTIFYRIGHT, FORMATQUOTA, NONEDITABLE
    }

    /**
     * For each report from the page the three calls come in this order: HTML, plain text, then the
     * plain text's length.
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String text);

        void onTextNumber(int number);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int scrollY);
    }

    public interface OnUpDownMoveListener {
        void move();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean isReady;
    /**
     * Scripts held back before the page is ready, in call order. exec and onPageFinished both run
     * on the main thread, the latter as a WebViewClient callback, so the list takes no lock while
     * commands are issued from there, as the WebView itself requires.
     */
    private final List<String> pending = new ArrayList<>();
    /**
     * Never null: setHtml and the bridge both turn null into an empty string.
     */
    private String html = "";
    private OnTextChangeListener textChangeListener;
    private OnDecorationStateListener decorationStateListener;
    private AfterInitialLoadListener loadListener;
    private OnScrollChangeCallBack scrollChangeCallBack;
    private OnUpDownMoveListener moveListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // RE cannot run without JavaScript.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The page calls back under this name; only Bridge's @JavascriptInterface methods are
        // reachable from it.
        addJavascriptInterface(new Bridge(), "RichEditor");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Marked ready before the flush, so a command the load listener issues, such as
                // setHtml, runs at once after the queued ones instead of being queued and then
                // cleared. If the page finishes again, pending is already empty and only the
                // listener fires again.
                isReady = true;
                for (String script : pending) {
                    evaluateJavascript(script, null);
                }
                pending.clear();
                if (loadListener != null) {
                    loadListener.onAfterInitialLoad(true);
                }
            }
        });
    }

    /** Calls from the page; they arrive off the main thread, so each is passed on to it. */
    private class Bridge {
        @JavascriptInterface
        public void onTextChange(final String text, final String textWithoutHtml) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    // Cached even with no listener, so getText follows the page.
                    html = text == null ? "" : text;
                    if (textChangeListener != null) {
                        String plain = textWithoutHtml == null ? "" : textWithoutHtml;
                        textChangeListener.onTextChange(html);
                        textChangeListener.onTextChangeWithoutHtml(plain);
                        // Counts UTF-16 units of the plain text: "ab" plus one emoji gives 4.
                        textChangeListener.onTextNumber(plain.length());
                    }
                }
            });
        }

        @JavascriptInterface
        public void onStateChange(final String text, final String states) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    List<Type> types = new ArrayList<>();
                    // A null list becomes one empty name that matches nothing, so the listener
                    // hears an empty list; "bold, H1,foo" gives BOLD and H1.
                    for (String state : (states == null ? "" : states).split(",")) {
                        for (Type type : Type.values()) {
                            if (type.name().equalsIgnoreCase(state.trim())) {
                                types.add(type);
                            }
                        }
                    }
                    if (decorationStateListener != null) {
                        decorationStateListener.onStateChangeListener(text, types);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onScroll(final int scrollY) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (scrollChangeCallBack != null) {
                        scrollChangeCallBack.onScroll(scrollY);
                    }
                }
            });
        }

        @JavascriptInterface
        public void onMove() {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (moveListener != null) {
                        moveListener.move();
                    }
                }
            });
        }
    }

    public void loadEditUrl(String url) {
        // Scripts queued for an earlier page are dropped, and new ones wait for this page to
        // finish.
        isReady = false;
        pending.clear();
        loadUrl(url);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        loadListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        scrollChangeCallBack = callBack;
    }

    public void setMoveListener(OnUpDownMoveListener listener) {
        moveListener = listener;
    }

    /** The last HTML the page reported, or the one set last. */
    public String getText() {
        return html;
    }

    public void setHtml(String contents) {
        // Cached at once, so getText answers with it even before the page loads or reports.
        html = contents == null ? "" : contents;
        exec("RE.setHtml(" + quote(html) + ");");
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus();");
    }

    public void undo() {
        exec("RE.undo();");
    }

    public void redo() {
        exec("RE.redo();");
    }

    public void setBold() {
        exec("RE.setBold();");
    }

    public void setItalic() {
        exec("RE.setItalic();");
    }

    public void setStrikeThrough() {
        exec("RE.setStrikeThrough();");
    }

    public void setUnderline() {
        exec("RE.setUnderline();");
    }

    public void setAlignLeft() {
        exec("RE.setJustifyLeft();");
    }

    public void setAlignCenter() {
        exec("RE.setJustifyCenter();");
    }

    public void setAlignRight() {
        exec("RE.setJustifyRight();");
    }

    public void setBullets() {
        exec("RE.setBullets();");
    }

    public void setNumbers() {
        exec("RE.setNumbers();");
    }

    public void setQuota() {
        exec("RE.setBlockquote();");
    }

    public void setHeading(int heading) {
        // The level goes in as a quoted literal: setHeading(2) sends RE.setHeading('2').
        exec("RE.setHeading('" + heading + "');");
    }

    public void setFontSize(int fontSize) {
        exec("RE.setFontSize(" + fontSize + ");");
    }

    public void setTextColor(int color) {
        // The mask drops the alpha byte, and Locale.ROOT keeps the hex in ASCII. Opaque black,
        // -16777216 (0xFF000000), becomes '#000000', and 0x803366CC becomes '#3366CC'.
        exec("RE.setTextColor('" + String.format(Locale.ROOT, "#%06X", 0xFFFFFF & color) + "');");
    }

    public void insertLine() {
        exec("RE.insertLine();");
    }

    public void deleteContent() {
        exec("RE.deleteContent();");
    }

    public void insertLink(String href, String title) {
        exec("RE.insertLink(" + quote(href) + ", " + quote(title) + ");");
    }

    public void insertAt(String uid, String name) {
        exec("RE.insertAt(" + quote(uid) + ", " + quote(name) + ");");
    }

    public void insertTopic(String direct, String title) {
        exec("RE.insertTopic(" + quote(direct) + ", " + quote(title) + ");");
    }

    public void insertExpression(String url, String value, String alt, int width, int height) {
        exec("RE.insertExpression(" + quote(url) + ", " + quote(value) + ", " + quote(alt) + ", " + width + ", " + height + ");");
    }

    /** imagesJson: a JSON array of the images' file responses (name, host, w, h). */
    public void insertAllImages(String imagesJson) {
        exec("RE.insertAllImages(" + quote(imagesJson) + ");");
    }

    /** videoJson: the video's file response as JSON (name, poster, host, w, h). */
    public void insertVideo(String videoJson) {
        exec("RE.insertVideo(" + quote(videoJson) + ");");
    }

    /** Hands the page the attachments chosen as covers, so it marks them. */
    public void setCommonAttachEntities(List<CommonAttachEntity> attaches) {
        // A null list is sent as an empty array; the JSON text itself is quoted, so RE receives a
        // string rather than an object.
        exec("RE.setCommonAttachEntities(" + quote(JSON.toJSONString(attaches == null ? new ArrayList<>() : attaches)) + ");");
    }

    /** Answers the JSON array of the images and videos in the text (as attach entities). */
    public void getAllImageList(final ValueCallback<String> callback) {
        // Not routed through exec: it runs at once and is never queued.
        evaluateJavascript("RE.getAllImageList();", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // evaluateJavascript hands back the result as JSON, with "null" for null or
                // undefined. A page string '[1]' arrives as "\"[1]\"" and parses to the String
                // [1], which is passed on as is. An array [1] arrives as "[1]" and is written back
                // to the same text, so both forms reach the callback alike.
                Object parsed = value == null || "null".equals(value) ? null : JSON.parse(value);
                callback.onReceiveValue(parsed instanceof String ? (String) parsed : parsed == null ? null : JSON.toJSONString(parsed));
            }
        });
    }

    private static String quote(String text) {
        // JSON string encoding yields a double-quoted, escaped literal that JavaScript reads as
        // the same text: He said "hi" becomes "He said \"hi\"", and null becomes "".
        return JSON.toJSONString(text == null ? "" : text);
    }

    /** Runs a command now, or once the page has loaded: before that the page has no RE to run it. */
    private void exec(String script) {
        if (isReady) {
            evaluateJavascript(script, null);
        } else {
            pending.add(script);
        }
    }
}
