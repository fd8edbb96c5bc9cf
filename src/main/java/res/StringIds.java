/*
 * Re-exports two string ids from the app's generated R; a private constructor keeps the class from
 * being instantiated.
 */
package res;

/**
 * String resources of the funny watermarks.
 */
public final class StringIds {
    public static final int real_time_shot_mark = com.wl.engine.powerful.camerax.R.string.real_time_shot_mark;
    public static final int security_code_format = com.wl.engine.powerful.camerax.R.string.security_code_format;

    private StringIds() {
    }
}
