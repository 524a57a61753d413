/*
 * Gson fills these fields by name from the start configuration JSON, so renaming a field stops it
 * from being read. A key left out stays null, and a missing status reads as 0, so that ad does not
 * show.
 */
package cn.lvdou.vod.bean;

/**
 * The app's start configuration: the banner style and the ads.
 */
public class StartBean {
    private String bannerStyle;
    private AdConfig adConfig;

    public String getBannerStyle() {
        return bannerStyle;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * One ad per home slot plus the banner background; AppTest maps slots 0 to 4 onto firstSlotAd
     * through fifthSlotAd.
     */
    public static class AdConfig {
        private Ad firstSlotAd;
        private Ad secondSlotAd;
        private Ad thirdSlotAd;
        private Ad fourthSlotAd;
        private Ad fifthSlotAd;
        private Ad bannerBackgroundAd;

        public Ad getFirstSlotAd() {
            return firstSlotAd;
        }

        public Ad getSecondSlotAd() {
            return secondSlotAd;
        }

        public Ad getThirdSlotAd() {
            return thirdSlotAd;
        }

        public Ad getFourthSlotAd() {
            return fourthSlotAd;
        }

        public Ad getFifthSlotAd() {
            return fifthSlotAd;
        }

        public Ad getBannerBackgroundAd() {
            return bannerBackgroundAd;
        }
    }

    /**
     * One ad: its content (HTML, or an image address) shows only with status 1.
     */
    public static class Ad {
        private String content;
        private int status;

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }
    }
}
