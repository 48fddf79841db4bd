package net.nend.android.internal.utilities;

import java.net.HttpURLConnection;

/**
 * Stand-in for nend's result codes. getCode() gives the HTTP status a result stands for (0 for the
 * errors); getMessage(detail) gives the constant's own name followed by the detail.
 */
public enum NendStatus {
    ERR_INVALID_SPOT_ID(0),
    ERR_INVALID_API_KEY(0),
    ERR_HTTP_REQUEST(0),
    SUCCESS(HttpURLConnection.HTTP_OK);

    private final int code;

    NendStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage(String detail) {
        return name() + ": " + detail;
    }
}
