package lorveno;

import net.nend.android.NendAdUserFeature;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import report.AppReport;
import report.DeviceReport;

/**
 * Stand-in for the video ad network's ad request and its builder: the request holds what the
 * builder was given (device and app reports, SDK name and version, time, the ad spot and the
 * values a subclass builder adds) and gives it as JSON.
 */
public class AdRequest {
    private final Map<String, Object> values;

    protected AdRequest(Map<String, Object> values) {
        this.values = values;
    }

    public JSONObject toJson() {
        return new JSONObject(values);
    }

    public static class AdRequestBuilder<T extends AdRequestBuilder<T>> {
        public final DeviceReport.DeviceReportBuilder deviceReportBuilder = new DeviceReport.DeviceReportBuilder();
        public final AppReport.AppReportBuilder appReportBuilder = new AppReport.AppReportBuilder();
        protected final Map<String, Object> values = new LinkedHashMap<>();

        @SuppressWarnings("unchecked")
        protected T put(String key, Object value) {
            values.put(key, value);
            return (T) this;
        }

        public T setDevice(DeviceReport device) {
            return put("device", device.toJson());
        }

        public T setApp(AppReport app) {
            return put("app", app.toJson());
        }

        public T setSdkName(String sdkName) {
            return put("sdk_name", sdkName);
        }

        public T setSdkVersion(String sdkVersion) {
            return put("sdk_version", sdkVersion);
        }

        public T setTimestamp(long timestamp) {
            return put("timestamp", timestamp);
        }

        public T setUserFeature(NendAdUserFeature userFeature) {
            return put("user_feature", userFeature == null ? null : userFeature.toJson());
        }

        public T setAdSpotId(int adSpotId) {
            return put("ad_spot_id", adSpotId);
        }

        public T setApiKey(String apiKey) {
            return put("api_key", apiKey);
        }

        public T setMediationName(String mediationName) {
            return put("mediation_name", mediationName);
        }

        public AdRequest build() {
            return new AdRequest(new LinkedHashMap<>(values));
        }
    }
}
