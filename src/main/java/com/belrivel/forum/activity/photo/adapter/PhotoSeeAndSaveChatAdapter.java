/*
 * Pages through a chat's photos, showing each preview image and, when a separate larger source
 * exists and is not yet cached, a button that downloads that original. instantiateItem builds each
 * page: an image-info request sets the button label, and a click starts a file download whose
 * progress drives it. Download state lives on the shared entity (0 not downloaded, 1 downloading,
 * 2 done), along with the last progress text, so a page rebuilt later shows where the download
 * stands. Taps on or beside the photo are passed to the handler as message 1203.
 */
package com.belrivel.forum.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.photo.PhotoSeeAndSaveChatActivity.ChatHandler;
import com.belrivel.forum.entity.QiNiuImageInfo;
import com.belrivel.forum.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import app.api2.QiNiuImageApi;
import lib.app.common.photo.listener.FileReadyListener;
import lib.app.common.photo.listener.OnTapListener;
import app.dialog2.ImageSaver;
import app.media.AppPaths;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.util2.TaskExecutor;
import app.util2.digest.DigestUtils;
import lib.core.util.file.FileSizeUtils;
import app.network.download.DownloadListener2;
import app.network.download.FileDownloader;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    private Activity activity;
    private List<PhotoPreviewEntity> photos;
    /**
     * Receives message 1203 from both tap listeners; it is also exposed through the static
     * getHandler.
     */
    private ChatHandler handler;

    public PhotoSeeAndSaveChatAdapter(Activity activity, List<PhotoPreviewEntity> photos, ChatHandler handler) {
        this.activity = activity;
        this.photos = photos;
        this.handler = handler;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Builds a file name from the URL's digest, so the same URL always maps to the same file. The
     * extension is .gif if ".gif" or ".GIF" appears anywhere in the URL, otherwise .png; for
     * example "h/x.GIF?w=1" gives CACHE + digest + ".gif".
     */
    public String getCachePath(String url) {
        String path;
        if (url.contains(".gif") || url.contains(".GIF")) {
            path = AppPaths.IMAGE_CACHE_PATH + DigestUtils.digest(url) + ".gif";
        } else {
            path = AppPaths.IMAGE_CACHE_PATH + DigestUtils.digest(url) + ".png";
        }
        return path;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page object is its root view, so removing that view is the whole teardown.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the inflated layout itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoPreviewEntity entity = photos.get(position);
        View layout = inflater.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoView = layout.findViewById(R.id.image);
        final RelativeLayout layout1 = layout.findViewById(R.id.rl_orignal);
        final TextView stateView = layout.findViewById(R.id.tv_state);
        // The long-press save action is attached only once the file is ready, so it is unavailable
        // while the image is still loading. It saves the entity's download URL, not the loaded
        // file.
        photoView.setOnFileReadyListener(new FileReadyListener() {
            @Override
            public void onFileReady(File file, String url) {
                Logger.debug("onFileReady");
                photoView.setOnImageLongClickListener(new PhotoImageView.ImageLongPressListener() {
                    @Override
                    public void onLongPress() {
                        new ImageSaver(AppContext.getContext()).loadImageFile(entity.getDownLoadPic());
                    }
                });
            }
        });
        // The original button applies only when big_src is set and differs from src; otherwise the
        // preview is all there is.
        if (!StringUtils2.isEmpty(entity.big_src) && !entity.src.equals(entity.big_src)) {
            //大图
            final String path = getCachePath(entity.big_src);
            File cacheFile = new File(path);
            // A cached original is shown straight from disk and the button is hidden. Otherwise
            // the preview shows first and the button is set up.
            if (!cacheFile.exists()) {
                photoView.loadWithSpinner(entity.src);
                String url = entity.big_src;
                // Appends the image-info query, using "|" if the URL already has a query: "a.jpg"
                // becomes "a.jpg?imageInfo" and "a.jpg?x=1" becomes "a.jpg?x=1|imageInfo".
                if (url.contains("?")) {
                    url = url + "|imageInfo";
                } else {
                    url = url + "?imageInfo";
                }
                final String finalUrl = url;
                ApiClient.getInstance().create(QiNiuImageApi.class).fetchImage(finalUrl).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // Only a 200 response shows the size. Any other code, like a failure,
                        // still shows the button with a plain label so the download stays
                        // reachable.
                        if (response.code() == 200) {
                            layout1.setVisibility(View.VISIBLE);
                            QiNiuImageInfo info = response.body();
                            // The label follows the entity's saved state, so a page rebuilt during
                            // or after a download shows the stored progress text or the done
                            // label, not the size offer.
                            if (entity.state == 0) {
                                stateView.setText("查看原图(" + FileSizeUtils.formatSize(info.size) + ")");
                            } else if (entity.state == 1) {
                                stateView.setText(entity.progress);
                            } else {
                                stateView.setText("已完成");
                            }

                        } else {
                            layout1.setVisibility(View.VISIBLE);
                            stateView.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        layout1.setVisibility(View.VISIBLE);
                        stateView.setText("查看原图");
                    }
                });

            } else {
                photoView.loadWithSpinner(path);
                layout1.setVisibility(View.GONE);
            }
        } else {
            layout1.setVisibility(View.GONE);
            photoView.loadWithSpinner(entity.src);
        }

        //下载大图
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only state 0 starts a download, so repeated clicks while downloading or after
                // completion do nothing. Setting state 1 first blocks a second start.
                if (entity.state == 0) {
                    entity.state = 1;
                    stateView.setText("0%");
                    // Downloads to the same path the cache check looks up, so the next time this
                    // page is built it loads the file directly.
                    String path = getCachePath(entity.big_src);
                    FileDownloader.INSTANCE.download(entity.big_src, path, new DownloadListener2() {
                        @Override
                        public void onSuccess(@NonNull final String bigPhotoPath) {
                            // The image swap is posted and skipped once the activity is destroyed,
                            // so a download finishing after the screen closes does not touch its
                            // views.
                            TaskExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!getActivity(PhotoSeeAndSaveChatAdapter.this).isDestroyed()) {
                                        entity.state = 2;
                                        photoView.loadImage(bigPhotoPath, false);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(int progress) {
                            // Reaching 100 marks the entity done and shows the done label, then
                            // hides the button after one second. Other values are stored on the
                            // entity so a rebuilt page can restore them.
                            if (progress == 100) {
                                entity.state = 2;
                                stateView.setText("已完成");
                                TaskExecutor.getInstance().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        layout1.setVisibility(View.GONE);
                                    }
                                },1000L);
                            } else {
                                String progressString = progress+"%";
                                entity.progress = progressString;
                                stateView.setText(progressString);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull String error) {
                            Logger.error("PicDownloader............."+error);
                            //下载失败时恢复为可重新下载
                            TaskExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    entity.state = 0;
                                    stateView.setText("查看原图");
                                }
                            });
                        }
                    });
                }
            }
        });

        //侦听回调
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Both taps on the photo and taps outside it send the same message, so either
                // closes or toggles whatever the handler does for 1203.
                handler.sendEmptyMessage(1203);
            }
        });


        photoView.setOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                handler.sendEmptyMessage(1203);
            }
        });
        container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layout;
    }

    /**
     * Static accessor used by the download callback to check whether the activity has been
     * destroyed.
     */
    public static Activity getActivity(PhotoSeeAndSaveChatAdapter photoSeeAndSaveChatAdapter) {
        return photoSeeAndSaveChatAdapter.activity;
    }

    public static ChatHandler getHandler(PhotoSeeAndSaveChatAdapter photoSeeAndSaveChatAdapter) {
        return photoSeeAndSaveChatAdapter.handler;
    }
}
