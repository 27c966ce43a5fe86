/*
 * Receives the result of a detail request started by PaiDetailActivity and turns it into either a
 * shown detail fragment or a state on the activity's loading view. A success hands the data to the
 * activity's fragment routing. A transport failure or a non-success return code shows an error
 * state and attaches retry and back listeners. Each listener holds this callback to reach the
 * activity and the original saved-state bundle.
 */
package com.belrivel.forum.activity.Pai;

import android.os.Bundle;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.net.callback.ApiCallback;

import retrofit2.Call;

public class DetailLoadCallback extends ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> {

        final PaiDetailActivity activity;
        /**
         * Saved-state bundle from when the request started, kept so a retry and the fragment
         * routing see the same state.
         */
        final Bundle bundle;

       public DetailLoadCallback(PaiDetailActivity activity, Bundle bundle) {
            this.activity = activity;
            this.bundle = bundle;
        }

        @Override
        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
            // With no data or no ext nothing is shown here, so the loading view stays as it was.
            if (data.getData() != null) {
                ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
                if (ext != null) {
                    int type = ext.getType(); // type为1：视频

                    ModuleDataEntity.DataEntity items = data.getData();
                    // Type 1 leads to the video fragment and any other value leads to the image
                    // fragment.
                    PaiDetailActivity.dispatchShowFragment(activity, type, bundle, items);
                }
            }



        }

        @Override
        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
            // Any exception while updating the loading view is printed and swallowed.
            try {
                if (PaiDetailActivity.getLoadingViewFail(activity).isShowing()) {
                    PaiDetailActivity.getLoadingViewFailHide(activity).dismiss();
                }
                PaiDetailActivity.getLoadingViewFailError(activity).showFailed(code);
                PaiDetailActivity.getLoadingViewFailButton(activity).setOnFailedClickListener(new ReloadOnFailClickListener(this));
                PaiDetailActivity.getLoadingViewFailBack(activity).setOnBackClickListener(new CloseOnFailClickListener(this));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onAfter() {

        }

        @Override
        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {

            // The code is read from data.getRet(); these four values show the server text with no
            // retry button, and any other value shows a failed state with retry.
            if (data.getRet() == 1202 || data.getRet() == 1203 || data.getRet() == 1204 || data.getRet() == 1205) {
                if (PaiDetailActivity.getLoadingViewOther(activity).isShowing()) {
                    PaiDetailActivity.getLoadingViewOtherHide(activity).dismiss();
                }
                PaiDetailActivity.getLoadingViewOtherText(activity).showMessage(false, data.getText());

            } else {
                if (PaiDetailActivity.getLoadingViewRetCheck(activity).isShowing()) {
                    PaiDetailActivity.getLoadingViewRetHide(activity).dismiss();
                }
                PaiDetailActivity.getLoadingViewRetError(activity).showFailed(data.getRet());
                PaiDetailActivity.getLoadingViewRetButton(activity).setOnFailedClickListener(new ReloadOnOtherRetClickListener(this));
            }
            // Both branches get a back handler that goes through onBackPressed.
            PaiDetailActivity.getLoadingViewRetBack(activity).setOnBackClickListener(new BackOnOtherRetClickListener(this));
        }
}
