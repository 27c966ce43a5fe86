/*
 * Points Glide's disk cache at the app's internal cache directory, with a size taken from a static
 * field that setDiskCacheSize overwrites.
 */
package com.quadalio.qfimage.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/**
 * The app's Glide module: the size of Glide's disk cache, which ImageLoader sets before the first load.
 */
public class QFAppGlideModule extends AppGlideModule {

    /** Glide's own default (250 MB) until the app sets another. */
    private static long diskCacheSize = InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_SIZE;

    public static void setDiskCacheSize(long size) {
        diskCacheSize = size;
    }

    /**
     * Glide calls this once while building its singleton, so a size set after that first build has
     * no effect.
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
    }
}
