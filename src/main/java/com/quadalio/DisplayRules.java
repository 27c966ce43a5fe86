/*
 * Builds a fixed table of sixteen emojis once, when the class is first loaded, and answers lookups
 * from it. The static block fills an insertion-ordered map keyed by code, then registers a new
 * instance as EmojiManager's provider. The provider methods only delegate to the static lookups,
 * so both paths read the same map. Because registration sits in the static initializer, any first
 * use of the class's statics also installs the provider.
 */
package com.quadalio;

import com.belrivel.forum.R;
import com.qianfanyun.base.entity.emoji.Emojicon;

import app.ui.emoji.EmojiConstants;
import app.util.EmojiManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's emoji table: each emoji's code ("[s:1]" …, as RichTextUtils.EMOJI_REGEX reads them) and its image, grouped by type (0 is the
 * default set shown in the editors' emoji pages), and its picture's path under publish/init's smile_prefix (the image's
 * file name). It also serves EmojiManager's provider.
 */
public class DisplayRules implements EmojiManager.EmojiProvider {

    /**
     * The array's order fixes each emoji's number: ICONS[0] gets "s:1" and ICONS[15] gets "s:16".
     */
    private static final int[] ICONS = {R.mipmap.emoji_01, R.mipmap.emoji_02, R.mipmap.emoji_03,
            R.mipmap.emoji_04, R.mipmap.emoji_05, R.mipmap.emoji_06, R.mipmap.emoji_07, R.mipmap.emoji_08,
            R.mipmap.emoji_09, R.mipmap.emoji_10, R.mipmap.emoji_11, R.mipmap.emoji_12, R.mipmap.emoji_13,
            R.mipmap.emoji_14, R.mipmap.emoji_15, R.mipmap.emoji_16};

    /**
     * A LinkedHashMap keeps insertion order, so getAllByType and getEmojiCodes list emojis in
     * ICONS order.
     */
    private static final Map<String, Emojicon> BY_CODE = new LinkedHashMap<>();

    static {
        for (int i = 0; i < ICONS.length; i++) {
            // For i = 2 the code is EMOJI_START + "s:3" + EMOJI_END; the same string is also set
            // as the value.
            String code = EmojiConstants.EMOJI_START + "s:" + (i + 1) + EmojiConstants.EMOJI_END;
            Emojicon emojicon = new Emojicon(ICONS[i], 0, code);
            emojicon.setValue(code);
            // Locale.ROOT keeps the digits ASCII whatever the device locale; i = 0 gives
            // "emoji_01.png" and i = 15 gives "emoji_16.png".
            emojicon.setPath(String.format(Locale.ROOT, "emoji_%02d.png", i + 1));
            BY_CODE.put(code, emojicon);
        }
        // The map is already full here, so the provider never sees a partial table.
        EmojiManager.setListener(new DisplayRules());
    }

    /** The emojis of one type, in display order; an unknown type has none. */
    public static List<Emojicon> getAllByType(int type) {
        // A fresh list on each call, so callers may change it without touching the table.
        List<Emojicon> list = new ArrayList<>();
        if (type == 0) {
            list.addAll(BY_CODE.values());
        }
        return list;
    }

    /** The emoji for a code, with or without its brackets, or null. */
    public static Emojicon getEmojiFromName(String name) {
        if (name == null) {
            return null;
        }
        Emojicon emojicon = BY_CODE.get(name);
        // The exact key is tried first, then the name wrapped in the markers; "s:3" finds the same
        // entry as its wrapped form.
        return emojicon != null ? emojicon : BY_CODE.get(EmojiConstants.EMOJI_START + name + EmojiConstants.EMOJI_END);
    }

    @Override
    public List<Emojicon> getEmojis(int index) {
        return getAllByType(index);
    }

    @Override
    public Emojicon findEmoji(String name) {
        return getEmojiFromName(name);
    }

    @Override
    public Map<String, Integer> getEmojiCodes() {
        // A new map on each call, in table order, pairing each code with its emoji's resource id.
        Map<String, Integer> codes = new LinkedHashMap<>();
        for (Map.Entry<String, Emojicon> entry : BY_CODE.entrySet()) {
            codes.put(entry.getKey(), entry.getValue().getResId());
        }
        return codes;
    }
}
