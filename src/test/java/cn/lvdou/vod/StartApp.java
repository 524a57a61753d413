/*
 * Starts the app the way a launcher would and reports the home screen. It resolves the launching
 * activity from the manifest, steps the main looper in three turns while printing each banner's
 * item or hidden state, then draws the decor view into a bitmap. Native graphics mode makes that
 * drawing produce real pixels.
 */
package cn.lvdou.vod;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, not a test: launches the app in Robolectric as Android would, prints what the
 * home screen shows as the banner turns, and saves target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part that Robolectric leaves out: the manifest's content provider.
        Robolectric.setupContentProvider(PicassoProvider.class);
        App app = (App) RuntimeEnvironment.getApplication();
        // The manifest's launcher entry picks the activity, so it is not named here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View decor = activity.getWindow().getDecorView();
        for (int turn = 0; turn < 3; turn++) {
            // Each turn is 20 times 150 ms, which is 3000 ms of looper time and one banner
            // interval, with real sleeps for Picasso's threads, so each print shows the next item.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
            }
            for (int id : new int[]{R.id.item_banner, R.id.item_banners}) {
                ViewGroup banner = decor.findViewById(id);
                // A hidden banner is not shown; for a shown one, child 2 holds the name and child
                // 1 the picture.
                System.out.println(app.getResources().getResourceEntryName(id) + ": " + (banner.isShown()
                        ? "item " + ((TextView) banner.getChildAt(2)).getText() + ", picture "
                        + (((ImageView) banner.getChildAt(1)).getDrawable() != null) : "hidden"));
            }
        }
        System.out.println("slot ad shown: " + decor.findViewById(R.id.adWebView).isShown());
        System.out.println("background image: " + (((ImageView) decor.findViewById(R.id.banner_backg)).getDrawable() != null));
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // FileOutputStream creates no directories, so target must exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
