/*
 * Finds a resource id by name without a Context, reaching the current application through
 * ActivityThread by reflection; a reflection failure becomes an IllegalStateException.
 */
package com.zalnedex.core.utility;

import android.content.Context;

public class ResourceUtils {

    /**
     * The id of a resource of the running application; a null package means the application's own.
     */
    public static int getIdentifier(String name, String type, String packageName) {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // getIdentifier returns 0 when no resource matches.
        return app.getResources().getIdentifier(name, type, packageName == null ? app.getPackageName() : packageName);
    }
}
