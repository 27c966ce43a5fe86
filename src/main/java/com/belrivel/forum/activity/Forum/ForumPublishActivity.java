/*
 * Runs the first-generation forum editor from loading to publishing. init fills the page from a
 * saved draft when opened with one; otherwise it takes over an editor already open, or starts with
 * one empty row. It then gives the page data to the OldPublishForumTask and queues the picked
 * images for upload. While the page is open, the event bus brings board changes
 * (ForumConfigHolder), and row focus, emoji taps and classify choices (ForumPostDraft); the chosen
 * values are kept in fields that buildPageData reads. publish checks the board, the content and
 * the theme type, saves the page as a publishing draft and starts the task; back asks whether to
 * keep a saved draft.
 */
package com.belrivel.forum.activity.Forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.NewAddImgTextAdapter;
import com.belrivel.forum.activity.Forum.adapter.NewPublishEmojiAdapter;
import com.belrivel.forum.activity.Forum.adapter.ThemeClassifyAdapter;
import com.belrivel.forum.activity.Forum.explosion.ExplosionField;
import com.belrivel.forum.activity.My.SelectContactsActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.forum.OldPublishForumTask;
import com.belrivel.forum.newforum.entity.NewAddImgTextEntity;
import com.belrivel.forum.newforum.entity.OldPublishForumPageData;
import com.belrivel.forum.newforum.utils.FakeDataManager;
import com.belrivel.forum.wedgit.MyScrollView;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;

import app.common.DataCallback;
import app.draft.DraftDao;
import app.forum.publish.ForumConfigHolder;
import app.forum.publish.ForumPostDraft;
import app.util2.AppContext;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The first-generation forum editor (publish mode 0): a title, rows of text with their images,
 * the board's theme types and classify fields, emoji, @ and anonymous posting. Publishing saves
 * the page as a draft in state 1 and hands it to an OldPublishForumTask, which uploads the images
 * (queued as soon as they are picked) and then posts the thread.
 */
public class ForumPublishActivity extends BaseActivity {
    /** Classify field types: which select screen a field opens. */
    private static final int FIELD_SINGLE = 1;
    private static final int FIELD_MULTIPLE = 2;
    private static final int FIELD_MULTI_LEVEL = 3;

    Toolbar toolbar;
    TextView publish_forum_title;
    LinearLayout linBottom;
    LinearLayout linFace;
    EditText edit_forumPublishTitle;
    ImageView imgPhoto;
    ImageView imgFace;
    ViewPager emojiViewpager;
    CircleIndicator circleIndicator;
    TextView tv_forum_publish;
    LinearLayout ll_sort;
    RecyclerView rv_themes;
    LinearLayout ll_classify_info;
    CustomRecyclerView rv_add_content;
    MyScrollView sv_root;
    TextView tv_select_theme;
    LinearLayout ll_select_theme;
    View v_divider;
    View v_classify_divider;
    ImageView iv_fun_splash;
    ImageView img_at;
    MyScrollView sv_input_content;
    FrameLayout activity_publish;
    RelativeLayout rl_tips;
    TextView tv_tips;
    ImageView iv_arrow;
    RTextView tv_niming;

    private String fid;
    private String fname;
    private boolean isGoToMain;
    /**
     * −1 until the page is opened from a draft or takes over another editor; every saveDraft call
     * passes this same id.
     */
    private Long draftId = -1L;
    /**
     * 1 means the post is anonymous, 0 means it is not; the tv_niming toggle flips it and the page
     * data keeps it.
     */
    private int anonymous;
    /**
     * "" means no theme type is chosen, and publish blocks that while the theme row is visible.
     */
    private String typeId = "";
    private SortTypeEntity sort;
    /**
     * One {kindid, optionid} map per classify field, keyed by kindid. Choosing a field again
     * replaces its value but keeps its place in the order, which is the order used in
     * classifyInfoList.
     */
    private final Map<Integer, Map<String, Object>> classifyValues = new LinkedHashMap<>();
    /**
     * The same list object is shared by the row adapter and by every page data built here, so
     * edits made in the rows show in drafts without copying.
     */
    private final List<NewAddImgTextEntity> contents = new ArrayList<>();
    private NewAddImgTextAdapter contentAdapter;
    private OldPublishForumTask task;
    /**
     * The row that last took focus and its index; emoji and @ insertions go into it, and nothing
     * is inserted before a row has had focus.
     */
    private EditText currentEdit;
    private int currentRow;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        Intent intent = getIntent();
        fid = intent.getStringExtra("fid");
        fname = intent.getStringExtra("fname");
        isGoToMain = intent.getBooleanExtra("isGoToMain", false);
        setBaseBackToolbar(toolbar, "", isGoToMain);

        // Each new editor names its task after the current time in milliseconds.
        task = new OldPublishForumTask(String.valueOf(System.currentTimeMillis()));
        OldPublishForumPageData draft = null;
        if (intent.getBooleanExtra("edit_draft_forum", false)) {
            draftId = intent.getLongExtra("edit_draft_database_id", -1L);
            // If no draft is found for the id, the page starts empty as if there were no draft.
            NewDraftEntity entity = DraftDao.getDraftById(draftId);
            if (entity != null) {
                draft = JSON.parseObject(entity.getPublishJson(), OldPublishForumPageData.class);
            }
        }
        // Another editor is looked for only when no draft was loaded.
        ForumPublishActivity asked = draft == null ? otherEditor() : null;
        if (asked != null) {
            // The board picker (opened by 选择版块) starts an editor with the board it picked: this one takes over
            // what was typed in the editor that asked, with its uploads and its draft, and that one closes.
            task = asked.task;
            draftId = asked.draftId;
            draft = asked.buildPageData();
            // The theme type belonged to the old board, so it is dropped.
            draft.typeId = "";
            asked.finish();
        }
        // A draft without rows is treated like a fresh start.
        if (draft != null && draft.mAddList != null) {
            contents.addAll(draft.mAddList);
            edit_forumPublishTitle.setText(draft.publishTitle);
            anonymous = draft.anonymous;
            typeId = draft.typeId == null ? "" : draft.typeId;
            // A board passed in the intent wins over the one stored in the draft.
            if (StringUtils2.isEmpty(fid)) {
                fid = draft.fid;
                fname = draft.fname;
            }
        } else {
            NewAddImgTextEntity first = new NewAddImgTextEntity();
            first.setImagePath(new ArrayList<FileEntity>());
            first.setHintName(getString(R.string.forum_publish_content_hint));
            // Images picked before the editor opened go into the first row.
            List<FileEntity> before = (List<FileEntity>) intent.getSerializableExtra("beforeselectlist");
            if (before != null) {
                first.getImagePath().addAll(before);
            }
            contents.add(first);
        }
        // The task gets the page data before any upload is queued.
        task.setPageData(buildPageData());
        // On takeover the old editor already queued these files, so queuing them again would
        // upload them twice.
        if (asked == null) {
            for (NewAddImgTextEntity row : contents) {
                for (FileEntity file : row.getImagePath()) {
                    task.addEveryUploadFileTask(file);
                }
            }
        }
        // The adapter shares the same contents list and task, so rows it adds are the ones that
        // get published.
        contentAdapter = new NewAddImgTextAdapter(this, contents, task, true, true, new ExplosionField(this));
        rv_add_content.setLayoutManager(new LinearLayoutManager(this));
        rv_add_content.setAdapter(contentAdapter);

        emojiViewpager.setAdapter(new NewPublishEmojiAdapter(getSupportFragmentManager()));
        circleIndicator.setViewPager(emojiViewpager);
        linFace.setVisibility(View.GONE);
        // The binding routes only the toolbar's and the bottom bar's own clicks here.
        tv_forum_publish.setOnClickListener(this::onClick);
        imgFace.setOnClickListener(this::onClick);
        // Shows the anonymous flag restored from a draft or from a takeover.
        tv_niming.setSelected(anonymous == 1);
        showForum(fid, fname);

        ThemeTypeEntity themeType = (ThemeTypeEntity) intent.getSerializableExtra("ftheme");
        ForumInitEntity.DataEntity initData = (ForumInitEntity.DataEntity) intent.getSerializableExtra("PUBLISH_DATA");
        // A theme type passed in ftheme wins over the one in the init data.
        if (initData != null && themeType == null) {
            themeType = initData.getType();
        }
        showThemes(themeType);
        // type_position picks which sort's fields show, and defaults to the first.
        showSort(initData, intent.getIntExtra("type_position", 0));
    }

    /** Another editor left open under this one, or null. */
    private ForumPublishActivity otherEditor() {
        // Returns the first other open editor in the order of the activity list; finishing editors
        // are skipped.
        for (Activity open : AppContext.getActivityList()) {
            if (open != this && open instanceof ForumPublishActivity && !open.isFinishing()) {
                return (ForumPublishActivity) open;
            }
        }
        return null;
    }

    /** No board yet is kept as "" (the drafts list shows the draft's fname). */
    private void showForum(String fid, String fname) {
        this.fid = fid == null ? "" : fid;
        this.fname = fname == null ? "" : fname;
        // With no board name the title shows the select-board prompt instead.
        publish_forum_title.setText(StringUtils2.isEmpty(fname) ? getString(R.string.forum_publish_select_forum) : fname);
    }

    /** The board's theme types as labels; a tap picks the type sent as typeid. */
    private void showThemes(ThemeTypeEntity themeType) {
        // A missing entity or missing types gives an empty list, which hides the theme row and its
        // divider.
        final List<TypesBean> types = themeType == null || themeType.getTypes() == null ? new ArrayList<TypesBean>() : themeType.getTypes();
        ll_select_theme.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
        v_divider.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
        final ThemeClassifyAdapter adapter = new ThemeClassifyAdapter(this, types);
        adapter.setListener(new ThemeClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only one type stays selected: every flag is cleared before the tapped one is
                // set.
                for (TypesBean type : types) {
                    type.setSelect(false);
                }
                types.get(position).setSelect(true);
                typeId = String.valueOf(types.get(position).getTypeid());
                tv_select_theme.setText(types.get(position).getTypename());
                adapter.notifyDataSetChanged();
            }
        });
        rv_themes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_themes.setAdapter(adapter);
    }

    /** The classify fields of the chosen sort: a row each, opening the select screen of its type. */
    private void showSort(ForumInitEntity.DataEntity initData, int position) {
        // Clears the old sort, values and rows first, so a board change never keeps fields from
        // before.
        sort = null;
        classifyValues.clear();
        ll_classify_info.removeAllViews();
        // An index outside the sort list leaves sort null, so no classify fields show.
        if (initData != null && initData.getSort() != null && initData.getSort().getTypes() != null
                && position < initData.getSort().getTypes().size()) {
            sort = initData.getSort().getTypes().get(position);
        }
        boolean hasFields = sort != null && sort.getData() != null && !sort.getData().isEmpty();
        ll_sort.setVisibility(hasFields ? View.VISIBLE : View.GONE);
        v_classify_divider.setVisibility(hasFields ? View.VISIBLE : View.GONE);
        if (!hasFields) {
            return;
        }
        for (final SortTypeEntity.DataBean field : sort.getData()) {
            TextView row = new TextView(this);
            // The boxed kindid is used as the tag so setClassifyValue can find this row again with
            // findViewWithTag.
            row.setTag(field.getKindid());
            row.setText(field.getTitle());
            row.setPadding(0, 20, 0, 20);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 opens multiple select and type 3 multi-level select; any other type
                    // opens single select. The choices come back as ForumPostDraft events, not as
                    // an activity result.
                    Class<?> screen = field.getType() == FIELD_MULTIPLE ? MultipleSelectActivity.class
                            : field.getType() == FIELD_MULTI_LEVEL ? MultiLevelSelectActivity.class : SingleSelectActivity.class;
                    String key = field.getType() == FIELD_MULTIPLE ? "MU_SELECT"
                            : field.getType() == FIELD_MULTI_LEVEL ? "MU_LEV_SELECT" : "SINGLE_SELECT";
                    Intent intent = new Intent(ForumPublishActivity.this, screen);
                    intent.putExtra(key, field);
                    startActivity(intent);
                }
            });
            ll_classify_info.addView(row);
        }
    }

    /**
     * Stores the choice as {kindid, optionid} and relabels the field's row as "title：names";
     * kindid 4 with options "7,9" is stored as {4, "7,9"}.
     */
    private void setClassifyValue(int kindid, String optionid, String names) {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("kindid", kindid);
        value.put("optionid", optionid);
        classifyValues.put(kindid, value);
        View row = ll_classify_info.findViewWithTag(kindid);
        // When the row or the sort is missing, the value is still stored but no label changes.
        if (row instanceof TextView && sort != null) {
            for (SortTypeEntity.DataBean field : sort.getData()) {
                if (field.getKindid() == kindid) {
                    ((TextView) row).setText(field.getTitle() + "：" + names);
                }
            }
        }
    }

    /**
     * Builds a page from the current screen. mAddList is the live contents list, and
     * classifyInfoList is a JSON array of the field maps in choice order. sortId is "" when no
     * sort is chosen, and latitude and longitude are always "".
     */
    private OldPublishForumPageData buildPageData() {
        OldPublishForumPageData data = new OldPublishForumPageData();
        data.publishTitle = edit_forumPublishTitle.getText().toString();
        data.mAddList = contents;
        data.fid = fid;
        data.fname = fname;
        data.anonymous = anonymous;
        data.typeId = typeId;
        data.sortId = sort == null ? "" : String.valueOf(sort.getSortid());
        data.classifyInfoList = JSON.toJSONString(new ArrayList<>(classifyValues.values()));
        data.mLatitude = "";
        data.mLongitude = "";
        return data;
    }

    private boolean hasContent() {
        // The title counts only when it has text after trimming; row text is tested without
        // trimming, and a row with any image counts as content.
        if (!StringUtils2.isEmpty(edit_forumPublishTitle.getText().toString().trim())) {
            return true;
        }
        for (NewAddImgTextEntity row : contents) {
            if (!StringUtils2.isEmpty(row.getInputContent()) || !row.getImagePath().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void publish() {
        // The checks run in order (board, content, theme type), and the first one that fails shows
        // its message and stops.
        if (StringUtils2.isEmpty(fid)) {
            Toast.makeText(this, R.string.forum_publish_select_forum, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!hasContent()) {
            Toast.makeText(this, R.string.forum_publish_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (ll_select_theme.getVisibility() == View.VISIBLE && StringUtils2.isEmpty(typeId)) {
            Toast.makeText(this, R.string.forum_publish_select_theme, Toast.LENGTH_SHORT).show();
            return;
        }
        OldPublishForumPageData data = buildPageData();
        // The page is saved as a publishing draft before the task starts, and the task gets that
        // draft's id.
        NewDraftEntity draft = DraftDao.saveDraft(draftId, 0, JSON.toJSONString(data), DraftDao.STATE_PUBLISHING);
        // The shared FakeDataManager is cleared and then handed this page with entry 0.
        FakeDataManager.getInstance().resetData();
        FakeDataManager.getInstance().publishEnter = 0;
        FakeDataManager.getInstance().oldPublishForumPageData = data;
        task.setUploadPaiTaskStart(true, draft.getDraftId(), data);
        leave();
    }

    private void leave() {
        // An editor opened with isGoToMain returns to the main screen instead of just closing.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /** Leaving with content asks whether to keep it as a draft (state 0). */
    private void confirmLeave() {
        // With nothing typed or picked, the editor closes without asking.
        if (!hasContent()) {
            leave();
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        dialog.showInfo(getString(R.string.publish_finish_remind_draft), getString(R.string.ok), getString(R.string.cancel));
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK saves the page as a saved draft before leaving; Cancel leaves without saving.
                DraftDao.saveDraft(draftId, 0, JSON.toJSONString(buildPageData()), DraftDao.STATE_SAVED);
                dialog.dismiss();
                leave();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                leave();
            }
        });
    }

    /**
     * Dispatches by view id; ids not listed here are ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_forum_publish) {
            publish();
        } else if (id == R.id.rl_finish) {
            confirmLeave();
        } else if (id == R.id.publish_forum_title) {
            startActivity(new Intent(this, ForumPublishSelectActivity.class));
        } else if (id == R.id.ll_add_imgtxt) {
            // A row added here has no hint, unlike the first row.
            NewAddImgTextEntity row = new NewAddImgTextEntity();
            row.setImagePath(new ArrayList<FileEntity>());
            contentAdapter.addEntity(row);
        } else if (id == R.id.tv_niming) {
            anonymous = anonymous == 1 ? 0 : 1;
            tv_niming.setSelected(anonymous == 1);
        } else if (id == R.id.img_face || id == R.id.iv_fun_splash) {
            // Toggles the emoji panel and hides the keyboard.
            linFace.setVisibility(linFace.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            hideSoftKeyboard();
        } else if (id == R.id.img_at) {
            hideSoftKeyboard();
            SelectContactsActivity.navToActivityFromForum(this, new DataCallback<ContactsDetailEntity>() {
                @Override
                public void getData(ContactsDetailEntity entity) {
                    // The mention goes at the caret of the focused row, or at 0 when no row has
                    // had focus.
                    int at = currentEdit == null ? 0 : currentEdit.getSelectionStart();
                    contentAdapter.setAtInfo(entity.getNickname(), Integer.parseInt(entity.getUid()), at);
                    contentAdapter.refreshItem(currentRow);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    /** Another board (and its types) chosen while this editor is open. */
    public void onEvent(ForumConfigHolder holder) {
        // The holder's getSubtitle value is taken as the board id and getIcon as its name.
        showForum(holder.getSubtitle(), holder.getIcon());
        ThemeTypeEntity themeType = holder.getThemeType();
        if (themeType == null && holder.getInitData() != null) {
            themeType = holder.getInitData().getType();
        }
        // A new board clears the old theme type and its label before the new types show.
        typeId = "";
        tv_select_theme.setText("");
        showThemes(themeType);
        // Classify fields show only when getSortType() is 1; getFlags then picks the sort's index.
        showSort(holder.getSortType() == 1 ? holder.getInitData() : null, holder.getFlags());
    }

    public void onEvent(ForumPostDraft draft) {
        String location = draft.getLocation();
        // Focus events record the EditText and its row, which getMaxCount carries as the index.
        if ("type_focus".equals(location) || "TYPE_FIRST_ITEM".equals(location)) {
            currentEdit = (EditText) draft.getAnchor();
            currentRow = draft.getMaxCount();
        } else if ("type_hide_emoji".equals(location)) {
            linFace.setVisibility(View.GONE);
        } else if ("type_emoji".equals(location) && currentEdit != null) {
            // getMaxCount is the emoji's index in the list here.
            Emojicon emojicon = draft.getEmojis().get(draft.getMaxCount());
            if (emojicon.isDeleteIcon()) {
                // The delete icon sends a DEL key press, so it removes the character before the
                // caret.
                currentEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                // A caret of −1 is clamped to 0, so the emoji then goes at the start.
                currentEdit.getText().insert(Math.max(0, currentEdit.getSelectionStart()), emojicon.getEmojiStr());
            }
        } else if ("single_select".equals(location) || "mu_lev_select".equals(location)) {
            // For these selects getType is the kindid, getSummary the option id and getTitle the
            // label text.
            setClassifyValue(draft.getType(), draft.getSummary(), draft.getTitle());
        } else if ("mu_commite".equals(location)) {
            // For a multiple select the images are joined with commas as the option ids and the
            // tags with spaces as the label.
            setClassifyValue(draft.getType(), TextUtils.join(",", draft.getImages()), TextUtils.join(" ", draft.getTags()));
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so a closed editor no longer gets bus events.
        MyApplication.getBus().unregister(this);
    }
}
