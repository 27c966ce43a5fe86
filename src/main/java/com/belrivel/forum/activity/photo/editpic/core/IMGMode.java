/*
 * Read by IMGView: NONE lets touches through, the others claim them.
 */
package com.belrivel.forum.activity.photo.editpic.core;

/**
 * What a touch on the picture editor does: nothing, draw, cut the picture, or blot it out.
 */
public enum IMGMode {
    NONE, DOODLE, CLIP, MOSAIC
}
