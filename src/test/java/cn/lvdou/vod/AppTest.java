package cn.lvdou.vod;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.banner.BannerViewBinder;
import app.banner.BannerViewBinder.BannerViewHolder;
import app.config.ApiPaths;
import app.guard.AppConfigProvider;
import app.guard.VpnGuard;
import cn.lvdou.vod.banner.BlurBanner;
import cn.lvdou.vod.bean.BannerBean;
import cn.lvdou.vod.bean.StartBean;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AppConfigProvider provider;
    private StartBean shipped;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        provider = AppConfigProvider.Companion.getInstance();
        shipped = provider.getStartBean("");
    }

    @After
    public void restoreConfig() {
        provider.setStartBean(shipped);
    }

    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    private static void waitForPictures() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private BannerViewHolder bind(BannerViewBinder binder, BannerBean row) {
        BannerViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(context), new FrameLayout(context));
        binder.onBindViewHolder(holder, row);
        return holder;
    }

    private BannerBean shippedRow() {
        return new Gson().fromJson(new InputStreamReader(context.getResources().openRawResource(R.raw.home_banner)), BannerBean.class);
    }

    @Test
    public void launchShowsTheBannerRowAndSetsTheServerHost() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(context, App.getInstance());
        assertEquals(context.getString(R.string.server_host), ApiPaths.serverHost);
        ViewGroup banner = activity.findViewById(R.id.item_banner);
        assertEquals(VISIBLE, banner.getVisibility());
        assertEquals(GONE, activity.findViewById(R.id.item_banners).getVisibility());
        assertEquals(VISIBLE, activity.findViewById(R.id.adWebView).getVisibility());
        waitForPictures();
        assertNotNull(((ImageView) activity.findViewById(R.id.banner_backg)).getDrawable());
        assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) banner.getChildAt(1)).getDrawable());
        assertEquals("Blue", ((TextView) banner.getChildAt(2)).getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Green", ((TextView) banner.getChildAt(2)).getText().toString());
    }

    @Test
    public void setAdSlotTakesTheSlotAdOrKeepsThePreviousOne() {
        provider.setStartBean(json("{adConfig:{firstSlotAd:{content:'1'},secondSlotAd:{content:'2'},"
                + "thirdSlotAd:{content:'3'},fourthSlotAd:{content:'4'},fifthSlotAd:{content:'5'}}}", StartBean.class));
        BannerViewBinder binder = new BannerViewBinder();
        for (int slot = 0; slot < 5; slot++) {
            assertEquals(String.valueOf(slot + 1), binder.setAdSlot(null, slot).adInfo.getContent());
        }
        BannerViewBinder outer = new BannerViewBinder();
        assertSame(outer, binder.setAdSlot(outer, -1).bannerListener);
        assertEquals("5", binder.setAdSlot(null, 5).adInfo.getContent());
        provider.setStartBean(json("{adConfig:{}}", StartBean.class));
        assertEquals("5", binder.setAdSlot(null, 0).adInfo.getContent());
        provider.setStartBean(null);
        assertEquals("5", binder.setAdSlot(null, 0).adInfo.getContent());
    }

    @Test
    public void bannerTapAndPictureReachTheOuterListener() throws Exception {
        List<Object> received = new ArrayList<>();
        BannerViewBinder binder = new BannerViewBinder().setAdSlot(new BlurBanner.OnBannerActionListener() {
            public void onBannerData(int position, Object obj) {
                received.add(position + ":" + obj);
            }

            public void onBannerBitmap(int position, Bitmap bitmap) {
                received.add(position + ":" + bitmap.getWidth());
            }
        }, -1);
        BannerBean row = shippedRow();
        BannerViewHolder holder = bind(binder, row);
        waitForPictures();
        holder.bannerView.performClick();
        assertEquals(List.of("0:160", "0:" + row.getVodList().get(0)), received);
    }

    @Test
    public void bindShowsTheBannerStyleAndOnlyALiveAd() {
        BannerViewBinder binder = new BannerViewBinder();
        provider.setStartBean(json("{bannerStyle:'1',adConfig:{}}", StartBean.class));
        binder.adInfo = json("{status:0,content:'<p>ad</p>'}", StartBean.Ad.class);
        BannerViewHolder holder = bind(binder, shippedRow());
        assertEquals(GONE, holder.bannerView.getVisibility());
        assertEquals(VISIBLE, holder.secondBanner.getVisibility());
        assertEquals(GONE, holder.webAdView.getVisibility());

        provider.setStartBean(json("{bannerStyle:'2',adConfig:{}}", StartBean.class));
        binder.adInfo = json("{status:1,content:''}", StartBean.Ad.class);
        holder = bind(binder, shippedRow());
        assertEquals(VISIBLE, holder.bannerView.getVisibility());
        assertEquals(GONE, holder.secondBanner.getVisibility());
        assertEquals(GONE, holder.webAdView.getVisibility());
    }

    @Test
    public void vpnGuardExitsOnlyOnNull() {
        assertFalse(VpnGuard.exitOnVpnDetected(new Object()));
        assertNull(ShadowToast.getLatestToast());
        assertTrue(VpnGuard.exitOnVpnDetected(null));
        assertEquals("请关闭代理或者VPN，APP已自动退出", ShadowToast.getTextOfLatestToast());
    }
}
