/*
 * Picks which blotted copy IMGView's mosaic strokes paint from.
 */
package com.belrivel.forum.activity.photo.editpic.core;

/**
 * How the picture editor blots out: in coarse squares, or blurred.
 */
public enum MskStyleMode {
    COMMONMSK, BLUR
}
