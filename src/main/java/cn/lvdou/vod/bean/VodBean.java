/*
 * Filled by Gson; BlurBanner shows name and loads pic through Picasso. With no toString override,
 * printing one gives Object's identity form.
 */
package cn.lvdou.vod.bean;

/**
 * A video as the banner shows it: its name and its picture's address.
 */
public class VodBean {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
