/*
 * Holds the app's one config object. getConfig lazily triggers ResourcesHelper.loadResource, which
 * reports the skin's config back through setSkinConfig. The app's bundled config.json serves both
 * as the fallback and as getOldConfig, and the lookups below read sections of whichever config is
 * in force.
 */
package com.qianfanyun.skinlibrary;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.util2.AppContext;

/**
 * The layout and skin config: the loaded skin package's assets/config.json, or, without a skin, the
 * default config that the app ships in its own assets (the "old" config).
 */
public class ConfigProvider {

    /** The config file, in the app's assets and in a skin package's assets. */
    public static final String CONFIG_FILE = "config.json";

    /**
     * One shared instance, created by the first getInstance call.
     */
    private static ConfigProvider instance;

    private final Context context;
    private Config config;
    private Config oldConfig;

    private ConfigProvider(Context context) {
        this.context = context;
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context rather than an activity avoids holding a finished
            // activity alive; the passed context is used only when it has no application context.
            Context app = context.getApplicationContext();
            instance = new ConfigProvider(app != null ? app : context);
        }
        return instance;
    }

    public static ConfigProvider getInstance() {
        return getInstance(AppContext.getContext());
    }

    /** The config in force; the skin's (or the default) is read at the first call. */
    public synchronized Config getConfig() {
        // The monitor is re-entrant, so setSkinConfig can be called back on this thread during
        // loading.
        if (config == null) {
            ResourcesHelper.loadResource(context);
        }
        return config;
    }

    /** The app's own default config, whatever skin is loaded. */
    public synchronized Config getOldConfig() {
        if (oldConfig == null) {
            try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
                oldConfig = parse(in);
            } catch (IOException e) {
                throw new IllegalStateException("The app's assets lack " + CONFIG_FILE, e);
            }
        }
        return oldConfig;
    }

    /** Called by ResourcesHelper.loadResource: the skin's config, or null to use the default. */
    public synchronized void setSkinConfig(Config skinConfig) {
        // Falls back to the bundled default, reading it now if it has not been read yet.
        config = skinConfig != null ? skinConfig : getOldConfig();
    }

    /** The first main-tab module of the given type, or null when the layout has none. */
    public Module getModuleByType(String type) {
        List<Module> modules = getConfig().getLayout_setting().getModules();
        if (modules != null) {
            for (Module module : modules) {
                // A null type matches nothing; among several modules of the type, the first in
                // list order wins.
                if (type != null && type.equals(module.getType())) {
                    return module;
                }
            }
        }
        return null;
    }

    public int getShareRedPacketSwitch() {
        return getConfig().getOther_setting().getShare_red_packet_switch();
    }

    public static Config parse(InputStream in) throws IOException {
        // All bytes are gathered before decoding, so a UTF-8 character split across two reads
        // stays whole; the stream is left for the caller to close.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8), Config.class);
    }
}
