/*
 * Lets the user pick personal tags from a server list and saves the choice when the screen closes.
 * The current selection lives in the shared list MyApplication.mTags. Loaded tags copy their
 * colours from matching entries in that list, the label listener's onStarted removes the entry
 * with that name and onFinished appends a new one, and saveTags sends their ids as one
 * comma-separated string. The back key and the finish button both save before finishing, and the
 * result of the save request is not acted on.
 */
package com.belrivel.forum.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.TagsData;

import app.api.UserApi;
import app.listener.PositionListener;
import app.network.ApiClient;
import app.net.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CharacterTagsActivity extends BaseActivity {

    @BindView(R.id.lab_tags)
    public LabelLayout lab_tags;
    @BindView(R.id.rl_finish)
    public LinearLayout rl_finish;
    /**
     * Server tag list from the last successful load, which is also the list passed to lab_tags.
     */
    private List<TagsData> tagList;

    @Override
    public void onBackPressed() {
        // The save request is only enqueued, so finish runs without waiting for it.
        saveTags();
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_character_tags);
        setSlideBack();
        ButterKnife.bind(this);
        initLabels();
    }

    private void loadTags() {
        if (null != mLoadingView) {
            mLoadingView.showLoading(true);
        }
        ApiClient.getInstance().create(UserApi.class).getMeetTags().enqueue(new ApiCallback<BaseEntity<List<TagsData>>>() {
            @Override
            public void onSuc(BaseEntity<List<TagsData>> data) {
                mLoadingView.dismissLoading();
                if (data.getRet() == 0){
                    tagList = data.getData();
                    if (null != tagList){
                        //重新设置列表的背景和文字颜色
                        for (int i = 0; i < tagList.size(); i++){
                            TagsData tag = tagList.get(i);
                            String name = tag.getName();
                            // A tag takes the colours of each mTags entry with the same name, and
                            // with duplicate names the last match wins; tag names must not be
                            // null, or equals throws.
                            for (int j = 0; j < MyApplication.mTags.size(); j++){
                                TagsData tags = MyApplication.mTags.get(j);
                                if (name.equals(tags.getName())){
                                    tag.setTextColor(tags.getTextColor());
                                    tag.setBackground(tags.getBackground());
                                }
                            }
                        }
                        lab_tags.setTags(tagList, true);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<TagsData>> data, int code) {
                // Retry reloads the whole list through loadTags.
                mLoadingView.showFailed(data.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTags();
                    }
                });
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<TagsData>>> call, Throwable throwable, int code) {
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTags();
                    }
                });
            }
        });
    }

    private void initLabels() {
        loadTags();
        lab_tags.setOnLabelSelectedStateChangedListener(new PositionListener() {
            @Override
            public void onStarted(int id, String name, int textColor, int background) {
                // Collects at most one entry, the first one whose name matches, then removes it
                // after the loop instead of during it; removeAll also drops any other entries
                // equal to it.
                List<TagsData> tags = new ArrayList<>();
                for (int i = 0; i < MyApplication.mTags.size(); i++){
                    TagsData tag = MyApplication.mTags.get(i);
                    if (tag.getName().equals(name)){
                        tags.add(tag);
                        break;
                    }
                }

                MyApplication.mTags.removeAll(tags);
            }

            @Override
            public void onFinished(int id, String name, int textColor, int background) {
                // The new entry carries the label's id, name and colours, so a later load can
                // recolour the matching tag and saveTags can send its id.
                TagsData tagsData = new TagsData();
                tagsData.setId(id);
                tagsData.setBackground(background);
                tagsData.setName(name);
                tagsData.setTextColor(textColor);
                MyApplication.mTags.add(tagsData);
            }
        });
    }

    @OnClick(R.id.rl_finish)
    public void onClick(View v) {
        saveTags();
        finish();
    }

    private void saveTags() {
        // selected tag ids, comma separated
        StringBuilder tagsStr = new StringBuilder();
        // Ids are joined in list order, so ids 3, 8 and 12 give "3,8,12"; with no selection the
        // request still goes out with no ids.
        if (MyApplication.mTags.size() > 0) {
            for (int i = 0; i < MyApplication.mTags.size(); i++) {
                if (i == MyApplication.mTags.size() - 1) {
                    tagsStr.append(MyApplication.mTags.get(i).getId());
                } else {
                    tagsStr.append(MyApplication.mTags.get(i).getId());
                    tagsStr.append(",");
                }
            }

        }

        // Every callback is empty, so the response is ignored.
        ApiClient.getInstance().create(UserApi.class).setMeetTag(tagsStr.toString()).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {

            }
        });
    }
    @Override
    public void setAppTheme() {
    }
}
