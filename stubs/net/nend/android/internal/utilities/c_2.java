package net.nend.android.internal.utilities;

import java.net.HttpURLConnection;

/**
 * Stand-in for nend's obfuscated result codes. a() gives the HTTP status a result stands for (0
 * for the errors); a(detail) gives the constant's own name followed by the detail.
 */
public enum c_2 {
    ERR_INVALID_SPOT_ID(0),
    ERR_INVALID_API_KEY(0),
    ERR_HTTP_REQUEST(0),
    SUCCESS(HttpURLConnection.HTTP_OK);

    private final int code;

    c_2(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }

    public String a(String detail) {
        return name() + ": " + detail;
    }
}
