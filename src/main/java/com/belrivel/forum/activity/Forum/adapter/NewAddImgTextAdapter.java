/*
 * Drives a post editor built from blocks, each a NewAddImgTextEntity shown as a PasteEditText
 * above a horizontal photo strip backed by NewForumAddPhotoAdapter. Typing writes the text and
 * mention content back into the entity. Typing a lone "@" opens a contact picker tagged with the
 * row position; the caller later passes the chosen person to setAtInfo, and the next bind inserts
 * the mention and clears pendingAtName. Focus changes, clicks and first-item focus are announced
 * as ForumPostDraft events on the application bus. The atObjects list is shared by all rows, and
 * the needFocus flag set by addEntity is used up by the next bind in a list of more than one
 * block.
 */
package com.belrivel.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.explosion.ExplosionField;
import com.belrivel.forum.newforum.callback.ChooseImageTouchCallbackForPublish;
import com.belrivel.forum.newforum.entity.NewAddImgTextEntity;
import com.qianfanyun.base.wedgit.PasteEditText;

import app.database.AtTarget;
import app.forum.publish.ForumPostDraft;
import app.forum.publish2.UploadTaskGroup;
import app.util.NavigationHelper;
import app.util.RichTextUtils;
import app.util2.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class NewAddImgTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewAddImgTextEntity> entities;
    private Context context;
    private Activity activity;
    private ExplosionField explosionField;
    private UploadTaskGroup photoCallback;
    /**
     * Set by addEntity and cleared by the first bind that acts on it, so only one newly added
     * block takes focus and opens the keyboard.
     */
    private boolean needFocus = false;
    private boolean showTextLayout = true;
    private boolean showImageList = true;
    /**
     * When true and only one block exists, each bind of that block requests focus and posts a
     * TYPE_FIRST_ITEM event.
     */
    private boolean autoFocusFirst;
    private int lastPosition;
    private Handler handler;
    /**
     * Mention targets shared by every row. On a bind without a pending mention they are rebuilt
     * from that row's stored atContent; on a bind with one, the pending person is added to them.
     */
    private List<AtTarget> atObjects = new ArrayList<>();
    /**
     * Non-empty only between setAtInfo and the next bind, which resets it to "".
     */
    private String pendingAtName;
    private int atId;
    /**
     * Caret offset where the "@" was typed; it places the mention and the caret that follows it.
     */
    private int atOffset;
    private int spareCounter;

    public boolean isAutoFocusFirst() {
        return autoFocusFirst;
    }

    public void setAutoFocusFirst(boolean autoFocusFirst) {
        this.autoFocusFirst = autoFocusFirst;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public NewAddImgTextAdapter(Context context, List<NewAddImgTextEntity> entities, UploadTaskGroup photoCallback, boolean showTextLayout, boolean showImageList, ExplosionField explosionField) {
        this.entities = entities;
        this.context = context;
        this.activity = (Activity) context;
        this.showTextLayout = showTextLayout;
        this.showImageList = showImageList;
        this.explosionField = explosionField;
        this.photoCallback = photoCallback;
    }

    /**
     * Ids equal positions, so a block's id changes when an earlier block is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * text类型的holder
     */
    public class TextItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout textLayout;
        public PasteEditText editText;
        public LinearLayout deleteButton;
        public RecyclerView imageList;
        public NewForumAddPhotoAdapter photoAdapter;

        /**
         * Each holder builds its own photo adapter over the shared entities list. It attaches an
         * ItemTouchHelper so that touch gestures on the strip go to
         * ChooseImageTouchCallbackForPublish.
         */
        public TextItemViewHolder(@NonNull final View itemView) {
            super(itemView);
            textLayout = itemView.findViewById(R.id.rl_text);
            editText = itemView.findViewById(R.id.tv_input_content);
            deleteButton = itemView.findViewById(R.id.ll_delete);
            imageList = itemView.findViewById(R.id.rv_image);
            photoAdapter = new NewForumAddPhotoAdapter(activity, explosionField, photoCallback, entities);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            imageList.setLayoutManager(layoutManager);

            ChooseImageTouchCallbackForPublish callbackForPublish = new ChooseImageTouchCallbackForPublish(photoAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callbackForPublish);
            itemTouchHelper.attachToRecyclerView(imageList);

            imageList.setAdapter(photoAdapter);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String content = s.toString();
                    //判断是@
                    if (!StringUtils2.isEmpty(content)) {
                        // This fires only when exactly one character was inserted and that
                        // character is "@". Pasting "a@b" (count 3) does not open contacts. The
                        // row position and current caret are passed along so the chosen contact
                        // can be routed back to this row.
                        if (start >= 0 && start < editText.getText().length() &&
                                content.charAt(start) == '@' && count == 1) {
                            //@人物
                            NavigationHelper.openContactsWithCursor(context, String.valueOf(getAdapterPosition()), editText.getSelectionStart());
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The holder's current adapter position is used rather than a bind-time value,
                    // so edits land in the right entity after rows shift.
                    int currentPosition = getAdapterPosition();
                    //编辑内容
                    String content = s.toString();
                    NewAddImgTextEntity addImgTextEntity = entities.get(currentPosition);
                    addImgTextEntity.setInputContent(content);
                    addImgTextEntity.setAtContent(editText.getAbbContent());

                    //显示隐藏删除button
                    if (currentPosition != 0) {
                        if (StringUtils2.isEmpty(content)) {
                            deleteButton.setVisibility(View.VISIBLE);
                        } else {
                            deleteButton.setVisibility(View.GONE);
                        }
                    }
                    //表情文本显示
                    if (content.endsWith("]")) {
                        int cursorPosition = editText.getSelectionStart();
                        editText.removeTextChangedListener(this);
                        editText.setText(RichTextUtils.getEmojiContent(context, editText, content));
                        editText.setSelection(cursorPosition);
                        editText.addTextChangedListener(this);
                    }
                }
            });
        }
    }

    /**
     * Works out the scrollable range as the layout height minus the inner height between the
     * compound paddings, then reports true if the text is not at the top or is above the last
     * scroll offset. For example, a layout of 300 in an inner height of 200 gives a range of 100;
     * at scrollY 0, 0 < 99 so the result is true. A layout shorter than the box gives a negative
     * range, such as -50, and scrollY 0 then returns false.
     */
    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        // 滚动范围
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());

        if (scrollRange == 0) {
            return false;
        }
        int maxYScrollDistance = scrollRange - 1;
        return (scrollY > 0 || scrollY < maxYScrollDistance);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_img_text, parent, false));
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * - 局部刷新指定图
     */
    public void refreshItem(int position) {
        // The payload marks this as a partial change. This adapter has no payload-aware bind, so
        // the full onBindViewHolder still runs for that row.
        notifyItemChanged(position, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NewAddImgTextEntity addImgTextEntity = entities.get(position);
        TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
        String contentStr = addImgTextEntity.getAtContent();
        final PasteEditText editText = textItemViewHolder.editText;
        String inputContent = addImgTextEntity.getInputContent();
        // The raw text is set first so the mention offsets below work on plain characters; the
        // emoji-rendered text replaces it later in this bind.
        editText.setText(inputContent);

        try {

            //显示隐藏文本和图片区域
            if (showTextLayout) textItemViewHolder.textLayout.setVisibility(View.VISIBLE);
            else textItemViewHolder.textLayout.setVisibility(View.GONE);
            if (showImageList) textItemViewHolder.imageList.setVisibility(View.VISIBLE);
            else textItemViewHolder.imageList.setVisibility(View.GONE);
            // A pending mention from setAtInfo is applied to whichever row is bound next.
            if (!StringUtils2.isEmpty(pendingAtName)) {//处理人物返回
                editText.setSelection(atOffset);
                int index = editText.getSelectionStart();
                String mContent = editText.getText().toString();
                // If the character just before atOffset is the typed "@", it is deleted before the
                // mention object is handed to the edit text. For example, in "hi @" with atOffset
                // 4, index 3 holds "@" and is removed.
                int closeBracketIndex = index - 1;
                if (closeBracketIndex >= 0 && closeBracketIndex < mContent.length()) {
                    if (mContent.charAt(closeBracketIndex) == '@') {
                        editText.getText().delete(closeBracketIndex, closeBracketIndex + 1);
                    }
                }
                final AtTarget embed = new AtTarget();
                embed.setId(atId);
                embed.setName(pendingAtName);
                editText.setObject(embed);

                boolean isHave = false;
                // Duplicates are matched by id, so mentioning the same person twice keeps a single
                // entry in atObjects.
                for (int i = 0; i < atObjects.size(); i++) {
                    if (atObjects.get(i).getId() == atId) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    atObjects.add(embed);
                }
                //编辑框的@对象
                editText.getmRObjectsList().clear();
                editText.getmRObjectsList().addAll(atObjects);
            } else {
                // The shared list is rebuilt only when this row has stored mention content;
                // otherwise the list left by earlier binds is kept.
                if (!StringUtils2.isEmpty(contentStr)) {
                    atObjects.clear();
                    atObjects.addAll(RichTextUtils.parseAtTargets(contentStr));
                    editText.getmRObjectsList().clear();
                    editText.getmRObjectsList().addAll(atObjects);
                }
            }
        } catch (Exception e) {
            // Any exception in the visibility and mention steps is printed, and the bind carries
            // on with hints and listeners.
            e.printStackTrace();
        }

        //处理第一个item时的情况
        String hint = "";
        // A single block is treated as the first one: it gets no delete button and uses the
        // entity's own hint.
        if (entities.size() == 1) {
            textItemViewHolder.deleteButton.setVisibility(View.GONE);//第一个item不能删除
            hint = addImgTextEntity.getHintName();
            if (!StringUtils2.isEmpty(hint)) {
                editText.setHint(hint);
            }
            if (autoFocusFirst) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                ForumPostDraft mData = new ForumPostDraft();
                mData.setLocation("TYPE_FIRST_ITEM");
                mData.setAnonymous(true);
                mData.setAnchor(editText);
                MyApplication.getBus().post(mData);

            }
        } else {
            // In a longer list, later blocks show the delete button and a default hint while
            // empty, and block 0 behaves like the single-block case.
            if (position != 0) {
                if (StringUtils2.isEmpty(editText.getText().toString())) {
                    textItemViewHolder.deleteButton.setVisibility(View.VISIBLE);
                    hint = "输入内容";
                    editText.setHint(hint);
                } else {
                    textItemViewHolder.deleteButton.setVisibility(View.GONE);
                }
            } else {
                textItemViewHolder.deleteButton.setVisibility(View.GONE);
                hint = addImgTextEntity.getHintName();
                if (!StringUtils2.isEmpty(hint)) {
                    editText.setHint(hint);
                }
            }
            //自动获取焦点
            if (needFocus) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                // The focus request and keyboard toggle run after a 500 ms delay rather than
                // during the bind.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.requestFocus();
                        //自动弹出键盘
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 500);

                // The flag is cleared at once so later binds of other rows do not also grab focus.
                needFocus = false;
            }
        }
        textItemViewHolder.deleteButton.setTag(textItemViewHolder);
        textItemViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    editText.findFocus();
                    editText.clearFocus();
                    // The position captured at bind time is used; removeItem notifies the
                    // following rows so their rebinds capture their new positions.
                    removeItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //处理表情文字内容设置
        if (!StringUtils2.isEmpty(addImgTextEntity.getInputContent().trim())) {
            editText.setText(RichTextUtils.getEmojiContent(context, editText, addImgTextEntity.getInputContent()));
        } else {
            editText.setText("");
        }
        //处理editText在文本末尾位置
        if (StringUtils2.isEmpty(pendingAtName)) {
            editText.setSelection(editText.getText().length(), editText.getText().length());
        } else {
            editText.setSelection(atOffset + pendingAtName.length() + 1);
        }
        //点击editText可以滚动
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.tv_input_content) {
                    if (canScrollText(editText)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        //切换编辑框
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus event carries the row position in its maxCount field and the edit text
                // as its anchor, so the receiver knows which block is active.
                if (hasFocus) {
                    ForumPostDraft mData = new ForumPostDraft();
                    mData.setLocation("type_focus");
                    mData.setAnonymous(hasFocus);
                    mData.setMaxCount(position);
                    mData.setAnchor(editText);
                    MyApplication.getBus().post(mData);
                }
            }
        });
        //点击编辑框隐藏表情
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForumPostDraft mData = new ForumPostDraft();
                mData.setLocation("type_hide_emoji");
                MyApplication.getBus().post(mData);
            }
        });
        //图片列表
        textItemViewHolder.photoAdapter.setData(addImgTextEntity, addImgTextEntity.getImagePath());
        textItemViewHolder.imageList.scrollToPosition(addImgTextEntity.getImagePath().size() - 1);
        //人物改变
        addImgTextEntity.setAtUidsArray(editText.getAtUid());
        addImgTextEntity.setAtContent(editText.getAbbContent());
        editText.setOndeleteObjectListener(new PasteEditText.OnDeleteObjectListener() {
            @Override
            public void onDeleteObject(String mention, int uid) {
                addImgTextEntity.setAtContent(editText.getAbbContent());
            }
        });
        // Clearing the name here means a pending mention is applied by one bind only.
        pendingAtName = "";
    }


    public void addEntity(NewAddImgTextEntity addImgTextEntity) {
        needFocus = true;
        entities.add(addImgTextEntity);
        // The argument is the inserted index, one less than the new size; for 2 entities after the
        // add it notifies position 1.
        notifyItemInserted(entities.size() - 1);
    }

    /**
     * After the removal, rows from that position onward are notified as changed so their delete
     * and focus handlers rebind with updated positions.
     */
    public void removeItem(int position) {
        entities.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, entities.size());
    }

    /**
     * Copies the ids in list order; an empty list yields an empty array.
     */
    public int[] toIdArray(List<AtTarget> atObjects) {
        int[] ints = new int[atObjects.size()];
        for (int i = 0; i < atObjects.size(); i++) {
            ints[i] = atObjects.get(i).getId();
        }
        return ints;
    }

    /**
     * Only records the chosen person and offset; nothing changes on screen until a row is rebound,
     * for example through refreshItem.
     */
    public void setAtInfo(String name, int id, int selectionStart) {

        this.pendingAtName = name;

        this.atId = id;
        this.atOffset = selectionStart;
    }

}
