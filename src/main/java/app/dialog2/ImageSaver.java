/*
 * Shows a long-press menu anchored to the bottom of the screen for one image URL, with save,
 * share, QR-decode and cancel actions. loadImageFile stores the URL, shows the dialog and
 * downloads the original-size file through Glide on an IO thread. Back on the main thread, the
 * file is kept in imageFile and scanned for a QR code, and the result shows or hides the decode
 * row. Saving first checks storage permission, through an explanation dialog and an XXPermissions
 * request when needed, then hands the work to the utility ImageSaver with a progress dialog around
 * it. Sharing and decoding read the imageUrl and decodeResult fields, so loadImageFile must run
 * before those buttons are used.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.JoinGroupConfirmActivity;
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;

import app.chat.notify.UrlRouter;
import app.dialog.ProgressDialogs;
import app.net.url.media.ImageSize;
import app.net.url.media.ImageUtil;
import app.qrcode.QrCodeUtils;
import app.setting.base.AppSettings;
import app.util.PermissionHelper;
import app.util.ShareHelper;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.UrlBuilder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.io.File;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class ImageSaver extends Dialog {

    private static final int REQUEST_CODE_SAVE      = 110;
    private static final int REQUEST_CODE_SHARE     = 111;
    private static final int REQUEST_CODE_DECODE    = 112;
    private static final String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    private String imageUrl;
    public ProgressDialog progressDialog;
    private Context context;

    private TextView saveButton;
    private TextView cancelButton;
    private TextView shareButton;
    private TextView decodeButton;
    private View divider;

    private File imageFile;
    private ShareHelper shareHelper;
    /**
     * These share defaults can be replaced through setShareInfo, but they are read only once, when
     * the ShareHelper is built on the first share tap.
     */
    private String shareType = "0";
    private String shareTitle = "分享图片";
    private int shareMode = 2;
    /**
     * Set by updateDecodeView after each download. A null value hides the decode row.
     */
    private Result decodeResult;
    private Bitmap previewBitmap;

    public ImageSaver(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    /**
     * The views are inflated and wired here, so the buttons are live before any URL is loaded.
     */
    public ImageSaver(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        setContentView(R.layout.long_click_dialog);
        saveButton = (TextView) findViewById(R.id.tv_save);
        shareButton = (TextView) findViewById(com.quadalio.baidu.R.id.tv_share);
        divider = findViewById(R.id.divier);
        decodeButton = (TextView) findViewById(R.id.tv_decode);
        cancelButton = (TextView) findViewById(com.quadalio.baidu.R.id.tv_cancel);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before saving starts, so the progress dialog or permission
                // dialog shows on its own.
                dismiss();
                if(PermissionHelper.hasStoragePermission(context)) {
                    showSavingProgress();
                    // The utility is named in full because this class has the same simple name
                    // ImageSaver. Both callbacks close the progress dialog, so it never outlives
                    // the result.
                    app.util.ImageSaver.saveImageWithPermissionDialog(imageUrl, new app.util.ImageSaver.ResultCallback() {
                        @Override
                        public void onError(String error) {
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }

                        @Override
                        public void onSuccess(String result) {
                            Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                            dismissProgress();
                        }
                    });
                } else {
                    // Without storage permission, an explanation dialog comes first. Only its
                    // confirm button starts the system request, on the top activity. Its cancel
                    // button just closes it, and nothing is saved.
                    final StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(context);
                    storagePermissionDialog.show();
                    storagePermissionDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            storagePermissionDialog.dismiss();
                        }
                    });
                    storagePermissionDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            storagePermissionDialog.dismiss();
                            XXPermissions.with(AppContext.getTopActivity()).permission(Permission.Group.STORAGE).request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> stateList, boolean isAllGranted) {
                                    // When onDenied passes true, PermissionHelper shows the app's
                                    // own permission dialog. Otherwise a long toast says the step
                                    // cannot go on.
                                    if (isAllGranted) {
                                        PermissionHelper.showPermissionDialog(context, 1);
                                    } else {
                                        Toast.makeText(getContext(), "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onGranted(List<String> stateList, boolean isAllGranted) {
                                    // A partial grant counts as failure. The save runs only when
                                    // every permission in the storage group was granted.
                                    if (isAllGranted) {
                                        showSavingProgress();
                                        app.util.ImageSaver.saveImageWithPermissionDialog(imageUrl, new app.util.ImageSaver.ResultCallback() {
                                            @Override
                                            public void onError(String error) {
                                                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                                                dismissProgress();
                                            }

                                            @Override
                                            public void onSuccess(String result) {
                                                Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
                                                dismissProgress();
                                            }
                                        });
                                    } else {
                                        Toast.makeText(getContext(), "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                    });

                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The helper is built once, on the first share tap. Any setShareInfo call made
               // after that tap no longer changes what is shared.
               if (shareHelper == null) {
                    shareHelper = new ShareHelper(context, shareType, shareTitle,
                            imageUrl, "", imageUrl, shareMode, 2, null, null);
                }
                // A URL that contains gif but not base64 is shared as an emoji. For example, a URL
                // ending in a.gif goes to shareEmoji, while a base64 data URL of a gif, and any
                // other image, goes to shareToWeixin.
                if(!imageUrl.contains("base64") && imageUrl.contains("gif")) {
                    shareHelper.shareEmoji();
                } else {
                    shareHelper.shareToWeixin();
                }
                dismiss();
            }
        });

        // Full display width, wrap-content height and bottom gravity lay the menu out as a strip
        // along the bottom edge.
        getWindow().setLayout(ScreenUtils2.getDisplayWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private void updateDecodeView()
    {
        // This runs on the main thread because it is reached from onNext after
        // observeOn(mainThread). onNext sets imageFile just before this call, so it is non-null
        // here.
        decodeResult = this.decodeQrCode(imageFile.getPath());
        if (decodeResult != null) {
            decodeButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            decodeButton.setVisibility(View.GONE);
        }
        // The listener reads the decodeResult field when it is clicked, not when it is registered,
        // so it always opens the latest scan.
        decodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openResultUrl(decodeResult);
                dismiss();
            }
        });
    }

    /**
     * Does nothing when showSavingProgress has not yet created a progress dialog.
     */
    public void dismissProgress()
    {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // Only the luminance (Y) plane of the output buffer is filled.
    public byte[] convertToYuv(Bitmap bitmap)
    {
        int inputWidth = bitmap.getWidth();
        int inputHeight = bitmap.getHeight();
        int[] argb = new int[inputWidth * inputHeight];
        bitmap.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight);
        // The buffer is sized at width*height*3/2, like a 4:2:0 frame. For example, 100x100 gives
        // 15000 bytes, and the loop writes the first 10000.
        byte[] yuv = new byte[inputWidth * inputHeight * 3 / 2];
        int y, u, v;
        int R, G, B;
        int yIndex = 0;
        for (int i = 0; i < inputHeight; i++) {
            int index = 0;
            for (int j = 0; j < inputWidth; j++) {
                index = i * inputWidth + j;
                // The three channels come from the low, middle and high bytes of each packed int.
                // The top byte is ignored.
                R = (argb[index]) & 0xff;
                G = (argb[index] >> 8) & 0xff;
                B = (argb[index] >> 16) & 0xff;
                // Integer luma formula. An all-255 pixel gives ((220*255+128)>>8)+16 = 235, and an
                // all-zero pixel gives (128>>8)+16 = 16.
                y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                u = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                v = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
                y = (y < 16) ? 16 : y > 255 ? 255 : y;
                yuv[yIndex++] = (byte) y;
            }
        }

        return yuv;
    }

    /**
     * Returns null for an empty path or an undecodable file. Otherwise the bitmap is upscaled so
     * its shorter side nears 1080 before decoding.
     */
    public Result decodeQrCode(String path) {

        if (StringUtils2.isEmpty(path)) {
            return null;
        }

        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds false, the full pixel data is decoded, not just the size.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = 1;
        // The zero checks prevent division by zero. The scale is 1080 divided by the shorter side
        // in integer division. For example, 500x800 gives 1080/500 = 2 and 1200x300 gives 1080/300
        // = 3, while a 1920x1200 image keeps scale 1.
        if (bitmap.getWidth()!= 0 && bitmap.getHeight() != 0
                && (bitmap.getWidth() < 1080 || bitmap.getHeight() < 1080)) {
            if (bitmap.getWidth() < bitmap.getHeight()) {
                scale = 1080 / bitmap.getWidth();
            } else {
                scale = 1080 / bitmap.getHeight();
            }
        }
        bitmap = scaleBitmap(bitmap, scale);
        if (bitmap != null) {
            return QrCodeUtils.decode(bitmap);
        } else {
            return null;
        }
    }

    /**
     * Both axes scale by the same factor through a matrix, and the final true turns on filtering.
     * For example, a 500x800 bitmap at scale 2 becomes 1000x1600.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale)
    {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), matrix,true);
    }

    /**
     * Reads outWidth and outHeight from options filled by an earlier decode. Returns 1 when the
     * image already fits reqWidth x reqHeight. Otherwise it returns the rounded ratio of the
     * shorter side to its matching request. For example, 4000x3000 against 1000x1000 gives
     * round(3000/1000) = 3.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }

        return inSampleSize;
    }

    /**
     * ResultParser turns the raw QR content into a parsed result, and its string form is used as
     * the URL. A group-page link on the configured share host opens the join-group screen.
     * Anything else opens in the in-app web view, through UrlRouter's logged-in check.
     */
    private void openResultUrl(Result result) {
        Bundle bundle = new Bundle();
        String url = ResultParser.parseResult(result).toString();
        bundle.putString("url", url);

        if(url.contains(AppSettings.getInstance().getShareHost() + "/wap/group/index?gid")){
            Map<String, String> stringMap = UrlBuilder.INSTANCE.parseQuery(url);
            int gid = 0;
            // Looks for the gid key in the parsed query. A query of gid=42 yields 42. A value like
            // gid=abc, or a missing key, leaves gid at 0, and 0 is still passed to the activity.
            for (String key: stringMap.keySet() ) {
                if(key.equals("gid")) {
                    String gidStr = stringMap.get(key);
                    try {
                        gid = Integer.parseInt(gidStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
            intent.putExtra("gid", gid);
            context.startActivity(intent);
        } else {
            UrlRouter.startActivityIfLoggedIn(context, SystemWebviewActivity.class, bundle, false);
        }
    }

    @Override
    public void show() {
        // The dialog shows only when the context is an Activity that is not finishing. For any
        // other context, such as an application context, the call does nothing and the dialog
        // stays hidden.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (null != activity && !activity.isFinishing()) {
            super.show();
        }
    }

    public void setPreviewBitmap(Bitmap bitmap){
        this.previewBitmap = bitmap;
    }

    /**
     * A null or empty type or title keeps the current value, but mode is always replaced. Call
     * this before the first share tap, because the ShareHelper captures these values only once.
     */
    public void setShareInfo(String type, String title, int mode) {
        if (!TextUtils.isEmpty(type)) {
            this.shareType = type;
        }
        if (!TextUtils.isEmpty(title)) {
            shareTitle = title;
        }
        shareMode = mode;
    }

    /**
     * The dialog is shown before the download finishes. The decode row is updated only once a file
     * arrives and updateDecodeView runs.
     */
    public void loadImageFile(String url) {
        imageUrl = url;
        show();
        Flowable.create(new FlowableOnSubscribe<File>() {
            @Override
            public void subscribe(FlowableEmitter<File> e) throws Exception {
                File downloadFile = null;
                try {
                    // get() blocks until the download is done, which is why the source subscribes
                    // on Schedulers.io(). Glide fetches the original-size image and returns its
                    // local file.
                    downloadFile = Glide.with(AppContext.getTopActivity())
                            .downloadOnly().load(imageUrl)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    e.onNext(downloadFile);
                } catch (ExecutionException e1) {
                    e1.printStackTrace();
                    e.onComplete();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    e.onComplete();
                }

            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests Integer.MAX_VALUE items, though the source emits at most one
                        // file.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(File file) {
                        imageFile = file;
                        ImageSize size = ImageUtil.getImageSize(imageFile.getAbsolutePath());
                        Logger.logVerbose("imageSize--width" + size.width);
                        Logger.logVerbose("imageSize--height"+ size.height);
                        updateDecodeView();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each call creates a new progress dialog on the top activity and overwrites the field, so
     * dismissProgress closes only the latest one.
     */
    public void showSavingProgress() {
        progressDialog = ProgressDialogs.createProgressDialog(AppContext.getTopActivity());
        progressDialog.setMessage("保存中...");
        progressDialog.show();
    }
}
