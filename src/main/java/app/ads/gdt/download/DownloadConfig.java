/*
 * Static switches that the GDT download flow reads: whether to ask before downloading, and which
 * listener asks.
 */
package app.ads.gdt.download;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Whether GDT ads ask the user before they download an app, and the listener that asks; off until the
 * app sets both.
 */
public class DownloadConfig {

    public static boolean confirmDownload = false;

    public static DownloadConfirmListener downloadConfirmListener;
}
