/*
 * Returns the default locale's string form, such as en_US.
 */
package lorveno;

import java.util.Locale;

public final class LocaleUtil {
    static String getLocale() {
        return Locale.getDefault().toString();
    }
}
