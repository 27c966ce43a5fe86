/*
 * Gates actions on the current user having a bound phone number. isActionAllowed decides from
 * login state, the bound phone and the server's phone-limit settings. checkPhoneBound calls it
 * and, on refusal, shows a dialog whose confirm button starts binding through PhoneBindHelper.
 */
package app.util;

import android.content.Context;
import android.view.View;

import com.qianfanyun.base.entity.user.PhoneLimitEntity;
import com.wangjing.base.R;

import app.database.user.UserManager;
import app.dialog.TitledDialog;
import app.setting.base.AppSettings;
import app.util2.StringUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PhoneBindGuard {
    public static boolean checkPhoneBound(final Context context, @PhoneBindGuard.LimitType int limitType) {
        // Stays true, so an exception while checking or building the dialog lets the action
        // proceed.
        boolean flag = true;
        try {
            if (!PhoneBindGuard.isActionAllowed(limitType)) {
                // 操作不被允许时弹窗引导绑定手机号
                final TitledDialog dialog = new TitledDialog(context);
                dialog.setCanceledOnTouchOutside(false);
                dialog.showAll(context.getString(R.string.bind_phone_num), context.getString(R.string.bing_phone_msg), context.getString(R.string.go_bing_phone_msg), context.getString(R.string.no_bind));
                dialog.show();
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhoneBindHelper.bindNewPhone(context);
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Returns false right after showing the dialog, without waiting for the user's
                // choice; the caller has to stop the action itself.
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return flag;
    }

    public static boolean isActionAllowed(int limitType) {
        boolean flag = true;
        // A logged-out user is refused, and a bound phone allows every type; these are checked in
        // that order.
        if (UserManager.getInstance().getUser() == null) {
            return false;
        }
        if (!StringUtils2.isEmpty(UserManager.getInstance().getPhone())) {
            return true;
        }
        PhoneLimitEntity entity = AppSettings.getInstance().getPhoneLimit();
        // Types 5 and 6 are refused whenever no phone is bound, whatever the limit settings say.
        if (limitType == 5 || limitType == 6) {
            return false;
        }
        // 未绑定手机号时，按限制配置判断
        if (entity != null && "1".equals(entity.getStatus())) {
            // Only status "1" turns the limits on. Type 1 is blocked when post is 1, type 2 when
            // post_side is 1, type 3 when comment is 1, and any other type is blocked. For
            // example, post_side 0 with type 2 returns true.
            if (limitType == 1) {
                if (entity.getPost() == 1) {
                    flag = false;
                }
                return flag;
            } else if (limitType == 2) {
                if (entity.getPost_side() != 1) {
                    return flag;
                }
                return false;
            } else if (limitType == 3) {
                if (entity.getComment() == 1) {
                    flag = false;
                }
                return flag;
            }
            return false;
        }
        // No limit config, or a status other than "1", allows the action.
        return true;
    }

    // 受手机号绑定限制的操作类型
    @Retention(RetentionPolicy.RUNTIME)
    public @interface LimitType {
    }

    /** The form some callers use for {@link #checkPhoneBound}. */
    public static boolean check(Context context, @PhoneBindGuard.LimitType int limitType) {
        return checkPhoneBound(context, limitType);
    }
}
