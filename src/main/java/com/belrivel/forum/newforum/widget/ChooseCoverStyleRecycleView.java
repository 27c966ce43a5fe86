/*
 * Vertical list of four cover styles, numbered 0 to 3, for a post. Each row is enabled or not
 * depending on the attachments passed in, and the row for the current style is ticked.
 * dealWithData rebuilds the four rows on every call and then either creates the adapter or
 * replaces its contents. Tapping an enabled row moves the tick to it and reports its style number
 * through ChooseStyleListener. Disabled rows are drawn at half opacity and ignore taps.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.entity.CoverStyleEntity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {

    private RecyclerView recycleview_choose_style;
    public Context mContext;
    private BaseQuickAdapter chooseStyleAdapter;
    private ChooseStyleListener listener;


    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(mContext, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = view.findViewById(R.id.recycleview_choose_style);


    }

    /**
     * Example: three attachments, one of type 2, with curStyle 1. Row 0 is always enabled, row 1
     * because size > 0, row 2 because size >= 3, and row 3 because a type-2 item exists; only row
     * 1 is ticked. A curStyle outside 0 to 3 leaves no row ticked.
     */
    public void dealWithData(List<CommonAttachEntity> data, int curStyle, ChooseStyleListener listener) {
        this.listener = listener;
        List<CoverStyleEntity> mDatas = new ArrayList();
        CoverStyleEntity noImageItem = new CoverStyleEntity();
        noImageItem.name = "无图模式";
        noImageItem.isEnable = true;
        noImageItem.style = 0;
        noImageItem.isSelect = false;

        // Rows 1 to 3 only ever have isEnable set to true, and only by the checks below. Otherwise
        // they keep whatever value CoverStyleEntity starts with.
        CoverStyleEntity oneImageItem = new CoverStyleEntity();
        oneImageItem.style = 1;
        oneImageItem.name = "单图模式";
        oneImageItem.isSelect = false;

        CoverStyleEntity multiImageItem = new CoverStyleEntity();
        multiImageItem.style = 2;
        multiImageItem.name = "三图模式";
        multiImageItem.isSelect = false;

        CoverStyleEntity videoItem = new CoverStyleEntity();
        videoItem.style = 3;
        videoItem.name = "视频模式";
        videoItem.isSelect = false;

        if (0 == curStyle) {
            noImageItem.isSelect = true;
        }

        if (1 == curStyle) {
            oneImageItem.isSelect = true;
        }

        if (2 == curStyle) {
            multiImageItem.isSelect = true;
        }

        if (3 == curStyle) {
            videoItem.isSelect = true;
        }

        noImageItem.isEnable = true;
        if (data.size() > 0) {
            oneImageItem.isEnable = true;
        }

        if (data.size() >= 3) {
            multiImageItem.isEnable = true;
        }

        // A single attachment of type 2 is enough to enable row 3; the loop keeps going after the
        // first match.
        for (CommonAttachEntity dataItem : data) {
            if (dataItem.getType() == 2) {
                videoItem.isEnable = true;
            }
        }

        mDatas.add(noImageItem);
        mDatas.add(oneImageItem);
        mDatas.add(multiImageItem);
        mDatas.add(videoItem);


        // The adapter is only built on the first call. Later calls hand this call's mDatas to the
        // existing adapter.
        if (recycleview_choose_style.getAdapter() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(linearLayoutManager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, mDatas) {
                @Override
                public void convert(@NonNull BaseView holder, CoverStyleEntity item) {

                    // The divider is hidden only for the item at the last index, so the final row,
                    // style 3, has no bottom line.
                    if (mData.indexOf(item) == mData.size() - 1) {
                        holder.setVisible(R.id.bottom_line, false);
                    } else {
                        holder.setVisible(R.id.bottom_line, true);
                    }
                    holder.setText(R.id.iv_name, item.name);
                    holder.setVisible(R.id.iv_select, item.isSelect);
                    TextView tv_name = (TextView) holder.getView(R.id.iv_name);
                    if (item.isEnable) {
                        tv_name.setAlpha(1f);
                    } else {
                        tv_name.setAlpha(0.5f);
                    }
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Disabled rows return before anything changes, so the current tick
                            // stays and the listener is not called.
                            if (!item.isEnable) {
                                return;
                            }
                            //全部改为置false
                            for (CoverStyleEntity presenterItem : mData) {
                                presenterItem.isSelect = false;
                            }

                            // Every row is cleared first so exactly one stays selected;
                            // notifyDataSetChanged then redraws all the ticks.
                            item.isSelect = true;
                            notifyDataSetChanged();
                            if (listener != null) {
                                listener.getChooseStyle(item.style);
                            }
                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);

        } else {
            // Any selection from earlier taps is discarded here, because the rows are rebuilt from
            // curStyle.
            chooseStyleAdapter.getData().clear();
            chooseStyleAdapter.getData().addAll(mDatas);
            chooseStyleAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Receives the style number, 0 to 3, of a tapped enabled row.
     */
    public interface ChooseStyleListener {
        public void getChooseStyle(int style);
    }
}
