/*
 * Adds no behaviour of its own: the constructor passes the adapter through, and the nested
 * interface gives publish-row adapters their own type to implement.
 */
package com.belrivel.forum.newforum.callback;

/**
 * Reorders the images of one image-and-text row of the publish page, as
 * {@link ChooseImageTouchCallback} does for the image grids.
 */
public class ChooseImageTouchCallbackForPublish extends ChooseImageTouchCallback {

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        super(itemTouchAdapter);
    }

    public interface ItemTouchAdapter extends ChooseImageTouchCallback.ItemTouchAdapter {
    }
}
