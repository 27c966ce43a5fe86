/*
 * Handles the end of the main file upload. On success it records the stored key. A video (type 2)
 * then goes to the server's compressVideo call, which continues in VideoTranscodeCallback. Any
 * other type gets its FileResponse built here and is reported as a success. On failure it logs and
 * reports, unless the uploader was cancelled. The fields keep the upload manager and token so the
 * later cover upload can reuse them.
 */
package app.forum.publish2;

import com.qianfanyun.base.entity.common.FileResponse;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import app.api.ToolApi;
import app.common.UploadLog;
import app.network.ApiClient;
import app.upload.token.QiNiuToken;
import app.util.LogFileManager;
import app.util2.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FileUploadCallback implements UpCompletionHandler {
	public final FileUploader owner;
	public final FileEntity entity;
	/**
	 * Kept with uploadManager so VideoTranscodeCallback can upload the cover with the same manager
	 * and the image token.
	 */
	public final QiNiuToken qiNiuToken;
	public final UploadManager uploadManager;
	public final String token;
	public final UploadLog uploadLog;
	public final String filePath;
	public final String key;

	public FileUploadCallback(FileUploader owner, FileEntity entity, UploadManager uploadManager, QiNiuToken qiNiuToken, String token, UploadLog uploadLog, String filePath, String key) {
		this.owner = owner;
		this.entity = entity;
		this.uploadManager = uploadManager;
		this.qiNiuToken = qiNiuToken;
		this.token = token;
		this.uploadLog = uploadLog;
		this.filePath = filePath;
		this.key = key;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject response) {
		if (info.isOK()) {
			// Uses the stored "name" if the response has one, otherwise the key the SDK passed in.
			entity.setUrlKey(response.optString("name", key));
			JSONObject data = info.response;
			if (entity.getType() == 2) {
				Logger.debug(" response.toString()" + response.toString());
				// Request body for the transcode call, for example path
				// "20240102_15_1704182400000_3.mp4", width 720, height 1280, taken from the upload
				// response.
				Map<String, Object> map = new HashMap<>();
				map.put("path", response.optString("name", key));
				map.put("width", data.optInt("w"));
				map.put("height", data.optInt("h"));

				ApiClient.getInstance().create(ToolApi.class).compressVideo(map).enqueue(new VideoTranscodeCallback(this));

			} else {
				FileResponse fileResponse = new FileResponse();
				try {
					fileResponse.w = data.optInt("w");
					fileResponse.h = data.optInt("h");
					fileResponse.name = data.optString("name");
					fileResponse.host = data.optString("host");
					fileResponse.poster = data.optString("poster");
					fileResponse.hash = data.optString("hash");
					fileResponse.size = data.optString("size");
					// A thumbnail is read only when the entity keeps its original image.
					if (entity.isNeedOrignal()) {
						fileResponse.thumbnail = data.optString("thumb");
					}
				} catch (Exception e) {
					FileUploader.delegateNotifyFailure(owner, new Exception("trycatch异常" + e.getMessage()));
					e.printStackTrace();
				}
				entity.setFileResponse(fileResponse);
				FileUploader.delegateNotifySuccess(owner, entity);
			}
			// Reported on every success, so for a video it runs before the transcode and cover
			// steps finish.
			uploadLog.reportLog("");
		} else {
			// After cancel() a failed put is neither logged nor reported, so the owner's listener
			// gets no callback for it.
			if (!FileUploader.isCancelled2(owner)) {
				/*失败时需要把key和token记录下来*/
				LogFileManager.getInstance().logQiniuMessage("path==> " + filePath + "\n" +
						"原图地址==> " + entity.getPath() + "\n" +
						"key==> " + this.key + "\n" +
						"token==> " + token + "\n" +
						"ResponseInfo==> " + info.toString());
				FileUploader.delegateNotifyFailure(owner, new Exception("文件上传失败"));
				uploadLog.reportLog("" + info.toString());
			}

		}
	}


}
