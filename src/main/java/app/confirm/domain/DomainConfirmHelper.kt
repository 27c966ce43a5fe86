/*
 * Gates loading or reloading of a web page behind a per-user, per-domain confirmation.
 * checkDomainConfirm runs one of two callbacks directly when the user is logged out or when the
 * URL matches no configured domain still unconfirmed. Otherwise it shows a dialog. OK records the
 * domain in an MMKV string set keyed by the user id and then runs the callback. Cancel only
 * dismisses, so the page is not loaded. Because the confirmed set persists, each domain prompts
 * once per user until that storage is cleared.
 */
package app.confirm.domain

import android.view.View
import app.database.user.UserManager
import app.setting.base.AppSettings
import app.util2.AppContext
import com.belrivel.forum.wedgit.dialog.WhiteConfirmDialog
import com.qianfanyun.base.entity.InitIndexEntity
import com.tencent.mmkv.MMKV

/**
 * 负责根据配置项对h5网站加载进行域名白名单后的确认弹窗
 *
 */
class DomainConfirmHelper {

    companion object {

        /**
         * 是否需要进行域名确认
         */
        fun isConfirmEnabled(): Boolean {
            // Returns true unconditionally, so every caller treats confirmation as enabled.
            return true
        }

        /**
         * 进行域名白名单规则相关确认
         */
        fun checkDomainConfirm(reload: Boolean, url: String, loadBlock: () -> Unit, reloadBlock: () -> Unit) {
            // Logged-out users skip the whole rule check; reload chooses reloadBlock, otherwise
            // loadBlock runs.
            if (!UserManager.getInstance().isLogin) {
                if (reload) {
                    reloadBlock.invoke()
                } else {
                    loadBlock.invoke()
                }
                return
            }
            val whiteDomainConfirmList = AppSettings.getInstance().getWhiteDomainConfirm()
            // The key appends the user id, so each account keeps its own confirmations; a missing
            // key yields an empty set.
            val hasConfirmList: MutableSet<String>? = MMKV.defaultMMKV().getStringSet("has_confirm_list_" + UserManager.getInstance().uid, hashSetOf())
            var needConfirm: InitIndexEntity.WhiteDomain.Confirm? = null
            for (confirm in whiteDomainConfirmList) {
                if (url.contains(confirm.domain) && (hasConfirmList == null || !hasConfirmList.contains(confirm.domain))) {
                    needConfirm = confirm
                    break
                }
            }
            if (needConfirm == null) {
                if (reload) {
                    reloadBlock.invoke()
                } else {
                    loadBlock.invoke()
                }
                return
            }
            // Copied into a val so the click lambdas capture a fixed non-null rule.
            val finalNeedConfirm = needConfirm
            val confirmDialog = WhiteConfirmDialog(AppContext.getTopActivity())
            confirmDialog.setH5Info(finalNeedConfirm.name, finalNeedConfirm.content)
            confirmDialog.getOkButton().setOnClickListener {
                onConfirmClick(hasConfirmList, finalNeedConfirm, confirmDialog, reload, reloadBlock, loadBlock, it)
            }
            confirmDialog.getCancelButton().setOnClickListener {
                onCancelConfirmClick(confirmDialog, it)
            }
            confirmDialog.show()
        }

        private fun onConfirmClick(
            hasConfirmList: MutableSet<String>?,
            finalNeedConfirm: InitIndexEntity.WhiteDomain.Confirm,
            confirmDialog: WhiteConfirmDialog,
            reload: Boolean,
            reloadBlock: () -> Unit,
            loadBlock: () -> Unit,
            view: View
        ) {
            // Only the prompted domain is added to the set read earlier and written back under the
            // same key. A URL matching two unconfirmed rules therefore prompts again on a later
            // call for the second rule.
            hasConfirmList!!.add(finalNeedConfirm.domain)
            MMKV.defaultMMKV().putStringSet("has_confirm_list_" + UserManager.getInstance().uid, hasConfirmList)
            confirmDialog.dismiss()
            if (reload) {
                reloadBlock.invoke()
            } else {
                loadBlock.invoke()
            }
        }

        private fun onCancelConfirmClick(confirmDialog: WhiteConfirmDialog, view: View) {
            // Neither callback runs here, so cancelling leaves the page unloaded.
            confirmDialog.dismiss()
        }
    }
}
