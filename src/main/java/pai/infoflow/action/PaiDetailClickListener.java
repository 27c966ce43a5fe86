/*
 * Opens the post detail screen when the view is clicked, passing the stored post id as the "id"
 * extra of an Intent whose target activity class is resolved through the router.
 */
package pai.infoflow.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.qianfanyun.base.router.QfRouterClass;

import app.router.Router;

public class PaiDetailClickListener implements View.OnClickListener {
    private String postId;
    private Context context;

    public PaiDetailClickListener(Context context, String postId) {
        this.context = context;
        this.postId = postId;
    }

    public void onClick(View view) {
        Intent intent = new Intent(context, Router.getActivityClass(QfRouterClass.PaiDetailActivity));
        intent.putExtra("id", postId);
        context.startActivity(intent);
    }
}
