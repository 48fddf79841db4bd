/*
 * Holds a status code and the raw body bytes; getBody returns the stored array itself, not a copy.
 */
package lorveno;

public class RawResponse {
    private final byte[] body;
    private final int statusCode;

    RawResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public byte[] getBody() {
        return this.body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }
}
