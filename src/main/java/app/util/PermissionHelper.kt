/*
 * Builds two-button dialogs that ask for permissions, on top of the current activity context from
 * AppContext. Dialogs from showPermissionDialogWithCallbacks hand each button to onPositiveClick
 * or onNegativeClick; these dismiss the dialog and then run the caller's callback. Without a
 * callback, the integer type picks the default: 1 is storage, 2 is phone calls, 3 is audio
 * recording.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.base.R
import app.util2.AppContext
import app.permission.PermissionConstants
import app.permission.PermissionRequest2

class PermissionHelper {

    companion object {

        @JvmStatic
        fun checkStoragePermission(context:Context?):Boolean {
            // A null context throws here.
            val readPermission = ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE);
            val writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // Only a result equal to PERMISSION_DENIED counts as missing, and both read and write
            // must pass.
            return (readPermission != PackageManager.PERMISSION_DENIED) and (writePermission != PackageManager.PERMISSION_DENIED);
        }

        /** The name most callers use for [checkStoragePermission]. */
        @JvmStatic
        fun hasStoragePermission(context: Context?): Boolean = checkStoragePermission(context)

        @JvmStatic
        fun createDialog(lifecycleOwner: LifecycleOwner?, onConfirm:Custom2btnDialog.OnDialogClickListener?, vararg  info:String): Custom2btnDialog? {
            // The custom text is used only when exactly one string is passed; none, or two or
            // more, fall back to the default prompt.
            val message = if (info.size == 1) info[0] else "需权限请求才能进行下一步"

            val dialog = Custom2btnDialog(AppContext.getCurrentContext(), R.style.DialogTheme)
            // Registered as an observer so the dialog follows the owner's lifecycle; with a null
            // owner nothing is registered.
            lifecycleOwner?.lifecycle?.addObserver(dialog)
            dialog.setOnDialogClickListener(onConfirm)
            dialog.showInfo(message, "确认", "取消")
            return dialog
        }

        @JvmStatic
        fun showPermissionDialog(mContext:Context, type:Int) {
            // An empty message and no callbacks mean both the text and the button actions come
            // from type.
            showPermissionDialogWithCallbacks(mContext, type, "", null, null)
        }

        private fun onNegativeClick(
            dialogCustom: Custom2btnDialog,
            onReject: (() -> Unit)?,
            type: Int,
            v: View?
        ) {
            dialogCustom.dismiss()

            // The fallback toasts exist only for types 1 and 2, so type 3 or any other type just
            // closes the dialog.
            if (onReject != null) {
                onReject()
            } else {
                when(type) {
                    1 -> Toast.makeText(AppContext.getCurrentContext(), "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show()
                    2 -> Toast.makeText(AppContext.getCurrentContext(), "没有拨打电话权限", Toast.LENGTH_SHORT).show()
                }
            }
        }

        private fun onPositiveClick(
            dialogCustom: Custom2btnDialog,
            onResolve: (() -> Unit)?,
            type: Int,
            v: View?
        ) {
            dialogCustom.dismiss()

            // With no callback, types 1 to 3 open the system settings for that permission; other
            // types only dismiss. For example, type 3 opens RECORD_AUDIO settings.
            if (onResolve != null) {
                onResolve()
            } else {
                when(type) {
                    1 -> PermissionRequest2.gotoPermissionSettings(AppContext.getCurrentContext(), PermissionConstants.STORAGE)
                    2 -> PermissionRequest2.gotoPermissionSettings(AppContext.getCurrentContext(), Manifest.permission.CALL_PHONE)
                    3 -> PermissionRequest2.gotoPermissionSettings(AppContext.getCurrentContext(), Manifest.permission.RECORD_AUDIO)
                }
            }
        }

        @JvmStatic
        fun showPermissionDialogWithCallbacks(
            mContext: Context,
            type: Int,
            cusMsg: String,
            onResolve:(() -> Unit)?,
            onReject: (() -> Unit)?
        ) {

            // A non-empty cusMsg wins over type. For example, type 2 with "" shows the
            // phone-permission text, and an unknown type with "" shows an empty message.
            val msg = when {
                cusMsg.isNotEmpty() -> cusMsg
                else -> when(type) {
                    1 -> AppContext.getAppContext().getString(R.string.permission_storage)
                    2 -> "拨打号码需要电话权限"
                    3 -> "无法获取录音权限"
                    else -> ""
                }
            }

            val dialogCustom = Custom2btnDialog(AppContext.getCurrentContext())
            // Not cancelable, so only the two buttons can close it.
            dialogCustom.setCancelable(false)
            dialogCustom.okButton.setOnClickListener {
                onPositiveClick(dialogCustom, onResolve, type, it)
            }
            dialogCustom.cancelButton.setOnClickListener {
               onNegativeClick(dialogCustom, onReject, type, it)
            }
            dialogCustom.showInfo(msg, "去设置", "取消")
        }
    }
}
