/*
 * Saves images into the device's shared picture collection through MediaStore and reports the
 * outcome through ResultCallback or SaveCallback. saveToGallery picks a route by the path's form.
 * An http URL is downloaded first through DownloadHelper, and a local /storage/ or /data path is
 * copied directly; both of these end in copyToGallery, which inserts a MediaStore row and streams
 * the bytes into it. A base64 data string is decoded and written the same way inline. The
 * permission entry points check storage permission before Android 11 and, when it is missing, show
 * a dialog whose confirm button requests it; saveImages downloads several URLs and calls back once
 * the shared result list is full.
 */
package app.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.View;

import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;

import app.media.AppPaths;
import app.net.url.media.ImageSize;
import app.net.url.media.ImageTypeUtil;
import app.net.url.media.ImageUtil;
import app.permission.PermissionCallback;
import app.permission.PermissionConstants;
import app.permission.PermissionRequest2;
import app.util2.AppContext;
import app.util2.codec.Base64Util;
import app.util2.io.StreamUtil;
import app.util2.uri.FileUriUtil;
import app.util2.uri.UriParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageSaver {
    /**
     * Receives one save outcome: onSuccess gets the saved file's path resolved from the new
     * MediaStore URI, and onError gets a message.
     */
    public interface ResultCallback {
        void onSuccess(String success);

        void onError(String error);
    }

    /**
     * Entry point with no permission check; StoragePermissionCallback calls it once permission has
     * been granted.
     */
    public static void saveImage(final Activity activity, String path, ResultCallback callback) {
        saveToGallery(activity, path, callback);
    }

    /**
     * Starts one download whose entity is appended to list; number must be the total expected, so
     * the download that fills the list triggers onSuccess2.
     */
    public static void saveFileEntities(int number, String url, FileEntity fileEntity, List<FileEntity> list, SaveCallback callback) {
        downloadToEntity(number, url, fileEntity, list, callback);
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated; an unreadable
     * file leaves both values at -1.
     */
    public static Pair<Integer, Integer> getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Pair<>(options.outWidth, options.outHeight);
    }

    /**
     * Finds a width and height that fit inside the limits while keeping the source aspect ratio,
     * then has ImageUtil decode the image at that size; a 0 limit leaves that side unconstrained.
     */
    public static Bitmap compressImage(String path, int maxImgWidth, int maxImgHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        ImageSize size = ImageUtil.getImageSize(path);
        int inWidth = size.getWidth();
        int inHeight = size.getHeight();
        int widthScale = computeScaledSize(maxImgWidth, maxImgHeight, inWidth, inHeight);
        // The swapped arguments let the same rule produce the height: for a 4000x3000 image with
        // 1000x1000 limits, width gives 1000 and height gives 750.
        int heightScale = computeScaledSize(maxImgHeight,maxImgWidth, inHeight, inWidth);
        return ImageUtil.decodeScaledBitmap(path, widthScale, heightScale);
    }

    /**
     * Batch outcome for saveImages: onSuccess2 fires with the full list, and onFailure fires once
     * for each failed download, so it can run more than once.
     */
    public interface SaveCallback{
        void onSuccess2(List<FileEntity> list);
        void onFailure();
    }


    public static String getThumbnailPath(String rawImgpath) {
        // Takes the text after the last slash, or the whole string if there is no slash, so
        // /a/b/c.jpg becomes thc.jpg inside the image directory.
        String thumbImgName = rawImgpath.substring(rawImgpath.lastIndexOf("/") + 1, rawImgpath.length());
        String tmbImgPath = PathUtil.getInstance().getImagePath() + "/th" + thumbImgName;
        EMLog.d("msg", "thum image path:" + tmbImgPath);
        return tmbImgPath;
    }

    public static Uri buildUri(Context context, String path) {
        Uri uri;
        if (path.contains("file://")) {
            path = path.replace("file://", "");
        }

        if (path.startsWith("/storage/")) {
            return Uri.parse("file://" + context.getPackageName() + "/" + ImageUtil.toUriPath(path));
        } else if (path.contains(".gif")) {
            uri = Uri.parse(path + "/format/jpg");
        } else {
            uri = Uri.parse("" + path);
        }
        return uri;
    }

    /**
     * The order of checks matters: a base64 string is reached only when it starts with neither
     * http, /storage/ nor /data, and any other form reports an error without touching storage.
     */
    private static void saveToGallery(Activity activity, String path, ResultCallback callback) {
        if (path.startsWith("http")) {
            DownloadHelper.downloadImage(path, new DownloadHelper.DownloadCallback() {
                @Override
                public void onSuccess(String localPath) {
                    // Runs inside the download callback, so the copy starts only once the file
                    // exists locally.
                    copyToGallery(activity, localPath, callback);
                }

                @Override
                public void onFailure2() {
                    callback.onError("图片下载失败");
                }
            });
        } else if (path.startsWith("/storage/") || path.startsWith("/data")) {
            copyToGallery(activity, path, callback);
        } else if (path.contains("base64")) {
            try {
                // Decodes everything after the first "base64," marker by skipping its 7
                // characters; if the string lacks that exact marker, indexOf gives -1 and decoding
                // starts at index 6.
                byte[] bitmapArray = Base64Util.decode(path.substring(path.indexOf("base64,")+7, path.length()));
                ByteArrayInputStream bais = new ByteArrayInputStream(bitmapArray);
                // 插入图片信息
                ContentValues values = new ContentValues();
                String fileName = System.currentTimeMillis()+".png";

                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);

                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

                values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
                // From Android 10 (Q), MediaStore places the file under RELATIVE_PATH itself.
                // Older versions take an absolute DATA path, so the directory and an empty file
                // are created first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, AppPaths.dcimImageDir);
                } else {
                    values.put(MediaStore.Images.Media.DATA, AppPaths.publicImageDir + fileName);
                    File saveFile = new File(AppPaths.publicImageDir + fileName);
                    if (!saveFile.getParentFile().exists()) {
                        saveFile.getParentFile().mkdirs();
                    }
                    // A failure to create the placeholder file is only logged, and the insert
                    // still runs.
                    try {
                        saveFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                // insert returns null when the provider refuses the row; that case is reported
                // below rather than thrown.
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // 保存图片
                if (uri != null) {
                    // The boolean from StreamUtil.copy alone decides success; the decoded bytes go
                    // into the new row's output stream.
                    boolean result = StreamUtil.copy(activity.getContentResolver().openOutputStream(uri), bais);
                    if (result) {
                        // Only versions before Q send a media scan broadcast, so the gallery picks
                        // up a file written through DATA.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        }
                        // The success value is a filesystem path that FileUriUtil resolves back
                        // from the content URI.
                        callback.onSuccess(FileUriUtil.getPath(activity, uri));
                    } else {
                        callback.onError("文件创建失败"  );
                    }
                } else {
                    callback.onError("保存失败uri为null");
                }
            } catch (Exception e){
                // Any exception, whether from decoding, insert or streams, becomes onError with
                // its message, which may be null.
                e.printStackTrace();
                callback.onError(e.getMessage());
            }
        }else {
            callback.onError("文件路径不支持");
        }
    }

    /**
     * Accepts any path UriParser can resolve. The detected type picks the file extension and MIME
     * type, and the source is opened a second time for the copy.
     */
    public static void copyToGallery(Context context, String path, ResultCallback callback) {

        try {
            Uri uri = UriParser.parse(context, path);
            String type = ImageTypeUtil.INSTANCE.getMimeType(uri);
            String result = type + "";
            String fileName = "";
            String mimeType = "";
            // Example: a type of jpeg gives <millis>.jpg with image/jpeg, while any type other
            // than gif, jpeg or png falls to the png branch.
            if (type.equals("gif")) {
                fileName = System.currentTimeMillis() + ".gif";
                mimeType = "image/gif";
            } else if (type.equals("jpeg")) {
                fileName = System.currentTimeMillis() + ".jpg";
                mimeType = "image/jpeg";
            } else if (type.equals("png")) {
                fileName = System.currentTimeMillis() + ".png";
                mimeType = "image/png";
            } else {
                fileName = System.currentTimeMillis() + ".png";
                mimeType = "image/png";
            }
            // 插入图片信息
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
            // Uses the same version split as the base64 route in saveToGallery: RELATIVE_PATH from
            // Q on, and DATA plus a pre-created empty file before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, AppPaths.dcimImageDir);
            } else {
                values.put(MediaStore.Images.Media.DATA, AppPaths.publicImageDir + fileName);
                File saveFile = new File(AppPaths.publicImageDir + fileName);
                if (!saveFile.getParentFile().exists()) {
                    saveFile.getParentFile().mkdirs();
                }
                try {
                    saveFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            Uri saveUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 保存图片
            if (saveUri != null) {
                // The source URI is parsed again here instead of reusing uri, and both streams are
                // handed to StreamUtil.copy.
                boolean copyResult = StreamUtil.copy(context.getContentResolver().openOutputStream(saveUri), context.getContentResolver().openInputStream(UriParser.parse(context, path)));
                if (copyResult) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, saveUri));
                    }
                    callback.onSuccess(FileUriUtil.getPath(context, saveUri));
                } else {
                    callback.onError("文件创建失败");
                }
            } else {
                // A null insert reports the same message as a failed copy, so callers cannot tell
                // the two apart.
                callback.onError("文件创建失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e.getMessage());
        }
    }


    /**
     * Saves without any UI. On Android 11 (R) and above no storage check is made; below that the
     * save runs only if permission is already held, and otherwise neither callback method is
     * invoked.
     */
    public static void saveImageWithPermission(String imageUrl, ResultCallback callback) {
        final Activity activity = AppContext.getCurrentActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11及以上版本，无需检查存储权限
            saveToGallery(activity, imageUrl, callback);
        } else {
            // Android 11以下版本，检查存储权限
            if (PermissionHelper.hasStoragePermission(activity)) {
                saveToGallery(activity, imageUrl, callback);
            }
        }
    }


    /**
     * Uses the same version split as saveImageWithPermission, but a missing permission shows a
     * dialog: cancel only dismisses it, and confirm hands the work to PermissionClickListener,
     * which requests permission and then saves.
     */
    public static void saveImageWithPermissionDialog(final String imageUrl, final ResultCallback callback) {
        final Activity activity = AppContext.getCurrentActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11及以上版本，无需检查存储权限
            saveToGallery(activity, imageUrl, callback);
        } else {
            // Android 11以下版本，检查存储权限
            if (PermissionHelper.hasStoragePermission(activity)) {
                saveToGallery(activity, imageUrl, callback);
            } else {
                final StoragePermissionDialog dialog = new StoragePermissionDialog(activity);
                dialog.show();
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getConfirmButton().setOnClickListener(new PermissionClickListener(dialog, activity, imageUrl, callback));
            }
        }
    }

    /**
     * Runs a permission request on every Android version. When permission is missing, the
     * explanatory dialog comes first and the request starts only from its confirm button.
     */
    public static void saveImages(List<String> filePaths, SaveCallback callback) {

        final Activity activity = AppContext.getCurrentActivity();
        if (!PermissionHelper.hasStoragePermission(activity)) {
            final StoragePermissionDialog dialog = new StoragePermissionDialog(activity);
            dialog.show();
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    PermissionRequest2.with(activity).permission(PermissionConstants.StoragePermission.PERMISSIONS).request(new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean all) {
                            // When all is true a permission-settings dialog is shown; otherwise a
                            // toast reports the failure. In neither case is the SaveCallback
                            // called.
                            if (all) {
                                PermissionHelper.showPermissionDialog(activity, 1);
                            } else {
                                android.widget.Toast.makeText(activity, "保存失败，请检查存储权限", android.widget.Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                // One list is shared by every download, and filePaths.size() is
                                // passed as the count at which onSuccess2 fires.
                                List<FileEntity> saveList = new ArrayList<>();
                                for (String path : filePaths) {
                                    FileEntity fileEntity = new FileEntity();
                                    saveFileEntities(filePaths.size(), path, fileEntity, saveList, callback);
                                }

                            } else {
                                android.widget.Toast.makeText(activity, "保存失败，请检查存储权限", android.widget.Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        } else {
            // Permission is already held here, but the request still runs, with the same handlers
            // as the dialog route.
            PermissionRequest2.with(activity).permission(PermissionConstants.StoragePermission.PERMISSIONS).request(new PermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean all) {
                    if (all) {
                        PermissionHelper.showPermissionDialog(activity, 1);
                    } else {
                        android.widget.Toast.makeText(activity, "保存失败，请检查存储权限", android.widget.Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (all) {
                        List<FileEntity> saveList = new ArrayList<>();
                        for (String path : filePaths) {
                            FileEntity fileEntity = new FileEntity();
                            saveFileEntities(filePaths.size(), path, fileEntity, saveList, callback);
                        }

                    } else {
                        android.widget.Toast.makeText(activity, "保存失败，请检查存储权限", android.widget.Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * Each successful download appends its entity, and the size check fires onSuccess2 when the
     * count reaches number. For example, with 3 URLs it fires on the third success, with the list
     * in completion order rather than input order. After any failure the list can never reach
     * number, so onSuccess2 does not fire.
     */
    private static void downloadToEntity(int number, String url, FileEntity fileEntity, List<FileEntity> list, SaveCallback callback) {
        DownloadHelper.downloadImage(url, new DownloadHelper.DownloadCallback() {
            @Override
            public void onSuccess(String localPath) {
                fileEntity.setPath(localPath);
                fileEntity.setType(0);
                list.add(fileEntity);
                if (number == list.size()) {
                    callback.onSuccess2(list);
                }
            }

            @Override
            public void onFailure2() {
                callback.onFailure();
            }
        });
    }

    /**
     * Returns the width that fits an inWidth by inHeight image inside the limits, where 0 means no
     * limit on that side. Only the case where both limits are 0 returns the source width
     * unchanged.
     */
    public static int computeScaledSize(int maxImgWidth, int maxImgHeight, int inWidth, int inHeight) {
        int newSize;
        if (maxImgWidth == 0 && maxImgHeight == 0) {
            newSize = inWidth;
        } else if (maxImgWidth == 0) {
            // Only a height limit: the width follows the ratio, e.g. 2000x1000 with a height limit
            // of 500 gives 2000*(500/1000)=1000.
            newSize = (int) (inWidth * ((double) maxImgHeight / inHeight));
        } else if (maxImgHeight == 0) {
            // Only a width limit: the limit itself is returned, even when it is larger than the
            // source width.
            newSize = maxImgWidth;
        } else {
            // Both limits set: if full width would overflow the height limit, the width is cut to
            // fit the height, e.g. a 1000x1000 source with limits 800x400 gives ratio 1, and since
            // 800>400 the result is 400.
            double heightRatio = (double) inHeight / inWidth;
            if (maxImgWidth * heightRatio > maxImgHeight) {
                newSize = (int) (maxImgHeight / heightRatio);
            } else {
                newSize = maxImgWidth;
            }
        }
        return newSize;
    }
}
