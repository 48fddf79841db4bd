package lorveno;

/**
 * Stand-in for the video ad network's endpoint flavors: the ad API is the endpoint AdEndpoints
 * builds.
 */
public final class Nend2EndpointFlavors {
    public static final String API_NEND2 = AdEndpoints.url;

    private Nend2EndpointFlavors() {
    }
}
