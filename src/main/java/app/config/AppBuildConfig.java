/*
 * Holds fixed build constants: release build type, debugging off, an empty flavor, and the
 * application id and version values.
 */
package app.config;

/**
 * 应用构建时的默认配置。
 */
public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.androiddemo.phone";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "5.1.60";
}
