/*
 * Wires activity_powerful_search by hand instead of through binding expressions. The constructor
 * looks up the views, setVariable only stores the model, and setHolder does the rest. setHolder
 * attaches click listeners that call the activity's actions, and a text watcher that writes each
 * edit into searchText. It also adds observers on the model's LiveData, bound to the activity's
 * lifecycle, that pass each new value to a BindingAdapters method or toggle a visibility. The
 * ViewDataBinding overrides do nothing, so the binding pass plays no part.
 */
package com.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.powerfusearch.activity.PowerfulSearchActivity;
import com.belrivel.forum.wedgit.SearchForumBar;
import com.binding.supersearch.PowerfulSearchModel;
import com.binding.supersearch.widget.FlowTagLayoutDelegate;
import com.binding.supersearch.widget.GradualColorDelegateSearchBarDelegate;
import com.quadalio.module.commonview.moduletopview.ClassicModuleTopView;

import app.search.binding.ActivityHolder;
import app.search.binding.BindingAdapters;

/**
 * The data binding of activity_powerful_search. Its variable (id 6) is the screen's
 * PowerfulSearchModel; setHolder hands it the screen, whose actions the history and hot-search
 * controls run, and from then on the views follow the model's values (through BindingAdapters)
 * while the screen lives, and the typed text goes back to the model's searchText.
 */
public class ActivityPowerfulSearchBinding extends ViewDataBinding {
    private static final int VARIABLE_VIEW_MODEL = 6;

    @NonNull
    public final SearchForumBar searchForumBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final TextView browseHistoryText;
    @NonNull
    public final TextView deleteHistoryText;
    @NonNull
    public final FlowTagLayoutDelegate historyTagLayout;
    @NonNull
    public final TextView expandHistoryText;
    @NonNull
    public final GradualColorDelegateSearchBarDelegate gradualColorView;
    @NonNull
    public final LinearLayout topSearchLayout;
    @NonNull
    public final TextView topSearchTitle;
    @NonNull
    public final RecyclerView topSearchRecyclerView;
    @NonNull
    public final LinearLayout novelLayout;
    @NonNull
    public final ClassicModuleTopView novelTitleBar;
    @NonNull
    public final RecyclerView novelRecyclerView;
    @NonNull
    public final TextView novelEmptyView;
    @NonNull
    public final FrameLayout webviewContainer;
    private PowerfulSearchModel model;

    protected ActivityPowerfulSearchBinding(View root) {
        // Zero observable fields: nothing is registered through the binding, and all updates come
        // from the observers in setHolder.
        super((Object) null, root, 0);
        searchForumBar = root.findViewById(R.id.searchForumBar);
        scrollView = root.findViewById(R.id.scrollView);
        historyLayout = root.findViewById(R.id.historyLayout);
        browseHistoryText = root.findViewById(R.id.browseHistoryText);
        deleteHistoryText = root.findViewById(R.id.deleteHistoryText);
        historyTagLayout = root.findViewById(R.id.historyTagLayout);
        expandHistoryText = root.findViewById(R.id.expandHistoryText);
        gradualColorView = root.findViewById(R.id.gradualColorView);
        topSearchLayout = root.findViewById(R.id.topSearchLayout);
        topSearchTitle = root.findViewById(R.id.topSearchTitle);
        topSearchRecyclerView = root.findViewById(R.id.topSearchRecyclerView);
        novelLayout = root.findViewById(R.id.novelLayout);
        novelTitleBar = root.findViewById(R.id.novelTitleBar);
        novelRecyclerView = root.findViewById(R.id.novelRecyclerView);
        novelEmptyView = root.findViewById(R.id.novelEmptyView);
        webviewContainer = root.findViewById(R.id.webviewContainer);
    }

    @NonNull
    public static ActivityPowerfulSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityPowerfulSearchBinding(inflater.inflate(R.layout.activity_powerful_search, null, false));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != VARIABLE_VIEW_MODEL) {
            return false;
        }
        // Only stored here. setHolder reads this model, so setVariable has to be called first.
        model = (PowerfulSearchModel) value;
        return true;
    }

    public void setHolder(ActivityHolder holder) {
        // The activity is both the target of the click actions and the lifecycle owner of every
        // observer below, so the observers stop when it is destroyed.
        final PowerfulSearchActivity activity = holder.getAtivity();
        expandHistoryText.setOnClickListener(v -> activity.expandHistory());
        deleteHistoryText.setOnClickListener(v -> activity.deleteSearchHisory());
        browseHistoryText.setOnClickListener(v -> activity.jumpBrowseHistory());
        topSearchTitle.setOnClickListener(v -> activity.jumpTopSearch());
        // Every edit writes the whole current text into searchText; the observer on searchText
        // below then refreshes the search button.
        searchForumBar.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                model.getSearchText().setValue(s.toString());
            }
        });
        // A keyword change sets the keyword and also refreshes the search button, since the
        // button's state is read from the model.
        model.getKeyword().observe(activity, keyword -> {
            BindingAdapters.bindKeyword(searchForumBar, keyword);
            BindingAdapters.bindSearchButton(searchForumBar, model);
        });
        model.getSearchText().observe(activity, text -> BindingAdapters.bindSearchButton(searchForumBar, model));
        model.getSearchHint().observe(activity, hint -> BindingAdapters.bindHint(searchForumBar, hint));
        model.getHistoryList().observe(activity, list -> BindingAdapters.bindTagContent(historyTagLayout, list));
        // Only a TRUE value hides the history block; false or null shows it.
        model.getHistoryEmpty().observe(activity, empty -> historyLayout.setVisibility(Boolean.TRUE.equals(empty) ? View.GONE : View.VISIBLE));
        // Only TRUE shows the expand text; null hides it, for example before the model has a
        // value.
        model.getCanExpandHistory().observe(activity, can -> expandHistoryText.setVisibility(Boolean.TRUE.equals(can) ? View.VISIBLE : View.GONE));
        model.getTopSearchHeight().observe(activity, height -> {
            // null is skipped, and the height is applied only when it differs from the current
            // layout height, so repeated equal values do not trigger a relayout.
            if (height != null && height != gradualColorView.getLayoutParams().height) {
                BindingAdapters.bindChangeHeight(gradualColorView, height);
            }
        });
        model.isSearching().observe(activity, searching -> {
            // Searching shows the web results and hides the scroll content. Not searching, or
            // null, does the reverse, so exactly one of the two is visible.
            boolean shown = Boolean.TRUE.equals(searching);
            webviewContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
            scrollView.setVisibility(shown ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
