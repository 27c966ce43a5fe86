/*
 * Keeps one process-wide LRU store of bitmaps keyed by string, created on first getInstance call
 * and bounded by total bitmap bytes.
 */
package app.cache.bitmap;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class BitmapCache {

    private LruCache<String, Bitmap> cache = null;

    private static BitmapCache instance;

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    private BitmapCache() {
        //初始化LruCache的大小（这里设置为应用程序最大可用内存的1/8）
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Cost is in bytes to match the byte budget; a 100-row bitmap with 400 bytes per
                // row counts 40000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * 获取指定图片
     */
    public Bitmap get(String key) {
        return cache.get(key);
    }

    /**
     * 添加
     */
    public Bitmap put(String key, Bitmap bitmap) {
        // Returns the bitmap previously stored under that key, or null if none.
        return cache.put(key, bitmap);
    }
}
