/*
 * Holds the constant DEFAULT_VALUE, set to 0 in a static initializer.
 */
package app.util3;

import java.util.regex.Pattern;

public final class PlaceholderPatterns {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
