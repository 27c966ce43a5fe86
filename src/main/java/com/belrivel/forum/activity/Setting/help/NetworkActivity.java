/*
 * Runs an HTTP network probe against an address passed in the intent and lists each probe result
 * in a RecyclerView as it arrives. debugUrl is the entry point: it puts the address under the
 * extra "address" and starts the activity. testFinished controls leaving: while a test runs, both
 * the back key and the close row open a confirm dialog instead of finishing. Without a connection,
 * init shows a failure message and never starts the probe, so testFinished stays true and leaving
 * needs no confirmation.
 */
package com.belrivel.forum.activity.Setting.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.forum.R;
import com.belrivel.forum.activity.Setting.help.adapter.NetworkResultAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.NetworkResultBean;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import fairy.easy.httpmodel.resource.HttpType;

import app.http.HttpDataLoader;
import app.chat.notify.NetworkUtils;

import netprobe.http.core.HttpProbe;
import netprobe.http.core.listener.ProbeListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for displaying a screen with network debugging information.
 */
public class NetworkActivity extends BaseActivity {
    public static void debugUrl(Context context, String address) {
        Intent intent = new Intent(context, NetworkActivity.class);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }

    /**
     * Starts true so the screen can be closed freely until a probe begins. init sets it to false
     * just before the test, and onFinish, onFail or the dialog's confirm button set it back to
     * true.
     */
    private boolean testFinished = true;
    private Toolbar toolbar;
    private RelativeLayout finishLayout;
    private RecyclerView resultRecyclerView;
    private ContentLoadingProgressBar progressBar;

    /**
     * Function for intializing the activity.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_network);
        setSlideBack();
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0); //设置toolbar空隙0dp
        progressBar = findViewById(R.id.result_activity_pb);
        finishLayout = findViewById(R.id.rl_finish);
        resultRecyclerView = findViewById(R.id.result_activity_rv);
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testFinished) {
                    finish();
                } else {
                    showConfirmDialog();
                }
            }
        });
        // Returning here leaves the adapter and the probe unset, and the loading view shows the
        // message instead of the list.
        if (!NetworkUtils.isNetworkConnected(mContext)) {
            mLoadingView.showFailedText(true, "未连接网络");
            return;
        }
        testFinished = false;
        // bringToFront keeps the progress bar drawn above the list.
        progressBar.bringToFront();

        // Intialize RecyclerView.
        resultRecyclerView.setHasFixedSize(true);
        final NetworkResultAdapter networkResultAdapter = new NetworkResultAdapter(getApplicationContext(), R.layout.item_activity_result_rv);
        resultRecyclerView.setAdapter(networkResultAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        resultRecyclerView.setLayoutManager(layoutManager);

        // Start the network test and display each result.
        progressBar.show();
        // The probe is set up in builder order: init with the application context, enable, attach
        // HttpDataLoader, configure, build and prepare. startTest then runs against the address
        // extra, and the listener callbacks update testFinished and the adapter.
        HttpProbe.getInstance()
                .init(getApplicationContext())
                .setEnabled(true)
                .setDataLoader(new HttpDataLoader())
                .configure()
                .build()
                .prepare()
                .startTest(getIntent().getStringExtra("address"),
                        new ProbeListener() {
                            @Override
                            public void onFinish(JSONObject result) {
                                // Marking the run complete lets the back key and the close row
                                // finish without showing the dialog.
                                testFinished = true;
                                progressBar.hide();  // Hide loading bar when

                                // test all done.
                                try {
                                    if (!testFinished) {

                                        Toast.makeText(getApplicationContext(), "评测成功 总耗时" +
                                                result.getString("totalTime"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(HttpType httpType, JSONObject object) {
                                if (!testFinished)
                                    Toast.makeText(getApplicationContext(), httpType.getName() + " 评测成功", Toast.LENGTH_SHORT).show();

                                // Each successful probe type adds one row that holds its name and
                                // the raw JSON text, in the order the callbacks arrive.
                                networkResultAdapter.addItem(new NetworkResultBean(httpType.getName(), object.toString()));
                            }

                            @Override
                            public void onFail(String reason) {
                                // A failure also ends the run, so leaving no longer asks for
                                // confirmation.
                                testFinished = true;

                                Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Confirming sets testFinished before finishing, so the back-key check cannot show the dialog
     * a second time. Cancel only closes the dialog.
     */
    private void showConfirmDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testFinished = true;
                finish();
                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.showInfo("测试正在进行，确定退出？", "确定", "取消");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back-key press is intercepted; repeated events and other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (testFinished) {
                return super.onKeyDown(keyCode, event);
            } else {
                showConfirmDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setAppTheme() {
    }
}
