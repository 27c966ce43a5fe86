/*
 * Runs one media upload that a web page asked for through JavaScript. It first checks
 * webAppInterface.isInWhiteList(), then parses the JSON options string into JsUploadOptions and
 * opens the MediaUploader picker. The picked file paths go to QiniuUploader.uploadWithToken,
 * together with the type, the same options object, the callback name and the interface's tag. A
 * cancelled picker or a failed token fetch reaches the page only as a JsUploadEvent on the
 * application bus, keyed by jsCallbackName and the tag, with status 0 and a JSON body holding an
 * "error" field.
 */
package com.belrivel.forum.js;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belrivel.forum.MyApplication;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;

import app.chat.notify.QiniuUploader;
import app.util2.Logger;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All four fields are set once in the constructor and read later by run() and by the anonymous
 * listeners it creates, so the instance carries no other state.
 */
public class UploadTask implements Runnable {
    public final WebAppInterface webAppInterface;
    public final int type;
    public final String jsUploadOptions, jsCallbackName;
    public UploadTask(WebAppInterface webAppInterface, int type, String jsUploadOptions, String jsCallbackName) {
        this.webAppInterface = webAppInterface;
        this.type = type;
        this.jsUploadOptions = jsUploadOptions;
        this.jsCallbackName = jsCallbackName;
    }

    @Override
    public void run() {
        // Returning here posts no event, so the page's callback is never invoked for a rejected
        // call.
        if (!webAppInterface.isInWhiteList()) {
            Logger.e("WebAppInterface", "收到 uploadImageOrVideo 当前域名不在白名单中");
            return;
        }
        try {
            Logger.e("WebAppInterface", "收到uploadImageOrVideo\ntype==>"
                    + type + "\njsUploadOptions==>" + jsUploadOptions + "\njsCallbackName==>" + jsCallbackName);
            // A malformed options string makes fastjson throw a runtime exception, which the catch
            // below swallows, again without notifying the page.
            JsUploadOptions options = JSON.parseObject(jsUploadOptions, JsUploadOptions.class);
            MediaUploader.createReset()
                .setJsOptions(options)
                .setSkipUpload(false)
                .setCancelListener(new MediaUploader.CancelListener() {
                    @Override
                    public void cancel() {
                        JSONObject messageObject = new JSONObject();
                        messageObject.put("error", "用户返回…");
                        MyApplication.getBus().post(
                                new JsUploadEvent(jsCallbackName, webAppInterface.getTag(), messageObject.toString(), 0)
                        );
                    }
                })
                .startPicker(new PhotoResultListener() {

                    @Override
                    public void onResult(List<FileEntity> list) {
                        // An empty result list ends the flow silently: no upload starts and no
                        // event is posted.
                        if (list.size() > 0) {
                            List<String> mUploadPathList = new ArrayList<>();
                            for (FileEntity fileEntity : list) {
                                mUploadPathList.add(fileEntity.getPath());
                            }
                            QiniuUploader.uploadWithToken(
                                type,
                                options,
                                mUploadPathList,
                                jsCallbackName,
                                webAppInterface.getTag(),
                                new QiniuUploader.UploadCallback() {
                                    @Override
                                    public void onError(String errorInfo) {
                                        JSONObject messageObject = new JSONObject();
                                        messageObject.put("error", "获取七牛token失败" + errorInfo);
                                        MyApplication.getBus().post(
                                                new JsUploadEvent(jsCallbackName, webAppInterface.getTag(), messageObject.toString(), 0)
                                        );
                                    }
                                    @Override
                                    public void onSuccess() { }
                                });
                        }
                    }
                });
            Logger.e("currentThread", Thread.currentThread().getName());
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}
