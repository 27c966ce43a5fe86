/*
 * A search bar widget built from a layout that holds an edit field, a clear icon, a back icon and
 * one button whose role switches between searching and cancelling. A text watcher drives that
 * switch: non-empty text puts the button in search mode and shows the clear icon, and empty text
 * returns it to cancel mode. Searches reach the owner through SearchListener, and the back icon
 * reports through SearchBackListener. In cancel mode the button finishes the Activity passed to
 * setActivity. setBgType switches between two looks and also lets an empty field search its hint
 * from the keyboard.
 */
package com.belrivel.forum.wedgit;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivel.forum.R;

import app.util2.ScreenUtils2;
import app.util2.StringUtils2;

public class SearchForumBar extends LinearLayout {
    /**
     * Kept from the constructor for inflating the layout, reading strings and resources, and
     * showing the toast.
     */
    private final Context context;
    public static final int SEARCH_MODE = 1000;
    public static final int CANCEL_MODE = 1001;
    public static final int BG_DEFAULT = 0;
    public static final int BG_POWERFUL = 1;
    private EditText searchEdit;
    private TextView searchButton;
    private ImageView clearButton;
    /**
     * Decides what a button click does: SEARCH_MODE runs a search and CANCEL_MODE finishes the
     * activity; the watcher, clearSearch, setSearchText, resetSearchButton and setmTypeSearch all
     * write it.
     */
    private int typeSearch = SEARCH_MODE;
    /**
     * Set only by setBgType; with BG_POWERFUL an empty field still searches its hint when the
     * keyboard's search action is pressed.
     */
    private int bgType = BG_DEFAULT;
    private SearchListener searchListener;
    private LinearLayout contentLayout;
    private RelativeLayout editLayout;
    /**
     * Stays null until setActivity is called; while null, a click in cancel mode does nothing.
     */
    private Activity activity;
    private ImageView backButton;
    private SearchBackListener searchBackListener;

    public SearchForumBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SearchForumBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Called by both constructors; the view lookups work only after the layout is inflated into
     * this view, and listeners are wired last because they use the views found here.
     */
    private void initViews() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.forum_searchbar, this);
        contentLayout = findViewById(R.id.ll_content);
        editLayout = findViewById(R.id.rl_content_edit);
        searchEdit = findViewById(R.id.edit);
        searchButton = findViewById(R.id.search);
        clearButton = findViewById(R.id.cancel);
        backButton = findViewById(R.id.iv_search_back);
        searchEdit.setHint(R.string.search_forum);
        initListeners();
    }

    private void initListeners() {
        // Starts in cancel mode, so before anything is typed the button closes the screen rather
        // than searching.
        searchButton.setText(R.string.cancel);
        typeSearch = CANCEL_MODE;
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText calls in clearSearch and
                // setSearchText. Example: typing "a" into an empty field switches the button to
                // search and shows the clear icon; deleting it calls onClean and switches back to
                // cancel.
                if (StringUtils2.isEmpty(s.toString())) {
                    if (searchListener != null) {
                        searchListener.onClean();
                    }
                    searchButton.setText(R.string.cancel);
                    typeSearch = CANCEL_MODE;
                    clearButton.setVisibility(GONE);
                } else {
                    searchButton.setText(R.string.search);
                    typeSearch = SEARCH_MODE;
                    clearButton.setVisibility(VISIBLE);
                }
                // Fires for empty and non-empty text alike, and comes after onClean in the empty
                // case.
                if (searchListener != null) {
                    searchListener.onTextChange(s.toString());
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; with empty text in the default
                // look nothing is reported.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchListener != null) {
                        if (!StringUtils2.isEmpty(searchEdit.getText().toString())) {
                            searchListener.onSearch(searchEdit.getText().toString());
                        } else if (bgType == BG_POWERFUL){
                            searchListener.onSearch(searchEdit.getHint().toString());
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's own handling of the
                // action still runs.
                return false;
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text also fires the watcher, so the listener gets onClean and then
                // onTextChange with an empty string.
                clearSearch();
            }
        });

        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search mode is normally reached only through non-empty text, but setmTypeSearch
                // can set it while the field is empty, which is the case the checks below handle.
                if (typeSearch == SEARCH_MODE) {
                    // The toast shows only when the field is empty and the hint is still the
                    // default set in initViews; a hint changed through getSearchEditText is
                    // searched instead.
                    if (StringUtils2.isEmpty(searchEdit.getText().toString()) && context.getString(R.string.search_forum).equals(searchEdit.getHint().toString())) {
                        Toast.makeText(context, "输入内容不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (searchListener != null) {
                            if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                                searchListener.onSearch(searchEdit.getText().toString());
                            } else {
                                searchListener.onSearch(searchEdit.getHint().toString());
                            }
                        }
                        // After a search the button returns to cancel, so a second click closes
                        // the screen until the text changes again.
                        searchButton.setText(R.string.cancel);
                        typeSearch = CANCEL_MODE;
                    }

                } else {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchBackListener != null) {
                    searchBackListener.onBack();
                }
            }
        });
    }


    /**
     * Callbacks for the owner: onClean when the field becomes empty, onSearch with the text or
     * hint, and onTextChange after every edit.
     */
    public interface SearchListener {
        void onClean();

        void onSearch(String key);

        void onTextChange(String key);
    }

    public interface SearchBackListener {
        void onBack();
    }

    public EditText getSearchEditText() {
        return searchEdit;
    }

    /**
     * 获取搜索文本框内容
     */
    public String getSearchText() {
        return searchEdit.getText().toString();
    }

    /**
     * 获取取消/搜索文本框
     */
    public TextView getmSearchTxt() {
        return searchButton;
    }

    /**
     * 获取搜索模式
     */
    public int getmTypeSearch() {
        return typeSearch;
    }

    /**
     * 清除搜索内容
     */
    public void clearSearch() {
        searchEdit.setText("");
        searchButton.setText(R.string.cancel);
        typeSearch = CANCEL_MODE;
    }

    /**
     * Unlike clearSearch, this leaves the text in place and only returns the button to cancel
     * mode.
     */
    public void resetSearchButton() {
        if (searchButton != null) {
            searchButton.setText(R.string.cancel);
            typeSearch = CANCEL_MODE;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Besides switching the background and the edit frame, this sets the clear icon's end margin
     * to 12dp for BG_POWERFUL and 0 for any other value. The changed params are set back on the
     * icon so the new margin takes effect.
     */
    public void setBgType(int type) {
        this.bgType = type;
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) clearButton.getLayoutParams();
        if (type == BG_POWERFUL) {
            contentLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            editLayout.setBackground(context.getDrawable(R.drawable.bg_powerful_search_edit_line));
            params.setMarginEnd(ScreenUtils2.dp2px(context, 12));
        } else {
            contentLayout.setBackgroundColor(context.getResources().getColor(R.color.color_eeeeee));
            editLayout.setBackground(context.getDrawable(R.drawable.input));
            params.setMarginEnd(ScreenUtils2.dp2px(context, 0));
        }
        clearButton.setLayoutParams(params);
    }

    public void setOnSearchBackListener(SearchBackListener searchBackListener) {
        this.searchBackListener = searchBackListener;
    }

    public void setOnSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    public void setSearchBack(boolean show) {
        if (show) {
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(GONE);
        }
    }


    /**
     * setText fires the watcher, which puts non-empty text into search mode; the last two lines
     * then force cancel mode, so the button reads cancel while text is present. The cursor goes
     * after the last character.
     */
    public void setSearchText(String selectTopicTitle) {
        searchEdit.setText(selectTopicTitle);
        searchEdit.setSelection(selectTopicTitle.length());
        searchButton.setText(R.string.cancel);
        typeSearch = CANCEL_MODE;
    }

    /**
     * Sets the mode without touching the button's label; the next edit overwrites both again.
     */
    public void setmTypeSearch(int typeSearch) {
        this.typeSearch = typeSearch;
    }
}
