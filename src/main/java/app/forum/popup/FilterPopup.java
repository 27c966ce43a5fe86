/*
 * Shows a half-screen filter panel below an anchor view, with one tab page per filter category,
 * and reports the user's picks over the app's event bus. setFilterData builds the pages and tracks
 * which category's sortid is current. While shown, the popup is registered on the bus and receives
 * option-select events. onEvent folds each one into a per-sortid list that holds one option per
 * kind id. Confirm turns the current category's list into JSON and posts it on the bus with
 * kindId. Both buttons close the popup with a slide-out before the window is actually dismissed.
 */
package app.forum.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.FilterTypeAdapter;
import com.belrivel.forum.activity.adapter.FilterContentAdapter;
import com.belrivel.forum.entity.forum.FilterSelectResultEntity;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.SortData;

import app.forum.publish.ForumSortParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterPopup extends PopupWindow {

    private List<ForumPlateFilterEntity> filterList;

    private static final int ANIM_DURATION = 350;

    private static final int DISMISS_DURATION = 350;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Sortid of the tab page in view. It starts as the first entry's sortid in setFilterData,
     * follows page changes, and is read on confirm.
     */
    private int currentSortId;
    private Button confirmButton;
    private Button cancelButton;

    /**
     * Stays -1 unless setKindId is called; it is sent unchanged as selectedIndex on confirm.
     */
    private int kindId = -1;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private List<String> titles;
    private List<View> pages;
    /**
     * One instance serves every confirm; its sortid and select are set before each serialisation.
     */
    private FilterSelectResultEntity result;

    /**
     * Points at the list in resultsBySortId for the sortid of the latest event. updateSelection
     * changes that list in place, so the map sees every change.
     */
    private List<FilterSelectResultEntity.DataEntity> selectedResults;

    /**
     * Keys are sortids as strings, e.g. sortid 5 is stored under "5". onEvent and the confirm
     * handler both use String.valueOf so that their keys match.
     */
    private Map<String,List<FilterSelectResultEntity.DataEntity>> resultsBySortId;

    public FilterPopup(Activity context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        View contentView = inflater.inflate(R.layout.popup_filter, null, false);
        // Display height in pixels; the popup takes half of it, e.g. 1920 gives 960.
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        setHeight(height/2);
        tabStrip = (PagerSlidingTabStrip) contentView.findViewById(R.id.tabs);
        viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        confirmButton = (Button) contentView.findViewById(com.quadalio.baidu.R.id.btn_confirm);
        cancelButton = (Button) contentView.findViewById(com.quadalio.baidu.R.id.btn_cancel);
        titles = new ArrayList<>();
        pages = new ArrayList<>();
        result = new FilterSelectResultEntity();
        resultsBySortId = new HashMap<>();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setContentView(contentView);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        // The window animation is switched off; show and dismiss animate the content view
        // themselves instead.
        this.setAnimationStyle(0);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (resultsBySortId!=null){
                    result.setSortid(currentSortId);
                    String jsonString = null;
                    // Only the list for the tab in view is sent. Picks made on other tabs stay in
                    // the map.
                    List<FilterSelectResultEntity.DataEntity> datas = resultsBySortId.get(String.valueOf(currentSortId));
                    if (datas!=null && datas.size()>0){
                        result.setSelect(datas);
                        // If the current tab has no picks, jsonString stays null and the event
                        // carries a null sortName.
                        jsonString = JSON.toJSONString(result);
                    }

                    ForumSortParams sortParams = new ForumSortParams();
                    // The fliter_confirm key marks this event as a confirm. sortName carries the
                    // JSON, pageIndex the sortid and selectedIndex the kind id.
                    sortParams.setSearchKey("fliter_confirm");
                    sortParams.setSortName(jsonString);
                    sortParams.setPageIndex(currentSortId);
                    sortParams.setSelectedIndex(kindId);
                    MyApplication.getBus().post(sortParams);
                }
                closePopup();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
    }

    /**
     * 创建进入动画
     */
    private Animation createSlideInAnimation(Context context, int contentHeight) {
        try {
            AnimationSet set = new AnimationSet(context, null);
            // setFillAfter keeps the view at the animation's end position instead of snapping
            // back.
            set.setFillAfter(true);
            // Moves on y from contentHeight to 0. show passes -getHeight(), so the panel slides
            // down into place, e.g. from -960 to 0 px over 350 ms.
            Animation animation = new TranslateAnimation(0, 0, contentHeight, 0);
            animation.setDuration(ANIM_DURATION);
            set.addAnimation(animation);
            return set;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 创建退出动画
     */
    private Animation createSlideOutAnimation(Context context, int contentHeight) {
        try {
            AnimationSet set = new AnimationSet(context, null);
            set.setFillAfter(true);
            // The reverse of the slide-in: from 0 to contentHeight, which dismiss passes as
            // -getHeight(), so the panel slides back up.
            Animation animation = new TranslateAnimation(0, 0, 0, contentHeight);
            animation.setDuration(DISMISS_DURATION);
            set.addAnimation(animation);
            return set;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Applies one option event to selectedResults, which onEvent must have set before calling
     * this.
     */
    private void updateSelection(SortData.DataEntity dataEntity){
        FilterSelectResultEntity.DataEntity dataEntity1 = new FilterSelectResultEntity.DataEntity();
        dataEntity1.setKindid(dataEntity.getKindid());
        dataEntity1.setOptionid(dataEntity.getOptionid());

        // When the option is selected, an entry with the same kind id gets the new option id;
        // otherwise a new entry is added. For example, picking option 3 and then option 4 of kind
        // 2 leaves a single entry: kind 2, option 4.
        if (dataEntity.isSelect()){

            if (selectedResults.size()==0){
                selectedResults.add(dataEntity1);
            }else {
                boolean findKindId = false;
                for (int i = 0; i < selectedResults.size(); i++) {

                    if (dataEntity.getKindid() == selectedResults.get(i).getKindid()){
                        selectedResults.get(i).setOptionid(dataEntity.getOptionid());
                        findKindId = true;
                        break;
                    }
                }
                if (!findKindId){
                    selectedResults.add(dataEntity1);
                }
            }


        }else {
            // When the option is deselected, the entry with that kind id is removed. The loop
            // keeps the last match, and nothing changes if there is no match.
            int index = -1;
            if (selectedResults.size()>0){
                for (int i = 0; i < selectedResults.size(); i++) {
                    if (dataEntity.getKindid() == selectedResults.get(i).getKindid()){
                        index = i;
                    }
                }
                if (index!=-1){
                    selectedResults.remove(index);
                }
            }
        }

    }

    @Override
    public void dismiss() {
        Animation animation;

        // Only a showing popup animates. The real dismiss runs after DISMISS_DURATION, the same
        // 350 ms as the slide, so the window stays until the slide ends.
        if (isShowing()) {
            animation = this.createSlideOutAnimation(context, -getHeight());
            getContentView().startAnimation(animation);
            getContentView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Calls PopupWindow's dismiss directly, skipping this override, which would
                    // otherwise start another slide-out and post again.
                    FilterPopup.super.dismiss();
                }
            }, DISMISS_DURATION);
        }
        // Unregisters at once, even when the popup is not showing, so no select events are filed
        // during or after the slide-out; show registers again.
        MyApplication.getBus().unregister(this);
    }

    public void closePopup() {
        dismiss();
    }

    public void setKindId(int kindId){
        this.kindId = kindId;
    }

    public void setFilterData(List<ForumPlateFilterEntity> datas){
        filterList = datas;
        pages.clear();
        titles.clear();

        if (filterList!=null){

            // A non-null list must have at least one entry, because the first entry's sortid
            // becomes current.
            currentSortId = filterList.get(0).getSortid();

            for (int i = 0; i < filterList.size(); i++) {
                ForumPlateFilterEntity entity = filterList.get(i);
                titles.add(entity.getSortname());
                View contentView = inflater.inflate(R.layout.fragment_filter_type, null);

                for (int j = 0; j < entity.getData().size(); j++) {

                    // Each option gets its category's sortid, which is the key onEvent files a
                    // selection under.
                    entity.getData().get(j).setSortid(entity.getSortid());

                }
                RecyclerView rv = (RecyclerView) contentView.findViewById(com.quadalio.baidu.R.id.rv_content);

                FilterContentAdapter adapter = new FilterContentAdapter(context, entity.getData());
                LinearLayoutManager rvManager = new LinearLayoutManager(context);
                rv.setLayoutManager(rvManager);
                rv.setAdapter(adapter);
                pages.add(contentView);

            }
            // pages, titles and filterList are filled in the same order, so page i, title i and
            // filterList.get(i) match; onPageSelected relies on this.
            FilterTypeAdapter pagerAdapter = new FilterTypeAdapter(pages, titles);
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
            tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    currentSortId = filterList.get(i).getSortid();

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

    }

    public void show(View showView) {
        Animation animation;
        if (!isShowing()) {
            // The check prevents a second registration when show is called again on the same
            // instance.
            if (!MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().register(this);
            }
            showAsDropDown(showView);
            animation = createSlideInAnimation(context, -getHeight());
            getContentView().startAnimation(animation);
        }
    }

    public void onEvent(ForumSortParams forumSortParams) {
        String key = forumSortParams.getSearchKey();
        // Events with any other key, including the fliter_confirm event this popup posts itself
        // while still registered, are ignored.
        if (key.equals("fliter_select")) {

            try {
                SortData.DataEntity dataEntity = forumSortParams.getSortData();
                if (dataEntity!=null){
                    int sortId = dataEntity.getSortid();
                    // For a known sortid, the stored list is updated in place. For a new sortid, a
                    // fresh list is filled and then stored under the sortid string.
                    if (resultsBySortId.containsKey(String.valueOf(sortId))){
                        selectedResults = resultsBySortId.get(String.valueOf(sortId));
                        updateSelection(dataEntity);

                    }else {
                        selectedResults = new ArrayList<>();
                        updateSelection(dataEntity);
                        resultsBySortId.put(String.valueOf(sortId),selectedResults);
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
