/*
 * Supplies one module item, of view type 9002, that hosts a nested `FollowRecommendAdapter`
 * showing the `recommendPeople` list. `onBindData` pushes that list into the holder's inner
 * adapter and wires follow and profile clicks. It also sets a hint text and hint click that depend
 * on the login state at bind time. The list belongs to the caller and is changed in place by
 * `appendRecommendPeople` and `replaceRecommendPeople`. Each of these calls
 * `notifyDataSetChanged`, which rebinds the item and so refreshes the inner adapter.
 */
package com.belrivel.forum.followinfoflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.network.ApiClient
import app.database.user.UserManager
import app.util2.Logger
import app.runtime.AppConfig
import app.api.UserApi
import app.net.callback.ApiCallback
import app.router.Router
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.quadalio.module.R
import com.quadalio.module.adapter.a_9002.FollowRecommendAdapter
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.PersonEntity
import com.qianfanyun.base.module.base.QfModuleAdapter
import retrofit2.Call

/**
 * 信息流关注推荐适配器
 */
class InfoFlowFollowRecommendAdapter(
    private val mContext: Context,
    private val recommendPeople: ArrayList<PersonEntity>?
) : QfModuleAdapter<ArrayList<PersonEntity>, InfoFlowFollowRecommendHolder>() {

    init {
        Logger.debug("aaaa")
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfoFlowFollowRecommendHolder {
        return InfoFlowFollowRecommendHolder(
            LayoutInflater.from(
                mContext).inflate(
                R.layout.layout_module_follow_recommend, parent, false
            )
        )
    }

    /**
     * Every bind sets the data, type 1107 and a new listener on the inner adapter again, replacing
     * the listener from the previous bind.
     */
    override fun onBindData(holder: InfoFlowFollowRecommendHolder, position: Int, offset: Int) {
        holder.adapter?.let {
            it?.setData(recommendPeople)
            it?.setType(1107)
            it?.setOnFollowItemListener(object : FollowRecommendAdapter.OnFollowItemListener {
                override fun onFollowClick(position: Int, entity: PersonEntity?) {
                    // A logged-out user gets `Router.openUrl` with an empty URL and true, the same
                    // call the hint click makes.
                    if (UserManager.getInstance().isLogin) {
                        // `entity!!` throws if the inner adapter passes a null entity.
                        followUser(entity!!)
                    } else {
                        Router.openUrl(
                            it.mContext,
                            "",
                            true
                        )
                    }
                }

                override fun onItemClick(position: Int, entity: PersonEntity?) {
                    Router.openUrl(
                        it.mContext,
                        AppConfig.appName + "://user/?uid=${entity?.uid}",
                        false
                    )
                }

            })

        }

        // The text is chosen when the item is bound, so a later login or logout only shows up
        // after the next rebind.
        val loginHint = if (UserManager.getInstance().isLogin) {
            "暂无更多内容\n快去多关注一些人填满这里吧"
        } else {
            "您还未登录，点我去登录~"
        }
        val clickListenerLoginView = View.OnClickListener {
            // The click does nothing for a logged-in user.
            if (!UserManager.getInstance().isLogin) {
                Router.openUrl(mContext, "", true)
            }
        }
        holder.messageView.text = loginHint
        holder.hintLayout.setOnClickListener(clickListenerLoginView)
    }

    override fun getData(): java.util.ArrayList<PersonEntity>? {
        return recommendPeople
    }

    override fun getItemCount(): Int {
        // There is always exactly one item, whatever the list size; the people are listed inside
        // it.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 9002
    }

    //===========================================================================

    /**
     * 关注用户
     */
    private fun followUser(entity: PersonEntity) {
        // `user_id` is interpolated into a string, so a null id is sent as "null".
        ApiClient.getInstance().create(UserApi::class.java).followUser("${entity.user_id}", 1)
            ?.enqueue(object :
                ApiCallback<BaseEntity<String>>() {
                override fun onAfter() {
                }

                override fun onFail(
                    call: Call<BaseEntity<String>>?,
                    throwable: Throwable?,
                    code: Int
                ) {
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                }

                override fun onSuc(response: BaseEntity<String>?) {
                    // Failures change nothing. On success, the whole module is notified, which
                    // reruns `onBindData` and hands the updated list to the inner adapter.
                    entity.hasFollowed = 1
                    notifyDataSetChanged()
                }
            })
    }

    /**
     * A null argument changes nothing. When `recommendPeople` is null the add is skipped, but the
     * notify still runs.
     */
    fun appendRecommendPeople(followRecommend: ArrayList<PersonEntity>?) {
        followRecommend?.let {
            recommendPeople?.addAll(followRecommend)

            notifyDataSetChanged()
        }
    }

    /**
     * Clears the list before adding, so the caller's list keeps its identity while its contents
     * are replaced.
     */
    fun replaceRecommendPeople(followRecommend: ArrayList<PersonEntity>?) {
        followRecommend?.let {
            recommendPeople?.clear()
            recommendPeople?.addAll(followRecommend)
            notifyDataSetChanged()
        }
    }
}
