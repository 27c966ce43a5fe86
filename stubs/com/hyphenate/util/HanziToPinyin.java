// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): splits text into tokens and gives each Chinese character its pinyin (through the
// platform's ICU Han-Latin transliterator).
package com.hyphenate.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

public final class HanziToPinyin {

    private static HanziToPinyin instance;
    private final Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;
        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private HanziToPinyin() {
    }

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    /** One token a character: pinyin (upper case) for Han, the character itself otherwise. */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            i += Character.charCount(cp);
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                tokens.add(new Token(Token.PINYIN, ch, toLatin.transliterate(ch).trim().toUpperCase()));
            } else if (cp < 128 && Character.isLetterOrDigit(cp)) {
                // Each ASCII letter or digit becomes its own token here, so "ab" gives "a" and
                // "b", whereas Android's HanziToPinyin joins such a run into one token.
                tokens.add(new Token(Token.LATIN, ch, ch));
            } else if (!Character.isWhitespace(cp)) {
                tokens.add(new Token(Token.UNKNOWN, ch, ch));
            }
        }
        return tokens;
    }
}
