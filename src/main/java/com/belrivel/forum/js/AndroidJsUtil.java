/*
 * Builds JavaScript source strings for a web view to run; nothing here talks to the page itself.
 * Both bridges share one template, so they differ only in the page global and the Java interface
 * object they name.
 */
package com.belrivel.forum.js;

import android.content.Context;

/**
 * The scripts injected into the app's web pages once they load. Each bridge script defines a page-side
 * function object ({@code QF}, {@code QFPost}) whose every member call is passed on to the Java interface
 * the page's web view registers ({@code QFNew}: WebAppInterface, {@code QFNewPost}: WapAppInterface); a
 * function argument is stored as a global and handed on by its name, since the interfaces call back by
 * name. Pages check {@code typeof QF == 'function'} before injecting again.
 */
public class AndroidJsUtil {

    /**
     * A second run returns at once because the global is already a function. Without Proxy, the
     * global is still set, to a bare function, so that check holds too. With Proxy, any member
     * name yields a forwarder, which returns undefined when the interface or that method is
     * absent. Each function argument takes the next number from window.__qfCallbackId: the first
     * becomes window.__qfCallback1, and the Java side receives the string "__qfCallback1".
     */
    private static String bridge(String global, String javaInterface) {
        return "(function(){if(typeof window." + global + "=='function'){return;}"
                + "var base=function(){};"
                + "if(typeof Proxy!='function'){window." + global + "=base;return;}"
                + "window." + global + "=new Proxy(base,{get:function(target,name){"
                + "return function(){var bridge=window." + javaInterface + ";"
                + "if(!bridge||typeof bridge[name]!='function'){return undefined;}"
                + "var args=[];for(var i=0;i<arguments.length;i++){var value=arguments[i];"
                + "if(typeof value=='function'){window.__qfCallbackId=(window.__qfCallbackId||0)+1;"
                + "var callbackName='__qfCallback'+window.__qfCallbackId;window[callbackName]=value;value=callbackName;}"
                + "args.push(value);}"
                + "return bridge[name].apply(bridge,args);};}});})();";
    }

    /** The main bridge: {@code QF.method(...)} calls WebAppInterface's method. */
    public static String getAndroidJs(Context context) {
        return bridge("QF", "QFNew");
    }

    /** The post page's bridge: {@code QFPost.method(...)} calls WapAppInterface's method. */
    public static String getAndroidWapJs(Context context) {
        return bridge("QFPost", "QFNewPost");
    }

    /** Reports each video's size to WebAppInterface.fullVideoSize when the video enters full screen. */
    public static String getAndroidVideoJs(Context context) {
        // The window.__qfVideoJs flag keeps a second run from adding a second listener. The
        // listener runs in the capture phase and reports only when the full-screen element is a
        // video and the interface has fullVideoSize.
        return "(function(){if(window.__qfVideoJs){return;}window.__qfVideoJs=true;"
                + "document.addEventListener('fullscreenchange',function(){var el=document.fullscreenElement;"
                + "if(el&&el.tagName=='VIDEO'&&window.QFNew&&typeof window.QFNew.fullVideoSize=='function'){"
                + "window.QFNew.fullVideoSize(el.videoWidth,el.videoHeight);}},true);})();";
    }

    /** Opens the page's debug console when the page ships vConsole. */
    public static String getVConsoleJs() {
        // The window.vConsole check keeps repeated runs from creating a second console.
        return "(function(){if(typeof VConsole=='function'&&!window.vConsole){window.vConsole=new VConsole();}})();";
    }
}
