/*
 * Gson fills vodList from home_banner.json; it stays null when that key is absent.
 */
package cn.lvdou.vod.bean;

import java.util.List;

/**
 * The home list's banner row.
 */
public class BannerBean {
    private List<VodBean> vodList;

    public List<VodBean> getVodList() {
        return vodList;
    }
}
