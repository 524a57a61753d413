/*
 * Turns Android's name for the masked action into a lower-case word, so ACTION_DOWN gives "down";
 * Locale.ROOT keeps the device language out of it.
 */
package bridge.event.data;

import android.view.MotionEvent;

import java.util.Locale;

public class EventConverter {

    /**
     * The touch's action as a word: down, move, up, cancel.
     */
    public static String convert(MotionEvent event) {
        return MotionEvent.actionToString(event.getActionMasked()).replace("ACTION_", "").toLowerCase(Locale.ROOT);
    }
}
