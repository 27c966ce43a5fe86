/*
 * Handles the server's transcode reply for an uploaded video. On success it stores the pid and the
 * transcode start time. It then either uploads the cover image with the same upload manager and
 * image token, leaving CoverUploadCallback to finish, or reports success at once. A failed call or
 * any other return code becomes a failure on the owning uploader.
 */
package app.forum.publish2;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.QiNiuCompressResult;

import app.database.user.UserManager;
import app.net.callback.ApiCallback;
import app.net.url.media.FileSuffixUtils;
import app.util2.StringUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

public class VideoTranscodeCallback extends ApiCallback<BaseEntity<QiNiuCompressResult>> {
	public final FileUploadCallback uploadCallback;

	public VideoTranscodeCallback(FileUploadCallback uploadCallback) {
		this.uploadCallback = uploadCallback;
	}

	@Override
	public void onFail(Call<BaseEntity<QiNiuCompressResult>> call, Throwable t, int errorCode) {
		// The throwable's message is appended when there is one. Otherwise the fixed text is
		// reported alone.
		if (t != null) {
			FileUploader.delegateNotifyFailure(uploadCallback.owner, new Exception("转码接口异常" + t.getMessage()));
		} else {
			FileUploader.delegateNotifyFailure(uploadCallback.owner, new Exception("转码接口异常"));
		}
	}

	@Override
	public void onOtherRet(BaseEntity<QiNiuCompressResult> t, int errorCode) {
		// The server's error code is appended to the message. For example, code 500 gives the
		// fixed text followed by "500".
		FileUploader.delegateNotifyFailure(uploadCallback.owner, new Exception("转码接口异常" + errorCode));
	}

	@Override
	public void onSuc(BaseEntity<QiNiuCompressResult> compressResultBaseEntity) {
		// Stored on the entity so that a later startUpload for the same entity reports success
		// without re-uploading.
		String pid = compressResultBaseEntity.getData().getPid();
		uploadCallback.entity.setPid(pid);
		uploadCallback.entity.setStartTranscodeTime(System.currentTimeMillis());
		/*将封面文件上传七牛*/
		if (uploadCallback.entity.isNeedUploadVideoCover()
				&& !StringUtils2.isEmpty(uploadCallback.entity.getCoverImage())
				&& uploadCallback.entity.getCoverImageResponse() == null) {

			/*将封面文件上传到七牛*/
			File file = new File(uploadCallback.entity.getCoverImage());
			// Built like the main upload key (date_uid_millis plus suffix, with ".gif" kept) but
			// without the run counter.
			String coverKey;
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
			String date = df.format(new Date());
			coverKey = (file.getPath().endsWith(".gif")) ?
					date + "_" + UserManager.getCurrentUser().getUid() + "_" + System.currentTimeMillis() + ".gif"
					: date + "_" + UserManager.getCurrentUser().getUid() + "_" + System.currentTimeMillis() + FileSuffixUtils.getSuffix(uploadCallback.entity.getCoverImage());
			// Null options mean SDK defaults, so the cover upload reports no progress and has no
			// cancellation signal.
			uploadCallback.uploadManager.put(file, coverKey, uploadCallback.qiNiuToken.getImageValue(), new CoverUploadCallback(this, coverKey), null);
		} else {
			// Reached when no cover is wanted, no cover path is set, or a cover response already
			// exists from an earlier attempt.
			FileUploader.delegateNotifySuccess(uploadCallback.owner, uploadCallback.entity);
		}


	}

	/**
	 * Intentionally empty: all results are handled in the three callbacks above.
	 */
	@Override
	public void onAfter() {

	}
}
