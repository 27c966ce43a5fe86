/*
 * Finishes a video's cover image upload. On success it copies the storage response into a
 * FileResponse, attaches it to the entity as the cover response and reports success for the whole
 * video through the owning FileUploader. On failure it logs the key, token and response and
 * reports a failure instead.
 */
package app.forum.publish2;

import com.qianfanyun.base.entity.common.FileResponse;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.util.LogFileManager;

import org.json.JSONObject;

public class CoverUploadCallback implements UpCompletionHandler {
	/**
	 * Link back through the transcode step to the FileUploadCallback, which holds the owner, the
	 * entity and the upload token.
	 */
	public final VideoTranscodeCallback transcodeCallback;
	public final String key;


	public CoverUploadCallback(VideoTranscodeCallback transcodeCallback,String key) {
		this.transcodeCallback=transcodeCallback;
		this.key=key;
	}

	@Override
	public void complete(String keyIn, ResponseInfo info, JSONObject response) {
		if (info.isOK()) {
			// Fields are read from info.response, not from the response argument. optInt and
			// optString give 0 or an empty string for a missing field, so absent fields do not
			// throw.
			JSONObject data = info.response;
			FileResponse responseData = new FileResponse();
			try {
				responseData.w = data.optInt("w");
				responseData.h = data.optInt("h");
				responseData.name = data.optString("name", "");
				responseData.host = data.optString("host");
				responseData.poster = data.optString("poster");
				responseData.hash = data.optString("hash");
				responseData.size = data.optString("size");
			} catch (Exception e) {
				e.printStackTrace();
			}
			transcodeCallback.uploadCallback.entity.setCoverImageResponse(responseData);
			FileUploader.delegateNotifySuccess(transcodeCallback.uploadCallback.owner, transcodeCallback.uploadCallback.entity);

		} else {
			/*失败时需要把key和token记录下来*/
			LogFileManager.getInstance().logQiniuMessage("key"+"\n"+key+
					"token"+"\n"+transcodeCallback.uploadCallback.token+
					"ResponseInfo"+"\n"+info.toString());
			FileUploader.delegateNotifyFailure(transcodeCallback.uploadCallback.owner,new Exception("封面文件上传失败"));
		}
	}

}
