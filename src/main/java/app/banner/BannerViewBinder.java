/*
 * Binds a banner list item for a multitype RecyclerView adapter. It picks one of two carousel
 * banners from the start config's banner style, feeds it the item's video list, and shows an
 * optional web ad and a background image. The ad chosen through setAdSlot is kept in adInfo and
 * read by every later bind, so setAdSlot must run before binding to take effect. On each bind the
 * binder registers itself on the banner it shows and forwards that banner's data and bitmap
 * callbacks to bannerListener.
 */
package app.banner;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lvdou.vod.R;
import cn.lvdou.vod.ad.AdWebView;
import cn.lvdou.vod.banner.BlurBanner;
import cn.lvdou.vod.bean.BannerBean;
import cn.lvdou.vod.bean.StartBean;
import cn.lvdou.vod.bean.VodBean;

import com.blankj.utilcode.util.StringUtils;
import com.squareup.picasso.Picasso;

import app.guard.AppConfigProvider;

import java.util.Objects;

import me.drakeet.multitype.ItemViewBinder;

public class BannerViewBinder extends ItemViewBinder<BannerBean, BannerViewBinder.BannerViewHolder> implements BlurBanner.OnBannerActionListener {

    /**
     * Receives the forwarded banner callbacks; while it is null, those callbacks are dropped.
     */
    public BlurBanner.OnBannerActionListener bannerListener;
    /**
     * Ad for the web view, set only by setAdSlot and shared by every holder this binder binds.
     */
    public StartBean.Ad adInfo;


    /**
     * Always stores the listener first. Slots 0 to 4 then select the first to fifth slot ad, e.g.
     * setAdSlot(l, 2) takes the third slot ad when one exists. For -1, any other number, a null
     * start config, a null ad config or a null slot ad, adInfo keeps its previous value. Returns
     * this so calls can be chained.
     */
    public BannerViewBinder setAdSlot(BlurBanner.OnBannerActionListener bannerListener, int adSlot) {
        this.bannerListener = bannerListener;
        if(adSlot == -1){
            return this;
        }
        // A null start config skips slot selection entirely.
        StartBean startBean = AppConfigProvider.Companion.getInstance().getStartBean("");
        if(startBean != null){
            if(adSlot == 0){
                if (startBean.getAdConfig() != null && startBean.getAdConfig().getFirstSlotAd() != null){
                    adInfo = startBean.getAdConfig().getFirstSlotAd();
                }
            }else if(adSlot == 1){
                if (startBean.getAdConfig() != null && startBean.getAdConfig().getSecondSlotAd() != null){
                    adInfo = startBean.getAdConfig().getSecondSlotAd();
                }
            }else if(adSlot == 2){
                if (startBean.getAdConfig() != null && startBean.getAdConfig().getThirdSlotAd() != null){
                    adInfo = startBean.getAdConfig().getThirdSlotAd();
                }
            }else if(adSlot == 3){
                if (startBean.getAdConfig() != null && startBean.getAdConfig().getFourthSlotAd() != null){
                    adInfo = startBean.getAdConfig().getFourthSlotAd();
                }
            }else if(adSlot == 4){
                if (startBean.getAdConfig() != null && startBean.getAdConfig().getFifthSlotAd() != null){
                    adInfo = startBean.getAdConfig().getFifthSlotAd();
                }
            }
        }
        return this;
    }

    @Override
    @NonNull
    public BannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BannerViewHolder(inflater.inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, @NonNull BannerBean item) {
        // Throws NullPointerException when no start config is available, before any view is
        // touched.
        String bannerStyle = Objects.requireNonNull(AppConfigProvider.Companion.getInstance().getStartBean("")).getBannerStyle();
        // Only the exact string "1" selects the second banner; null or any other value uses the
        // first. The other banner is hidden, so only one carousel is visible after each bind.
        if(bannerStyle != null && bannerStyle.equals("1")){
            BannerViewHolder.getBannerView(holder).setVisibility(View.GONE);
            BannerViewHolder.getSecondBanner(holder).setVisibility(View.VISIBLE);
            // Every bind registers this binder again and restarts the banner with the current
            // item's list.
            BannerViewHolder.getSecondBanner(holder).setOnBannerActionListener(this);
            BannerViewHolder.getSecondBanner(holder).setDataList(item.getVodList());
            BannerViewHolder.getSecondBanner(holder).start();
        }else{
            BannerViewHolder.getSecondBanner(holder).setVisibility(View.GONE);
            BannerViewHolder.getBannerView(holder).setVisibility(View.VISIBLE);
            BannerViewHolder.getBannerView(holder).setOnBannerActionListener(this);
            BannerViewHolder.getBannerView(holder).setDataList(item.getVodList());
            BannerViewHolder.getBannerView(holder).start();
        }
        // The ad shows only when adInfo exists, its content is non-empty and its status is exactly
        // 1. Otherwise the view is hidden, so a recycled holder does not keep an earlier ad
        // visible.
        if (adInfo != null && !StringUtils.isEmpty(adInfo.getContent()) && adInfo.getStatus() == 1) {
            BannerViewHolder.getWebAdView(holder).setVisibility(View.VISIBLE);
            BannerViewHolder.getWebAdView(holder).loadContent(adInfo.getContent());
        }else{
            BannerViewHolder.getWebAdView(holder).setVisibility(View.GONE);
        }

        // Requires the start config to be non-null; without an ad config no background image loads.
        StartBean.AdConfig adConfig = Objects.requireNonNull(AppConfigProvider.Companion.getInstance().getStartBean("")).getAdConfig();
        StartBean.Ad backgroundAd = adConfig == null ? null : adConfig.getBannerBackgroundAd();
        // Status must be exactly 1 and content non-null before Picasso loads the content into the
        // background view; otherwise the image view is left as it is.
        if (backgroundAd != null && backgroundAd.getStatus() == 1) {
            if (backgroundAd.getContent() != null) {
                Picasso.get().load(backgroundAd.getContent()).into(BannerViewHolder.getBackgroundImage(holder));
            }
        }
    }


    /**
     * Both callbacks pass through to bannerListener with the same arguments when a listener is
     * set.
     */
    @Override
    public void onBannerData(int position, Object obj) {
        if (bannerListener != null){
            bannerListener.onBannerData(position,obj);
        }
    }

    @Override
    public void onBannerBitmap(int position, Bitmap bitmap) {
        if (bannerListener != null){
            bannerListener.onBannerBitmap(position,bitmap);
        }
    }

    /**
     * Holds the views found once for each inflated item, so binds avoid repeated lookups.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final BlurBanner<VodBean> bannerView;

        @NonNull
        public final BlurBanner<VodBean> secondBanner;

        @NonNull
        public final AdWebView webAdView;

        @NonNull
        public final ImageView backgroundImage;

        // Looks up both banners, the web ad view and the background image
        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.item_banner);
            secondBanner = itemView.findViewById(R.id.item_banners);
            webAdView = itemView.findViewById(R.id.adWebView);
            backgroundImage = itemView.findViewById(R.id.banner_backg);
        }

        /**
         * These static accessors return the raw BlurBanner type, so calls through them are not
         * checked against the VodBean element type.
         */
        public static BlurBanner getBannerView(BannerViewHolder holder) {
            return holder.bannerView;
        }
        public static BlurBanner getSecondBanner(BannerViewHolder holder) {
            return holder.secondBanner;
        }
        public static AdWebView getWebAdView(BannerViewHolder holder) {
            return holder.webAdView;
        }
        public static ImageView getBackgroundImage(BannerViewHolder holder) { return holder.backgroundImage;}


    }

}
