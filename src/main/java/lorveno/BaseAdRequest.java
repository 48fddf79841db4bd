/*
 * Base for ad requests. The constructor checks its inputs, then takes the endpoint scheme,
 * authority and path from stored preferences, falling back to https or the subclass defaults.
 * Subclasses read device and SDK values through the getters, and getUid rejects empty input before
 * the subclass encoder runs. The static buildRequest fills the device and app report builders that
 * a request builder carries, attaches the built reports with SDK name, version, time and user
 * feature, and returns the finished request.
 */
package lorveno;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import permission.PermissionChecker;
import util.DeviceIdProvider;
import util.PrefsReader;
import util.Validator;
import report.AppReport;
import report.DeviceReport;
import report.DisplayInfo;

import net.nend.android.NendAdUserFeature;
import net.nend.android.internal.utilities.EndpointPreferenceKey;
import net.nend.android.internal.utilities.NendStatus;

public abstract class BaseAdRequest {
    /**
     * Shared by all instances; the first buildRequest call fills it, and later calls reuse it
     * while it is non-empty.
     */
    private static String userAgent;
    protected final String apiKey;
    protected final String authority;
    protected final Context context;
    protected final String path;
    protected final String scheme;
    protected final int spotId;

    /**
     * Reached only through getUid, so implementations always receive a non-empty string.
     */
    public abstract String encodeUid(String uid);

    public abstract String getAuthority();

    public abstract String getPath();

    /**
     * The context, spot id and API key are checked in that order, each before it is stored; the
     * spot id and key checks put the rejected value in their message.
     */
    public BaseAdRequest(Context context, int spotId, String apiKey) {
        Validator.checkNotNull(context);
        this.context = context;
        Validator.checkPositive(spotId, NendStatus.ERR_INVALID_SPOT_ID.getMessage("spot id : " + spotId));
        this.spotId = spotId;
        Validator.checkNotEmpty(apiKey, NendStatus.ERR_INVALID_API_KEY.getMessage("api key : " + apiKey));
        this.apiKey = apiKey;
        this.scheme = PrefsReader.getString(context, EndpointPreferenceKey.ADSCHEME.getKey(), "https");
        // getAuthority and getPath run here, before any subclass constructor body, so their
        // defaults must not depend on subclass instance fields; a stored preference wins over
        // either default.
        this.authority = PrefsReader.getString(context, EndpointPreferenceKey.ADAUTHORITY.getKey(), getAuthority());
        this.path = PrefsReader.getString(context, EndpointPreferenceKey.ADPATH.getKey(), getPath());
    }

    protected String getDeviceId() {
        return DeviceIdProvider.getDeviceId(this.context);
    }

    protected String getDevice() {
        return Build.DEVICE;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one throws
     * IllegalArgumentException before encodeUid is called.
     */
    public String getUid(String raw) {
        if (TextUtils.isEmpty(raw)) {
            throw new IllegalArgumentException("UID is invalid. uid : " + raw);
        }
        return encodeUid(raw);
    }

    /**
     * Gives the default locale's full string, such as en_US, whereas the report's language field
     * carries only en.
     */
    protected String getLocale() {
        return LocaleUtil.getLocale();
    }

    protected String getDeviceModel() {
        return Build.MODEL;
    }

    protected String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    protected String getPlatform() {
        return "android";
    }

    protected String getSdkVersion() {
        return "8.1.0";
    }

    /**
     * The builder must already hold its deviceReportBuilder and appReportBuilder; both are filled
     * and built here before being attached. The caller's appVersion is stored beside the
     * versionName read from the package manager.
     */
    public static AdRequest buildRequest(Context context, AdRequest.AdRequestBuilder<?> builder, NendAdUserFeature userFeature, boolean limitAdTracking, String appVersion) {
        DeviceReport.DeviceReportBuilder deviceBuilder = builder.deviceReportBuilder;
        deviceBuilder.setOsType(2);
        deviceBuilder.setOsVersion(Build.VERSION.RELEASE);
        deviceBuilder.setModel(Build.MODEL);
        // The first call creates a WebView to read the user agent; later calls reuse the cached
        // string.
        deviceBuilder.setUserAgent(getUserAgent(context));
        deviceBuilder.setLanguage(getLanguage(context));
        deviceBuilder.setOrientation(getOrientation(context));
        deviceBuilder.setDisplayInfo(getScreenMetrics(context));
        deviceBuilder.setVolume(getMediaVolume(context));
        deviceBuilder.setCarrier(getCarrierName(context));
        deviceBuilder.setLimitAdTracking(limitAdTracking);
        DeviceReport deviceReport = deviceBuilder.build();
        AppReport.AppReportBuilder appBuilder = builder.appReportBuilder;
        appBuilder.setPackageName(context.getPackageName());
        appBuilder.setVersionName(getAppVersion(context));
        appBuilder.setAppVersion(appVersion);
        AppReport appReport = appBuilder.build();
        builder.setDevice(deviceReport);
        builder.setApp(appReport);
        builder.setSdkName("Nend SDK");
        builder.setSdkVersion("8.1.0");
        builder.setTimestamp(System.currentTimeMillis());
        builder.setUserFeature(userFeature);
        return builder.build();
    }

    /**
     * Returns null when READ_PHONE_STATE is not granted or there is no telephony service;
     * otherwise it returns the current network operator's name.
     */
    static String getCarrierName(Context context) {
        if (PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                return telephonyManager.getNetworkOperatorName();
            }
        }
        return null;
    }

    /**
     * API 24 and above take the first entry of the configuration's locale list, and older versions
     * read the single locale field, e.g. "ja" for a Japanese device.
     */
    private static String getLanguage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        }
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * The music stream's volume; returns 0 when no audio service is available.
     */
    static int getMediaVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    private static int getOrientation(Context context) {
        // Portrait (1) maps to 1; landscape and every other value, including undefined (0), map to
        // 2.
        return context.getResources().getConfiguration().orientation != 1 ? 2 : 1;
    }

    /**
     * Width and height are in pixels and density in dpi, all taken from the current resources'
     * display metrics.
     */
    private static DisplayInfo getScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DisplayInfo.DisplayInfoBuilder displayInfoBuilder = new DisplayInfo.DisplayInfoBuilder();
        displayInfoBuilder.setWidth(metrics.widthPixels);
        displayInfoBuilder.setHeight(metrics.heightPixels);
        displayInfoBuilder.setDensityDpi(metrics.densityDpi);
        return displayInfoBuilder.build();
    }

    private static String getUserAgent(Context context) {
        // An empty cached string counts as unset, so a WebView is created again until a non-empty
        // agent is read; each view is destroyed right after the read.
        if (TextUtils.isEmpty(userAgent)) {
            WebView webView = new WebView(context);
            userAgent = webView.getSettings().getUserAgentString();
            webView.destroy();
        }
        return userAgent;
    }

    private static String getAppVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives an empty version name instead of an exception.
            return "";
        }
    }
}
