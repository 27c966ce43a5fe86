// Stand-in for AndroidAutoSize's CustomAdapt (JessYan, not served): a screen that gives its own
// design size and whether it scales on width.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
