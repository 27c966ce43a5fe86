/*
 * Connects the views of the photo screen's layout to fields on the activity and later clears them.
 * Construction looks up each required view by id and assigns it to its field, and unbind nulls the
 * same fields and can run only once per binding.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class NewPhotoActivity_ViewBinding implements Unbinder {
    private NewPhotoActivity target;

    @UiThread
    public NewPhotoActivity_ViewBinding(NewPhotoActivity target){
        // Uses the window's decor view as the root, so the whole window hierarchy is searched.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public NewPhotoActivity_ViewBinding(NewPhotoActivity target,View source){
        this.target=target;
        // Each lookup throws if the id is missing or the view has another type, with the quoted
        // field name in the message.
        target.toolbar=Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",Toolbar.class);
        target.btn_commit=Utils.findRequiredViewAsType(source,R.id.btn_commit,"field 'btn_commit'",Button.class);
        target.rl_finish=Utils.findRequiredViewAsType(source,R.id.rl_finish,"field 'rl_finish'",RelativeLayout.class);
        target.tv_yulan=Utils.findRequiredViewAsType(source,R.id.tv_yulan,"field 'tv_yulan'",TextView.class);
        target.tv_title=Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tv_title'",TextView.class);
        target.ll_orginal_pic=Utils.findRequiredViewAsType(source,R.id.ll_orginal_pic,"field 'll_orginal_pic'",LinearLayout.class);
        target.iv_show_orginal=Utils.findRequiredViewAsType(source,R.id.iv_show_orginal,"field 'iv_show_orginal'",ImageView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        NewPhotoActivity target=this.target;
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind call hit the exception above.
        this.target=null;
        target.toolbar=null;
        target.btn_commit=null;
        target.rl_finish=null;
        target.tv_yulan=null;
        target.tv_title=null;
        target.ll_orginal_pic=null;
        target.iv_show_orginal=null;
    }
}
