/*
 * Holds only static values and nested enums. The placeholder array is built once when the class
 * loads, and its seven drawables are the same objects for every caller.
 */
package com.belrivel.forum.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Shared constants: the page kinds fragments are opened for, and the placeholder colours images
 * show while they load (callers pick one of the first seven at random).
 */
public class StaticUtil {

    public static final Drawable[] placeholderDrawables = {
            new ColorDrawable(Color.parseColor("#F2D7D5")),
            new ColorDrawable(Color.parseColor("#D6EAF8")),
            new ColorDrawable(Color.parseColor("#D5F5E3")),
            new ColorDrawable(Color.parseColor("#FCF3CF")),
            new ColorDrawable(Color.parseColor("#E8DAEF")),
            new ColorDrawable(Color.parseColor("#FAE5D3")),
            new ColorDrawable(Color.parseColor("#D1F2EB"))
    };

    public static class ShortVideoFragment {
        /** Where the short-video page shows: its own page. */
        public enum TYPE {
            NEW_PAGE
        }
    }

    public static class ShortVideoListFragment {
        /** Recommended or followed users' short videos. */
        public enum LIST_TYPE {
            /**
             * The numbers are passed as values, not the ordinals: getValue gives 1 for RECOMMEND
             * and 2 for FOLLOW, where ordinal() would give 0 and 1.
             */
            RECOMMEND(1),
            FOLLOW(2);

            private final int value;

            LIST_TYPE(int value) {
                this.value = value;
            }

            /** The type side/video-list takes. */
            public int getValue() {
                return value;
            }
        }
    }

    public static class Pai_WeekorMonthHotWithChooseFragment {
        /** A tab of the home page, or a page of its own. */
        public enum TYPE {
            /**
             * HOME_TAB and NEW_PAGE carry no value; only their identity is compared.
             */
            HOME_TAB,
            NEW_PAGE
        }
    }
}
