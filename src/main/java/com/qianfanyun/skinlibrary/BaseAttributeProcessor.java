/*
 * The base type for handlers that each apply one named skin attribute to a view.
 */
package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.view.View;

/**
 * Applies one skin attribute (named by {@link #getAttributeName()}) to a view: typeName and entryName
 * name the skin value, a resource type and entry, or the value itself.
 */
public abstract class BaseAttributeProcessor {

    public abstract void applySkin(Context context, View view, ConfigProvider configProvider, String typeName, String entryName);

    /**
     * The attribute name this processor handles.
     */
    public abstract String getAttributeName();
}
