// Stand-in for the Tencent GDT ads SDK (com.qq.e.union:union, not served; an ad service is not rebuilt): how an ad video plays.
package com.qq.e.ads.cfg;

/**
 * build copies the Builder's values into final public fields; any value left unset keeps its
 * Builder default, for example autoPlayMuted true but enableUserControl false.
 */
public class VideoOption {

    public final int autoPlayPolicy;
    public final boolean autoPlayMuted;
    public final boolean detailPageMuted;
    public final boolean needCoverImage;
    public final boolean needProgressBar;
    public final boolean enableDetailPage;
    public final boolean enableUserControl;

    private VideoOption(Builder b) {
        autoPlayPolicy = b.autoPlayPolicy;
        autoPlayMuted = b.autoPlayMuted;
        detailPageMuted = b.detailPageMuted;
        needCoverImage = b.needCoverImage;
        needProgressBar = b.needProgressBar;
        enableDetailPage = b.enableDetailPage;
        enableUserControl = b.enableUserControl;
    }

    public static final class Builder {
        private int autoPlayPolicy;
        private boolean autoPlayMuted = true;
        private boolean detailPageMuted;
        private boolean needCoverImage = true;
        private boolean needProgressBar = true;
        private boolean enableDetailPage = true;
        private boolean enableUserControl;

        public Builder setAutoPlayPolicy(int v) { autoPlayPolicy = v; return this; }
        public Builder setAutoPlayMuted(boolean v) { autoPlayMuted = v; return this; }
        public Builder setDetailPageMuted(boolean v) { detailPageMuted = v; return this; }
        public Builder setNeedCoverImage(boolean v) { needCoverImage = v; return this; }
        public Builder setNeedProgressBar(boolean v) { needProgressBar = v; return this; }
        public Builder setEnableDetailPage(boolean v) { enableDetailPage = v; return this; }
        public Builder setEnableUserControl(boolean v) { enableUserControl = v; return this; }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
