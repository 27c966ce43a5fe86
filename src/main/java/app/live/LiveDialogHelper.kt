package app.live

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.net.callback.ApiCallback
import app.permission.PermissionRequest2
import com.belrivel.forum.R
import com.belrivel.forum.activity.live.StartLiveActivity
import com.belrivel.forum.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import kotlin.jvm.internal.Ref
import u.d

/**
 * Shows the dialogs driven by the live-start response: a permission prompt for status 1, a service
 * dialog for status 2 or 3, and the follow-up dialog behind the service dialog's confirm button.
 */
object LiveDialogHelper {

    fun showServiceDialog(mContext: Context, msg: String, status: Int, permission: String) {
        val builder = AlertDialog.Builder(mContext)
        val iFaces = builder.create()
        iFaces.setCancelable(false)
        // The dialog must be shown before its window content is replaced, because setContentView
        // on an unshown dialog's window would be overwritten by the default layout when it shows.
        iFaces.show()
        val window = iFaces.window
        window?.setContentView(R.layout.dialog_normal_3)
        val mix_title: TextView? = window?.findViewById(R.id.mix_title)
        val mix_check: TextView? = window?.findViewById(R.id.mix_check)
        val mix_confirm: TextView? = window?.findViewById(R.id.mix_confirm)
        val mix_title_color: View? = window?.findViewById(R.id.mix_title_color)
        mix_title?.text = msg

        // Only statuses 2 and 3 restyle the dialog; any other status keeps the layout's default
        // colours and button texts.
        if (status == 2) {
            mix_title_color?.setBackgroundResource(R.mipmap.dialog_blue)
            mix_check?.setTextColor(mContext.resources.getColor(R.color.dialog_blue))
            mix_confirm?.setTextColor(mContext.resources.getColor(R.color.dialog_blue))
            mix_check?.text = mContext.resources.getString(R.string.live_permission_cancel)
            mix_confirm?.text = mContext.resources.getString(R.string.live_permission_confirm)
        } else if (status == 3) {
            mix_title_color?.setBackgroundResource(R.mipmap.dialog_green)
            mix_check?.setTextColor(mContext.resources.getColor(R.color.dialog_green))
            mix_confirm?.setTextColor(mContext.resources.getColor(R.color.dialog_green))
            mix_check?.text = mContext.resources.getString(R.string.live_cancel)
            mix_confirm?.text = mContext.resources.getString(R.string.live_ok)
        }

        mix_check?.setOnClickListener {
            iFaces.dismiss()
        }

        mix_confirm?.setOnClickListener {
            // The first dialog is dismissed before the follow-up dialog opens, so the two are
            // never stacked.
            iFaces.dismiss()
            if (status == 2) {
                onServiceDialogClick(mContext, status, permission)
            } else if (status == 3) {
                onServiceDialogClick(mContext, status, permission)
            }

        }
    }

    /**
     * Status 2 opens a follow-up dialog only when permission contains "http"; otherwise confirming
     * does nothing more. Status 3 always opens one, with two buttons when permission contains
     * "http" and a single button otherwise.
     */
    fun onServiceDialogClick(mContext: Context, status: Int, permission: String) {
        if (status == 2) {
            if (permission.contains("http")){
                val dialog = AlertDialog.Builder(mContext)
                dialog.setCancelable(false)
                dialog.setMessage(mContext.resources.getString(R.string.live_permission_close_ok))
                dialog.setPositiveButton("关闭直播", DismissDialogListener())
                dialog.setNegativeButton("取消直播", null)
                dialog.show()
            }
        } else if (status == 3) {
            val dialog = AlertDialog.Builder(mContext)
            dialog.setCancelable(false)
            dialog.setMessage(mContext.resources.getString(R.string.live_prohibit_start))
            if (permission.contains("http")){
                dialog.setPositiveButton("申请开通", CancelDialogListener())
                dialog.setNegativeButton("取消", null)
            }else{
                dialog.setPositiveButton("好的", CloseDialogListener())
            }

            dialog.show()
        }

    }

    /**
     * The three listeners below behave the same way: each only dismisses the dialog.
     */
    class DismissDialogListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    class CancelDialogListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    class CloseDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    fun showAlert(mContext: Context, msg: String) {
        val mDialog = AlertDialog.Builder(mContext)
        mDialog.setTitle(mContext.resources.getString(R.string.live_permission_title))
        mDialog.setMessage(msg)
        mDialog.setPositiveButton(mContext.resources.getString(R.string.live_permission_grant), PermissionGrantListener(mContext))
        mDialog.show()
    }


    /**
     * Keeps the context given at construction so the permission request runs against it when the
     * grant button is tapped.
     */
    class PermissionGrantListener(mContext: Context): DialogInterface.OnClickListener {

        val mContext = Ref.ObjectRef<Context>()

        init {
            this.mContext.element = mContext
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            // Storage, camera and microphone are requested together in one call.
            var permissions: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
            PermissionRequest2.request(mContext.element,permissions)
        }
    }

    /**
     * 开播接口回调:status 为 1 时弹授权提示,2/3 弹服务提示,其余进入开播页。
     */
    class LiveEnterCallback(mContext: Context, mProgressDialog: ProgressDialog) : ApiCallback<BaseEntity<LiveEntity>>() {

        val mProgressDialog = Ref.ObjectRef<ProgressDialog>()
        val mContext = Ref.ObjectRef<Context>()

        init {
            this.mProgressDialog.element = mProgressDialog
            this.mContext.element = mContext
        }

        /**
         * onAfter is the only place the progress dialog is dismissed, so it closes after a
         * success, an other ret or a failure alike.
         */
        override fun onAfter() {
            mProgressDialog.element.dismiss()
        }

        override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {

        }

        override fun onFail(call: d<BaseEntity<LiveEntity>>?, error: Throwable?, errorCode: Int) {

        }

        override fun onSuc(response: BaseEntity<LiveEntity>?) {
            // A null response or null data matches none of statuses 1–3 and falls through to
            // starting the live page with null extras.
            if (response?.data?.status == 1) {
                // A missing message becomes an empty string, so the dialog still opens, with no
                // text.
                showAlert(mContext.element, response?.data?.message ?: "")
            } else if (response?.data?.status == 2) {
                showServiceDialog(mContext.element, response?.data?.message ?: "", 2, response?.data?.permission?:"")
            } else if (response?.data?.status == 3) {
                showServiceDialog(mContext.element, response?.data?.message ?: "", 3, response?.data?.permission?:"")
            } else {
                // The status sent on is the live room's own status, not the response status tested
                // above.
                val mStatus = response?.data?.live?.data?.status
                val join = Intent(mContext.element, StartLiveActivity::class.java)
                join.putExtra("live", response?.data?.live)
                join.putExtra("status", mStatus)
                join.putExtra("push_stream", response?.data?.push_stream)
                join.putExtra("expireTime", response?.data?.push_stream_expire)
                mContext.element.startActivity(join)
            }
        }
    }
}
