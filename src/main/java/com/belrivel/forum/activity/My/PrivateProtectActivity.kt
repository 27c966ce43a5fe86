/*
 * Shows the privacy settings screen: two switches for search and reading history, plus a list of
 * five Android runtime permissions, each marked as on or off. The binding inflates the layout and
 * sets the content view the first time it is read, which is inside init. Each switch starts from a
 * boolean in the default MMKV store and writes its new state back under the same key.
 * initPermissionList builds the permission entries and hands them to PermissionAdapter. The
 * adapter checks each permission's current status as it binds the row, and a tap on any row opens
 * the settings screen.
 */
package com.belrivel.forum.activity.My

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.SettingsLauncher
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityPrivateProtectBinding
import com.belrivel.forum.entity.my.PrivatePermissionEntity
import com.qianfanyun.base.BaseView
import com.qianfanyun.qfui.recycleview.divider.SimpleDivider
import com.tencent.mmkv.MMKV

class PrivateProtectActivity : BaseActivity() {
    // Inflates the layout through the binding's static factory and makes it the content view
    private val binding by lazy {
        // Calls the binding class's static inflate(LayoutInflater) by reflection, so it passes
        // null as the receiver and casts the result.
        val inflated = ActivityPrivateProtectBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrivateProtectBinding
        // initExtraViews runs before the content view is set, so the layout is attached after it.
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = this
        if (owner is ViewDataBinding) {
            owner.setLifecycleOwner(this)
        }
        // The lazy block returns the binding, so every later read gets the same instance without
        // inflating again.
        inflated
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        // This is the first read of binding, so it triggers the inflation and setContentView
        // before any listener is attached.
        binding.btnBack.setOnClickListener { onBackClick(it) }
        binding.rlPersonInfoGuide.setOnClickListener {
            openPersonInfoGuide(it)
        }
        initHistoryToggles()
        initPermissionList()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun openPersonInfoGuide(view: View) {
        startActivity(Intent(this, PersonInfoGuideActivity::class.java))
    }

    private fun initHistoryToggles() {
        // defaultMMKV() is force-unwrapped here, so a null store throws; a key that was never
        // written reads as false, so the switch starts off.
        val searchHistory = MMKV.defaultMMKV()!!.getBoolean("not_save_search_history", false)
        binding.tbSearch.setToggle(searchHistory)
        binding.tbSearch.setOnToggleChanged {
            setSearchHistorySaved(it)
        }

        val readHistory = MMKV.defaultMMKV()!!.getBoolean("not_save_read_history", false)
        binding.tbRead.setToggle(readHistory)
        binding.tbRead.setOnToggleChanged {
            setReadHistorySaved(it)
        }
    }

    /**
     * Both branches store the switch's own value under the key, so the call comes down to
     * putBoolean(key, save). The safe call skips the write if the store is null.
     */
    private fun setSearchHistorySaved(save: Boolean) {
        if (save) {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_search_history", false)
        }
    }

    private fun setReadHistorySaved(save: Boolean) {
        if (save) {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", true)
        } else {
            MMKV.defaultMMKV()?.putBoolean("not_save_read_history", false)
        }
    }

    private fun initPermissionList() {
        // The title puts the app's name in quotes inside the fixed "允许" prefix.
        binding.tvPermissionTitle.text = "允许\"${getString(R.string.app_name)}\""

        // The rows appear in the same order they are added here.
        val list = mutableListOf<PrivatePermissionEntity>()
        list.add(
            PrivatePermissionEntity(
                "存储空间信息",
                "帮助你管理发布、保存、修改信息等功能，关闭后，将不能访问、读取相册、存储空间内的信息",
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（摄像头）",
                "帮助你管理、授权通过录制、拍摄等方式收集音视频信息，关闭后，将不能采集音视频信息",
                Manifest.permission.CAMERA
            )
        )
        list.add(
            PrivatePermissionEntity(
                "音视频信息（麦克风）",
                "帮助你管理、授权麦克风用于发布音视频等功能，关闭后将不能采集语音信息",
                Manifest.permission.RECORD_AUDIO
            )
        )
        list.add(
            PrivatePermissionEntity(
                "读取电话状态(设备 IMSI/IMEI 号)",
                "提升信息推送的相关度和确定安全事件的准确度",
                Manifest.permission.READ_PHONE_STATE
            )
        )
        list.add(
            PrivatePermissionEntity(
                "精确位置信息",
                "关闭后，将不再手机你的GPS等精确位置信息，仅通过IP等定位大致的位置以保障基本的业务功能和用于安全风控",
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter holds the activity so it can check permissions and inflate rows.
        binding.recyclerView.adapter = PermissionAdapter(this, list)
        binding.recyclerView.addItemDecoration(SimpleDivider(Color.parseColor("#e6e6e6"), 1, 0, 0))
    }

    /**
     * Each row's on/off label comes from the permission check made during binding, so a change
     * made in settings appears only when that row is bound again.
     */
    class PermissionAdapter(
        private val activity: Activity,
        private val entityList: List<PrivatePermissionEntity>
    ) :
        RecyclerView.Adapter<BaseView>() {
        override fun getItemCount(): Int {
            return entityList.count()
        }

        override fun onBindViewHolder(holder: BaseView, position: Int) {
            val entity = entityList[position]
            holder.setText(R.id.tv_name, entity.name)
            holder.setText(R.id.tv_des, entity.des)
            // A granted permission shows "已开启"; anything else, including a denied one, shows
            // "去设置".
            if (ContextCompat.checkSelfPermission(
                    activity,
                    entity.permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                holder.setText(R.id.tv_right, "已开启")
            } else {
                holder.setText(R.id.tv_right, "去设置")
            }
            // Every row opens the same settings screen, whatever permission it shows.
            holder.itemView.setOnClickListener {
                openPermissionSettings(it)
            }
        }

        /**
         * attachToRoot is false because RecyclerView attaches the row view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseView {
            return BaseView(
                LayoutInflater.from(activity).inflate(
                    R.layout.item_private_permission,
                    parent,
                    false
                )
            )
        }

        private fun openPermissionSettings(view: View) {
            val intent = SettingsLauncher(activity)
            intent.openSettings()
        }
    }
}
