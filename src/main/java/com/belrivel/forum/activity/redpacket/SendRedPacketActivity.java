/*
 * Hosts the form for sending a red packet, driven by the SendPacketEntity passed in the Intent.
 * init registers the page on the app event bus, binds the toolbar, then reads the entity and
 * requests app settings. onBaseSettingReceived then loads either the person or the group sending
 * fragment, or shows a retryable failure. onEvent closes the page after a payment result of 9000,
 * first posting a ShareHelper for the packet's target; onDestroy unregisters the page from the
 * bus.
 */
package com.belrivel.forum.activity.redpacket;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.fragment.chat.sendGroupRedPacketFragment;
import com.belrivel.forum.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity.RedPacketTargetType;

import app.setting.base.AppSettings;
import app.setting.base.marker.SettingMarkerK;
import app.event.ShareHelper;

public class SendRedPacketActivity extends BaseActivity implements SettingMarkerK {
    public static final String TAG = SendRedPacketActivity.class.getSimpleName();

    private SendPacketEntity packetEntity;
    private Toolbar toolBar;


    /**
     * Must run after initToolbar, because setBaseBackToolbar uses toolBar. A missing entity
     * finishes the page at once, before any settings request. Chat and group targets get the title
     * "发红包"; every other target gets "发分享红包".
     */
    private void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        if (packetEntity == null) {
            finish();
            return;
        }

        if (packetEntity.getTargetType() == RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT ||
            packetEntity.getTargetType() == RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolBar, "发红包");
        } else {
            setBaseBackToolbar(toolBar, "发分享红包");
        }
        // The answer arrives in onBaseSettingReceived, which is where the fragment is loaded.
        AppSettings.getInstance().requestSettings(this);

        findViewById(R.id.fl_container).setOnClickListener(v -> hideSoftKeyboard());
    }

    private void initToolbar() {
        toolBar = findViewById(R.id.tool_bar);
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();

        // Registered before initView, which may finish the page early; onDestroy still
        // unregisters, so the two calls stay paired.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }

        initToolbar();
        initView();
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }

            Bundle data = new Bundle();
            data.putSerializable("red_packet_entity", packetEntity);
            // Only chat targets use the person fragment; group targets and every other type fall
            // through to the group fragment.
            if (packetEntity.getTargetType() == RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(data));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(data));
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                // Tapping the failure view requests the settings again, which leads back to this
                // method.
                mLoadingView.setOnFailedClickListener(view -> AppSettings.getInstance().requestSettings(SendRedPacketActivity.this));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    // 发红包成功
    public void onEvent(PayResultEvent payResponseEvent) {
        if (payResponseEvent != null) {
            // Only a result code of 9000 acts; any other result leaves the page open.
            if (payResponseEvent.getResultCode() == 9000) {
                if (packetEntity != null) {
                    MyApplication.getBus().post(new ShareHelper(packetEntity.getTargetType(), packetEntity.getTargetId()));
                }
                finish();
            }
        }
    }
}
