/*
 * Page lifecycle and visibility events, plus a refresh, that are forwarded to a video card
 * provider.
 */
package com.qianfanyun.base.pangolin.videoandarticle;

/**
 * The page events a video card provider is told about (VideoCardProvider.setVideoMethod).
 */
public enum VideoMethodType {
    MethodType_Resume,
    MethodType_Pause,
    MethodType_Destroy,
    MethodType_HiddenChanged,
    MethodType_UserVisibleHint,
    MethodType_Refresh
}
