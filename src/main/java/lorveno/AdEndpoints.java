/*
 * Builds the ad endpoint URL once, when the class loads, from a fixed HTTPS scheme, host and path.
 */
package lorveno;

import android.net.Uri;

public class AdEndpoints {
    static final String url;

    static {
        url = buildUrl();
    }

    private static String buildUrl() {
        Uri.Builder builder = new Uri.Builder();
        return builder.scheme("https").authority("api.adserver.example").path("v2/ad/sdk").toString();
    }
}
