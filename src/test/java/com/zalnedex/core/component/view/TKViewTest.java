/*
 * Robolectric tests, with native graphics so pixels are real, of TKView's background helper and
 * touch routing. Each test sets state through ViewBackgroundHelper and checks chosen pixels of a
 * 100 by 100 draw, or of the drawable's own draw.
 */
package com.zalnedex.core.component.view;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import bridge.event.data.EventData;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TKViewTest {
    private final TKView view = new TKView(RuntimeEnvironment.getApplication());
    private final ViewBackgroundHelper background = view.backgroundHelper;

    /**
     * Layout gives the view 100 by 100 bounds; drawing the layout draws its background into a
     * fresh transparent bitmap.
     */
    private Bitmap draw() {
        view.layout.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void backgroundDrawsWhatIsSet() {
        background.setBackgroundColor(Color.RED);
        background.setCornerRadius(30, 0);
        background.setBorderWidth2(1, 10);
        background.setBorderColor2(1, 1, Color.BLUE);
        Bitmap bitmap = draw();
        // Traced: the centre is red fill; (50, 4) lies in the 10-wide top border, so it is blue;
        // the left side has no width, so (4, 50) is fill; (1, 1) is outside the 30 radius top-left
        // curve, so it is transparent; (98, 98) has a square corner.
        assertEquals(List.of(Color.RED, Color.BLUE, Color.RED, 0, Color.RED), List.of(bitmap.getPixel(50, 50),
                bitmap.getPixel(50, 4), bitmap.getPixel(4, 50), bitmap.getPixel(1, 1), bitmap.getPixel(98, 98)));

        background.setBorderColorName("#00FF00");
        background.setBackgroundGradient(0, new int[]{Color.BLACK, Color.WHITE}, null);
        bitmap = draw();
        // The new colour reaches every side, and the horizontal black-to-white gradient makes x 20
        // darker than x 80.
        assertEquals(Color.GREEN, bitmap.getPixel(50, 4));
        assertTrue(Color.red(bitmap.getPixel(20, 50)) < Color.red(bitmap.getPixel(80, 50)));

        background.setShadow2(20, 0, 5, Color.BLUE);
        background.backgroundDrawable.setBounds(0, 0, 50, 100);
        bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        background.backgroundDrawable.draw(new Canvas(bitmap));
        // The bounds end at x 50, so colour at x 60 can only come from the blue shadow shifted 20
        // to the right.
        assertNotEquals(0, bitmap.getPixel(60, 50));
    }

    @Test
    public void backgroundImageFromResourceNameAndFilePathUnderTheBorder() throws Exception {
        background.setBorderWidth2(1, 10);
        background.setBackgroundImage("vod_red");
        Bitmap bitmap = draw();
        // The image fills the inside, and the border, never coloured in this test, stays black
        // over it.
        assertEquals(List.of(0xFFE53935, Color.BLACK), List.of(bitmap.getPixel(50, 50), bitmap.getPixel(50, 4)));
        Bitmap green = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File file = File.createTempFile("background", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        background.setBackgroundImage(file.getPath());
        background.setBorderColorName("#0000FF");
        bitmap = draw();
        assertEquals(List.of(Color.GREEN, Color.BLUE), List.of(bitmap.getPixel(50, 50), bitmap.getPixel(50, 4)));
        background.setBackgroundImage("no_such_drawable");
        // An unknown name leaves the centre undrawn.
        assertEquals(0, draw().getPixel(50, 50));
    }

    @Test
    public void borderStylesByNameAndAnUnknownOne() {
        background.setBorderWidth2(1, 4);
        List<String> rows = new ArrayList<>();
        for (String style : new String[]{"solid", "dashed", "dotted", "wavy"}) {
            background.setBorderStyle2(style);
            Bitmap bitmap = draw();
            StringBuilder row = new StringBuilder();
            // Row y 2 lies in the 4-wide top stroke, and x 10 to 89 spans 80 pixels. Dashed gives
            // 12 on and 12 off; dotted gives 4 on and 4 off, never 5 in a row.
            for (int x = 10; x < 90; x++) {
                row.append(bitmap.getPixel(x, 2) == Color.BLACK ? '#' : '.');
            }
            rows.add(row.toString());
        }
        assertEquals("#".repeat(80), rows.get(0));
        assertTrue(rows.get(1).contains("............############"));
        assertTrue(rows.get(2).contains("....####....") && !rows.get(2).contains("#####"));
        // An unknown style name draws the same as solid.
        assertEquals(rows.get(0), rows.get(3));
    }

    @Test
    public void zeroColourClearsOnlyAnExistingDrawable() {
        background.setBackgroundColor(0);
        // Zero with no drawable yet creates none; after red, zero leaves the pixel transparent.
        assertNull(view.layout.getBackground());
        background.setBackgroundColor(Color.RED);
        background.setBackgroundColor(0);
        assertEquals(0, draw().getPixel(50, 50));
    }

    @Test
    public void cornerIndexWraps() {
        background.setBackgroundColor(Color.RED);
        background.setCornerRadius(40, 5);
        // Corner 5 wraps to corner 1, top-right, whose y radius is at index 3; so (98, 1) is cut
        // away and (1, 1) stays red.
        assertEquals(40, background.cornerRadii[3], 0);
        Bitmap bitmap = draw();
        assertEquals(0, bitmap.getPixel(98, 1));
        assertEquals(Color.RED, bitmap.getPixel(1, 1));
    }

    @Test
    public void touchOnTheLayoutReachesTheDispatchListener() {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 7, 0);
        // Without a listener, dispatchEvent returns false; once a listener is registered, the
        // layout's touch arrives as type dispatch, event down and the touch's x and y.
        assertFalse(TKView.dispatchEvent(view, "dispatch", new TouchDispatchAction(null, down)));
        List<EventData> received = new ArrayList<>();
        view.addEventListener("dispatch", received::add);
        assertTrue(view.layout.dispatchTouchEvent(down));
        EventData event = received.get(0);
        assertEquals(List.of("dispatch", "down", Map.of("x", 5f, "y", 7f)),
                List.of(event.getType(), event.getEvent(), event.getData()));
    }
}
