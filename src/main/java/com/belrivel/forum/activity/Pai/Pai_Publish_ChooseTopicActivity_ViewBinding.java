/*
 * Attaches the choose-topic screen's views to its fields and detaches them again, following
 * ButterKnife's Unbinder contract. The constructor looks up six views in source by id and assigns
 * them directly to the activity's fields, so those fields cannot be private. unbind reverses this
 * exactly once.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Pai.adapter.Pai_Publish_ChooseTopic_DefaultAdapter;
import com.belrivel.forum.activity.Pai.adapter.Pai_Publish_ChooseTopic_SearchAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import app.api.SideApi;
import app.common.DataCallback;
import app.net.callback.ApiCallback;
import app.network.ApiClient;
import app.util2.Logger;
import app.util2.StringUtils2;
import retrofit2.Call;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of Pai_Publish_ChooseTopicActivity (ButterKnife's generated form; the first commit lacks it).
 */
public class Pai_Publish_ChooseTopicActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is null after unbind, which is how a second unbind
     * is detected.
     */
    private Pai_Publish_ChooseTopicActivity target;

    @UiThread
    public Pai_Publish_ChooseTopicActivity_ViewBinding(final Pai_Publish_ChooseTopicActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // source or the view has another type. A layout change therefore fails at bind time rather
        // than as a later null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imv_clear = Utils.findRequiredViewAsType(source, R.id.imv_clear, "field 'imv_clear'", ImageView.class);
        target.et_searchornewtopic = Utils.findRequiredViewAsType(source, R.id.et_searchornewtopic, "field 'et_searchornewtopic'", EditText.class);
        target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are released. A
        // repeated call therefore fails fast with IllegalStateException instead of touching an
        // activity whose views were already released.
        Pai_Publish_ChooseTopicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so after unbind they
        // can be collected along with the layout.
        target.toolbar = null;
        target.swiperefreshlayout = null;
        target.recyclerView = null;
        target.imv_clear = null;
        target.et_searchornewtopic = null;
        target.tv_cancle = null;
    }
}
