/*
 * Shows one image with a loading overlay on top and rebuilds its children on every load. Local
 * paths go straight to display. http URLs are first downloaded to a file by Glide on an RxJava IO
 * thread and then displayed on the main thread. displayImage chooses between an
 * IntensifyImageView, used when the file's size is known and IntensifyLoader.isSmallEnough accepts
 * it, and a PhotoView loaded through ImageLoader. The PhotoView path reads the tap, outside tap
 * and long press listeners from fields when events fire. The intensify path takes the tap listener
 * as it stands when the image is displayed.
 */
package com.belrivel.forum.photoview.PhotoImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;

import app.image.ImageLoader;
import lib.app.common.photo.listener.FileReadyListener;
import app.photo.viewer.widget.intensify.IntensifyLoader;
import lib.app.common.photo.listener.OnTapListener;
import app.net.url.media.ImageSize;
import app.net.url.media.ImageUtil;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.concurrent.ExecutionException;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import me.kareluo.intensify.image.IntensifyImage;
import me.kareluo.intensify.image.IntensifyImageView;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PhotoImageView extends RelativeLayout {
    private OnTapListener tapListener;
    private OnOutsidePhotoTapListener outsideTapListener;
    private PhotoLoadingView loadingView;
    private IntensifyLoader loader;
    /**
     * Passed as the limit argument to IntensifyLoader.isSmallEnough.
     */
    private static int maxSize = 4;
    private int retryCount;
    /**
     * Holds the subscription of the download in progress, so a newer load can cancel it.
     */
    private Subscription downloadSubscription;
    private FileReadyListener fileReadyListener;
    public ImageLongPressListener longPressListener;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLoadingView();
    }

    private void initLoadingView() {
        // A single loading view is created once and re-added on every load. removeAllViews
        // detaches it first, since a view can have only one parent at a time.
        loadingView = new PhotoLoadingView(getContext());
    }

    private void loadPhoto(String file) {
        // Cancelling the earlier download stops its file from being displayed over the image
        // requested now.
        if (downloadSubscription != null) {
            downloadSubscription.cancel();
            downloadSubscription = null;
        }
        PhotoView photoView = new PhotoView(getContext());
        removeAllViews();
        // Children added later are drawn above earlier ones, so the loading view covers the
        // PhotoView.
        addView(photoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(loadingView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Paths starting with these prefixes are treated as local files. Any other non-http string
        // also goes straight to displayImage in the else branch below.
        if (file.startsWith("/storage/") || file.startsWith("/data")) {
            displayImage(file, photoView);
            return;
        } else {
            if (file.startsWith("http")) {
                // 先下载到本地文件，再在主线程显示
                Flowable.create(new FlowableOnSubscribe<File>() {
                    @Override
                    public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                        try {
                            // Passing Integer.MIN_VALUE for both sizes asks Glide for the original
                            // size. get() blocks, which this method allows only because
                            // subscribeOn moves the work to the IO scheduler. If the download
                            // fails or is interrupted, only onComplete is emitted, so nothing is
                            // displayed and the loading view stays as it was.
                            File x = com.bumptech.glide.Glide.with(getContext().getApplicationContext())
                                    .downloadOnly()
                                    .load(file)
                                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .get();
                            emitter.onNext(x);
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                            emitter.onComplete();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            emitter.onComplete();
                        }
                    }
                }, BackpressureStrategy.BUFFER)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<File>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                downloadSubscription = s;
                                // Only one file is ever emitted, so requesting Integer.MAX_VALUE
                                // just removes any backpressure limit.
                                s.request(Integer.MAX_VALUE);
                            }

                            @Override
                            public void onNext(File file) {
                                // Runs on the main thread because of observeOn, and displays
                                // Glide's downloaded cache file rather than the URL.
                                displayFile(PhotoImageView.this, file.getAbsolutePath(), photoView);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                displayImage(file, photoView);
            }
        }


    }


    /**
     * Always shows the overlay. loadImage lets the caller choose.
     */
    public void loadWithSpinner(String file) {
        loadingView.show();
        loadPhoto(file);
    }


    public OnOutsidePhotoTapListener getOutsidePhotoTapListener() {
        return outsideTapListener;
    }

    public void loadImage(String file, boolean loading) {
        if (loading) {
            loadingView.show();
        } else {
            loadingView.hide();
        }
        loadPhoto(file);
    }

    public static void displayFile(PhotoImageView photoImageView, String absolutePath, PhotoView photoView) {
        photoImageView.displayImage(absolutePath, photoView);

    }

    private void displayImage(String file, PhotoView photoView) {
        // The ready listener gets every path that reaches display, including downloaded cache
        // files, before the image is shown.
        if (fileReadyListener != null){
            fileReadyListener.onFileReady(new File(file), file);
        }
        ImageSize imageSize = ImageUtil.getImageSize(file);
        // A zero width or height means the size is unknown, so the image goes to the PhotoView
        // path. For example, a 0x0 result from getImageSize always uses Glide, whatever
        // isSmallEnough would say.
        if (imageSize.width != 0 && imageSize.height != 0
                && IntensifyLoader.isSmallEnough(imageSize.width, imageSize.height, maxSize)) {
            // Removes the PhotoView and the loading view. The intensify view is added next, and
            // the loading view is added back on top of it.
            removeAllViews();
            addIntensifyView(file, loadingView, tapListener, fileReadyListener);
            addView(loadingView);
        } else {

            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            ImageLoader.instance.loadUrl(photoView, file);
            // Hides the overlay as soon as the load starts, not when it finishes.
            loadingView.hide();

            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView imageView, float x, float y) {
                    // The tap listener is looked up at tap time, so setting it after loading still
                    // takes effect on this path.
                    if (getTapListener(PhotoImageView.this) != null) {
                        getTapListener(PhotoImageView.this).onTap();
                    }
                }
            });
            photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {

                @Override
                public void onOutsidePhotoTap(ImageView imageView) {
                    if (getOutsideTapListener(PhotoImageView.this) != null) {
                        getOutsideTapListener(PhotoImageView.this).onOutsidePhotoTap(imageView);
                    }
                }
            });
            photoView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (longPressListener != null) {
                        longPressListener.onLongPress();
                    }
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }
    }

    public static OnTapListener getTapListener(PhotoImageView photoImageView) {
        return photoImageView.tapListener;
    }

    public static OnOutsidePhotoTapListener getOutsideTapListener(PhotoImageView photoImageView) {
        return photoImageView.outsideTapListener;
    }

    /**
     * listener is captured as it was when this method ran, so later setOnTapListener calls do not
     * reach this view. The long press listener is read from the field on each press instead.
     */
    private void addIntensifyView(final String file, PhotoLoadingView loadingView, final OnTapListener listener, FileReadyListener readyListener) {
        final IntensifyImageView intensifyImageView = new IntensifyImageView(getContext());
        intensifyImageView.setOnSingleTapListener(new IntensifyImage.OnSingleTapListener() {
            @Override
            public void onSingleTap(boolean isInside) {
                if (listener != null) {
                    listener.onTap();
                }
            }
        });
        intensifyImageView.setOnLongPressListener(new IntensifyImage.OnLongPressListener() {
            @Override
            public void onLongPress(boolean inside) {
                if (longPressListener != null) {
                    longPressListener.onLongPress();
                }
            }
        });
        // Created on first use and reused for every later intensify load on this view.
        if (loader == null) {
            loader = new IntensifyLoader();
        }
        loader.load(getContext(), intensifyImageView, file, loadingView, readyListener);
        addView(intensifyImageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }


    public void setOnTapListener(OnTapListener l) {
        this.tapListener = l;
    }

    public void setOutsidePhotoTapListener(OnOutsidePhotoTapListener l) {
        this.outsideTapListener = l;
    }


    public void setOnImageLongClickListener(ImageLongPressListener longClickListener) {
        this.longPressListener = longClickListener;
    }

    public void setOnFileReadyListener(FileReadyListener listener) {
        this.fileReadyListener = listener;
    }

    public interface ImageLongPressListener {
        void onLongPress();
    }


}
