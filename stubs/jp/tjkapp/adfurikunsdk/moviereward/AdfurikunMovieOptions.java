package jp.tjkapp.adfurikunsdk.moviereward;

/**
 * Stand-in for the ad SDK's user options, shared by every ad network worker. Kotlin callers read
 * the static fields; the two getters serve the callers that ask through a method.
 */
public final class AdfurikunMovieOptions {
    public static int commonUserAge;
    public static AdfurikunSdk.Gender commonUserGender;
    public static AdfurikunSdk.Sound soundStatus;
    public static Boolean hasUserConsent;

    private AdfurikunMovieOptions() {
    }

    public static int getCommonUserAge() {
        return commonUserAge;
    }

    public static Boolean getHasUserConsent() {
        return hasUserConsent;
    }
}
