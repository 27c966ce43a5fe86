/*
 * Loads the login background resource into the given view through Glide, bound to the current top
 * activity, with a second resource as placeholder; a null view is ignored.
 */
package app.chat.notify;

import android.widget.ImageView;

import com.quadalio.baidu.R;

import app.util2.AppContext;
import com.bumptech.glide.Glide;

public class LoginBackground {

	public static void loadLoginBackground(ImageView imageView) {
		if (imageView != null) {
			Glide.with(AppContext.getTopActivity()).load(R.mipmap.qf_skin_login_bg).placeholder(R.mipmap.qf_skin_login_bg_png).into(imageView);
		}
	}

}
