/*
 * Immutable bundle of share settings (title, type, index, link, summary) built through the nested
 * ParamsBuilder. The private constructor copies each builder field once, so later builder calls do
 * not affect an already built ShareParams.
 */
package app.module.model;

public class ShareParams {
    private String title;
    private int type;
    private int index;
    private String link;
    private String summary;

    private ShareParams(ParamsBuilder builder) {
        this.title = builder.title;
        this.type = builder.type;
        this.index = builder.index;
        this.link = builder.link;
        this.summary = builder.summary;
    }

    public String getSummary() {
        return summary;
    }

    public String getLink() {
        return link;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns the builder for chaining; fields never set stay null for strings and 0
     * for ints, and build can be called repeatedly to produce separate instances from the current
     * values.
     */
    public static final class ParamsBuilder {
        private String title;
        private int type;
        private int index;
        private String link;
        private String summary;

        public ShareParams build() {
            return new ShareParams(this);
        }

        public ParamsBuilder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public ParamsBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ParamsBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        public ParamsBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public ParamsBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
