/*
 * Robolectric tests of the launch path, the banner binder and VpnGuard. Tests change the
 * process-wide AppConfigProvider's startBean through config(), and restoreConfig puts the shipped
 * one back afterwards so no test sees another's settings. Picture loads run on Picasso's threads,
 * so idle() mixes real sleeps with looper time before drawables and the turning banner are
 * checked.
 */
package cn.lvdou.vod;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.*;

import app.banner.BannerViewBinder;
import app.banner.BannerViewBinder.BannerViewHolder;
import app.config.ApiPaths;
import app.guard.AppConfigProvider;
import app.guard.VpnGuard;
import cn.lvdou.vod.banner.BlurBanner;
import cn.lvdou.vod.bean.*;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final AppConfigProvider provider = AppConfigProvider.Companion.getInstance();
    /**
     * Captured when each test instance is built, before its body can change the configuration.
     */
    private final StartBean shipped = provider.getStartBean("");
    private final BannerBean row = new Gson().fromJson(
            new InputStreamReader(app.getResources().openRawResource(R.raw.home_banner)), BannerBean.class);

    @Before
    public void startPicasso() {
        // Picasso.get() takes its context from PicassoProvider, so the banner's picture loads need
        // the provider set up first.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void restoreConfig() {
        provider.setStartBean(shipped);
    }

    /**
     * Gson's lenient parsing accepts the unquoted keys and single quotes used here; omitted keys
     * stay null.
     */
    private static void config(String json) {
        AppConfigProvider.Companion.getInstance().setStartBean(new Gson().fromJson(json, StartBean.class));
    }

    /**
     * The real 50 ms sleeps let Picasso's threads finish and post back. Looper time advances by 20
     * times step, so a 50 ms step gives 1000 ms and a 150 ms step gives 3000 ms, one banner
     * interval.
     */
    private static void idle(Duration step) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
    }

    private BannerViewHolder bind(BannerViewBinder binder) {
        BannerViewHolder holder = binder.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));
        binder.onBindViewHolder(holder, row);
        return holder;
    }

    @Test
    public void launchShowsTheBannerRowAndSetsTheServerHost() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(app, App.getInstance());
        assertEquals(app.getString(R.string.server_host), ApiPaths.serverHost);
        ViewGroup banner = activity.findViewById(R.id.item_banner);
        assertEquals(VISIBLE, banner.getVisibility());
        // With the shipped configuration, item_banner shows, item_banners is hidden and the ad
        // view is visible; by the bind test, that needs a first slot ad with status 1 and content.
        assertEquals(GONE, activity.findViewById(R.id.item_banners).getVisibility());
        assertEquals(VISIBLE, activity.findViewById(R.id.adWebView).getVisibility());
        idle(Duration.ofMillis(50));
        assertNotNull(((ImageView) activity.findViewById(R.id.banner_backg)).getDrawable());
        assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) banner.getChildAt(1)).getDrawable());
        // After 1000 ms the first item still shows; idling 3000 ms more passes INTERVAL_MILLIS
        // once, so the second item follows.
        assertEquals("Blue", ((TextView) banner.getChildAt(2)).getText().toString());
        idle(Duration.ofMillis(150));
        assertEquals("Green", ((TextView) banner.getChildAt(2)).getText().toString());
    }

    @Test
    public void setAdSlotTakesTheSlotAdOrKeepsThePreviousOne() {
        config("{adConfig:{firstSlotAd:{content:'1'},secondSlotAd:{content:'2'},thirdSlotAd:{content:'3'},"
                + "fourthSlotAd:{content:'4'},fifthSlotAd:{content:'5'}}}");
        BannerViewBinder binder = new BannerViewBinder();
        for (int slot = 0; slot < 5; slot++) {
            assertEquals(String.valueOf(slot + 1), binder.setAdSlot(null, slot).adInfo.getContent());
        }
        // Slot -1 sets only the listener and returns the binder; slot 5, an empty adConfig and a
        // null startBean each keep the fifth ad already held.
        assertSame(binder, binder.setAdSlot(binder, -1).bannerListener);
        assertEquals("5", binder.setAdSlot(null, 5).adInfo.getContent());
        config("{adConfig:{}}");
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
        BannerViewHolder holder = bind(binder);
        idle(Duration.ofMillis(50));
        holder.bannerView.performClick();
        // The bitmap callback arrives during idle, the first picture being 160 pixels wide; the
        // tap then passes item 0, and since VodBean has no toString, the match needs the very same
        // object.
        assertEquals(List.of("0:160", "0:" + row.getVodList().get(0)), received);
    }

    @Test
    public void bindShowsTheBannerStyleAndOnlyALiveAd() {
        BannerViewBinder binder = new BannerViewBinder();
        config("{bannerStyle:'1',adConfig:{}}");
        // adInfo is set directly, bypassing setAdSlot. Style '1' shows secondBanner only, and
        // status 0 hides the ad despite its content; style '2', with no adConfig, shows bannerView
        // only, and status 1 with empty content still hides the ad.
        binder.adInfo = new Gson().fromJson("{status:0,content:'<p>ad</p>'}", StartBean.Ad.class);
        BannerViewHolder holder = bind(binder);
        assertEquals(List.of(GONE, VISIBLE, GONE), List.of(holder.bannerView.getVisibility(),
                holder.secondBanner.getVisibility(), holder.webAdView.getVisibility()));
        config("{bannerStyle:'2'}");
        binder.adInfo = new Gson().fromJson("{status:1,content:''}", StartBean.Ad.class);
        holder = bind(binder);
        assertEquals(List.of(VISIBLE, GONE, GONE), List.of(holder.bannerView.getVisibility(),
                holder.secondBanner.getVisibility(), holder.webAdView.getVisibility()));
    }

    @Test
    public void vpnGuardExitsOnlyOnNull() {
        // A non-null argument returns false with no toast; null returns true and shows the exit
        // message.
        assertFalse(VpnGuard.exitOnVpnDetected(new Object()));
        assertNull(ShadowToast.getLatestToast());
        assertTrue(VpnGuard.exitOnVpnDetected(null));
        assertEquals("请关闭代理或者VPN，APP已自动退出", ShadowToast.getTextOfLatestToast());
    }
}
