package util;

/**
 * Stand-in for the video ad network's argument checks; each throws IllegalArgumentException with
 * the given message when its check fails.
 */
public final class Validator {
    private Validator() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("value is null");
        }
    }

    public static void checkPositive(int value, String message) {
        if (value <= 0) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
