// Stand-in for AndroidAutoSize's CancelAdapt (JessYan, not served): marks a screen that keeps the
// system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
