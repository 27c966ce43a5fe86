package com.belrivel.forum.base;

/**
 * A tab fragment whose page scrolls as one list (the pai feed).
 */
public abstract class BaseScrollHomeFragment extends BaseHomeFragment {
}
