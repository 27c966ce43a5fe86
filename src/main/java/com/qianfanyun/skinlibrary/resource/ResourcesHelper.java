/*
 * Keeps one piece of shared state: the path of the skin package in use. loadResource sets it and
 * the drawable lookups read it. Until loadResource has run, or after a failed load, every lookup
 * falls back to the app's own resources. Each lookup opens the package as a zip file anew and
 * scans its entries, so nothing is cached between calls.
 */
package com.qianfanyun.skinlibrary.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The skin package's resources. {@link #loadResource(Context)} takes up the downloaded package
 * (SkinApkManager's file: its assets/config.json becomes the config in force) or, when there is none,
 * goes back to the app's default config. Drawables are looked up by resource type and entry name: the
 * skin package's image under res/&lt;type&gt;…/&lt;entry&gt;.png (or .jpg/.webp) first, then the app's own resource.
 */
public class ResourcesHelper {

    /**
     * Only these endings count as images. When several files match, the order of entries in the
     * zip decides which is used, not the order here.
     */
    private static final String[] IMAGE_SUFFIXES = {".png", ".jpg", ".webp"};

    /** The loaded skin package, or null when the app runs on its own resources. */
    private static volatile String skinPath;

    public static void loadResource(Context context) {
        File apk = new File(SkinApkManager.getApkPath(context));
        Config skinConfig = null;
        String path = null;
        // With no package file both values stay null, which switches the app back to its own
        // resources and default config.
        if (apk.isFile()) {
            try (ZipFile zip = new ZipFile(apk)) {
                ZipEntry entry = zip.getEntry("assets/" + ConfigProvider.CONFIG_FILE);
                // A package without a config entry still counts as loaded: its images are used
                // while the default config stays in force.
                if (entry != null) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        skinConfig = ConfigProvider.parse(in);
                    }
                }
                // Set only after the zip has been read without error, so a failed load never
                // leaves skinPath pointing at the deleted file.
                path = apk.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                // a broken package is dropped: the app keeps to its default config
                SkinApkManager.deleteApk(context);
                // Cleared again because the parse may have succeeded before a later step threw,
                // such as closing the zip.
                skinConfig = null;
            }
        }
        // skinPath is written before the config is handed over. The field is volatile, so its
        // write makes the new path visible to lookups on other threads.
        skinPath = path;
        ConfigProvider.getInstance(context).setSkinConfig(skinConfig);
    }

    /** The drawable of the given type ("mipmap", "drawable") and entry name; null when neither the skin nor the app has it. */
    public static Drawable getDrawableByResEntry(Context context, String typeName, String entryName) {
        // A null or empty name returns null at once, before any zip or resource lookup.
        if (TextUtils.isEmpty(entryName)) {
            return null;
        }
        Drawable skin = getSkinDrawable(context, typeName, entryName);
        if (skin != null) {
            return skin;
        }
        // getIdentifier returns 0 for a name the app does not have, and that becomes null here.
        int id = context.getResources().getIdentifier(entryName, typeName, context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    public static Drawable getMipmapDrawableByEntryName(Context context, String entryName) {
        return getDrawableByResEntry(context, "mipmap", entryName);
    }

    /** The skin's drawable that stands for the app's resource resId, or that resource itself. */
    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        Resources res = context.getResources();
        // resId must name an existing resource. Its type and entry names, such as "mipmap" and
        // "icon_empty", are then looked up in the skin package.
        Drawable skin = getSkinDrawable(context, res.getResourceTypeName(resId), res.getResourceEntryName(resId));
        return skin != null ? skin : ContextCompat.getDrawable(context, resId);
    }

    private static Drawable getSkinDrawable(Context context, String typeName, String entryName) {
        if (skinPath == null) {
            return null;
        }
        try (ZipFile zip = new ZipFile(skinPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // The first matching entry in zip order is used. If it fails to decode, null is
                // returned without trying later matches.
                if (isImageOf(entry.getName(), typeName, entryName)) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
                    }
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static boolean isImageOf(String path, String typeName, String entryName) {
        // "res/mipmap-xxhdpi/icon_empty.png" splits into res, mipmap-xxhdpi and icon_empty.png, so
        // it matches type "mipmap" and entry "icon_empty". "res/mipmapx/icon_empty.png" fails
        // because a qualifier must follow a dash. "res/mipmap/icon_empty.9.png" fails on the
        // suffix.
        String[] parts = path.split("/");
        if (parts.length != 3 || !"res".equals(parts[0])
                || !(parts[1].equals(typeName) || parts[1].startsWith(typeName + "-"))) {
            return false;
        }
        for (String suffix : IMAGE_SUFFIXES) {
            if (parts[2].equals(entryName + suffix)) {
                return true;
            }
        }
        return false;
    }
}
