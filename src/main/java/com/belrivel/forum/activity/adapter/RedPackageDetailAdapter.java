/*
 * Renders a red packet's detail list from three row kinds whose item types are their own layout
 * resource ids: a header with an optional summary, one row per receiving user, and a bottom note.
 * User rows show avatar, nickname, time, amount and a lucky marker, and tapping the avatar opens
 * that user's home page. The packet-level packetDetail, set after construction, decides whether
 * amounts are requested in their need-read form and whether the matching icon is shown.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.packet.PacketDetailEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseMultiItemQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.util2.StringUtils2;
import app.util.AvatarImageLoader;

import java.util.List;

/**
 * 红包详情adapter
 **/
public class RedPackageDetailAdapter extends BaseMultiItemQuickAdapter<PacketDetailEntity.UsersBean, BaseViewHolder> {

    /**
     * May be null until setPacketDetail is called; while null, user rows are bound as if reading
     * is not needed.
     */
    public PacketDetailEntity packetDetail;

    public RedPackageDetailAdapter(Context context,
                                   List<PacketDetailEntity.UsersBean> data) {
        super(data);
        // Each layout id serves as both the type key and the layout inflated for it, so convert
        // compares getItemType against these ids.
        addItemType(R.layout.item_packet_detail_item_heard, R.layout.item_packet_detail_item_heard);
        addItemType(R.layout.item_packet_detail, R.layout.item_packet_detail);
        addItemType(R.layout.item_packet_detail_item_bottom, R.layout.item_packet_detail_item_bottom);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final PacketDetailEntity.UsersBean item) {


        if (item.getItemType() == R.layout.item_packet_detail_item_heard) {
            TextView tv_summary = helper.getView(R.id.tv_summary);
            // indexOf searches the data list, so only a header that is the very first row hides
            // its top spacing.
            if (getData().indexOf(item) == 0) {
                helper.setVisible(R.id.top_space, false);
            } else {
                helper.setVisible(R.id.top_space, true);
            }
            if (!TextUtils.isEmpty(item.getPackage_summary())) {
                tv_summary.setVisibility(View.VISIBLE);
                tv_summary.setText(item.getPackage_summary());
            } else {
                // INVISIBLE rather than GONE keeps the summary's space in the header when it has
                // no text.
                tv_summary.setVisibility(View.INVISIBLE);
            }
        }
        if (item.getItemType() == R.layout.item_packet_detail) {
            ImageView iv_avatar = helper.getView(R.id.sdv_avatar);
            AvatarImageLoader.INSTANCE.loadUri(iv_avatar, Uri.parse(item.getAvatar()));
            helper.setText(R.id.tv_user_name, item.getNickname());

            helper.setText(R.id.tv_time, item.getTime());
            // The need-read flag both shows the icon and is passed to getAmt, which chooses the
            // amount text.
            if (packetDetail != null && packetDetail.isNeedRead()) {
                helper.setVisible(R.id.iv_get, true);
                helper.setText(R.id.tv_user_money, item.getAmt(packetDetail.isNeedRead()));
            } else {
                helper.setVisible(R.id.iv_get, false);
                helper.setText(R.id.tv_user_money, item.getAmt(false));
            }

            // Only a lucky value of exactly 1 shows the lucky label.
            if (item.getLucky() == 1) {
                helper.setVisible(R.id.tv_luck, true);
            } else {
                helper.setVisible(R.id.tv_luck, false);
            }

            helper.getView(R.id.sdv_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    // The user id is sent as a string extra under "uid".
                    intent.putExtra("uid", item.getUser_id() + "");
                    mContext.startActivity(intent);
                }
            });

        }

        if (item.getItemType() == R.layout.item_packet_detail_item_bottom) {
            // The bottom note is hidden when its text is empty.
            if (StringUtils2.isEmpty(item.getPackage_bottom())) {
                helper.setVisible(R.id.tv_bottom, false);
            } else {
                helper.setVisible(R.id.tv_bottom, true);
                helper.setText(R.id.tv_bottom, item.getPackage_bottom());
            }
        }
    }

    public void setPacketDetail(PacketDetailEntity packetDetail) {
        this.packetDetail = packetDetail;
    }
}
