package report;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the video ad network's device report: the device facts the builder was given.
 */
public final class DeviceReport {
    private final Map<String, Object> values;

    private DeviceReport(Map<String, Object> values) {
        this.values = values;
    }

    public JSONObject toJson() {
        return new JSONObject(values);
    }

    public static final class DeviceReportBuilder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public DeviceReportBuilder setOsType(int osType) {
            values.put("os_type", osType);
            return this;
        }

        public DeviceReportBuilder setOsVersion(String osVersion) {
            values.put("os_version", osVersion);
            return this;
        }

        public DeviceReportBuilder setModel(String model) {
            values.put("model", model);
            return this;
        }

        public DeviceReportBuilder setUserAgent(String userAgent) {
            values.put("user_agent", userAgent);
            return this;
        }

        public DeviceReportBuilder setLanguage(String language) {
            values.put("language", language);
            return this;
        }

        public DeviceReportBuilder setOrientation(int orientation) {
            values.put("orientation", orientation);
            return this;
        }

        public DeviceReportBuilder setDisplayInfo(DisplayInfo displayInfo) {
            values.put("display_info", displayInfo == null ? null : displayInfo.toJson());
            return this;
        }

        public DeviceReportBuilder setVolume(int volume) {
            values.put("volume", volume);
            return this;
        }

        public DeviceReportBuilder setCarrier(String carrier) {
            values.put("carrier", carrier);
            return this;
        }

        public DeviceReportBuilder setLimitAdTracking(boolean limitAdTracking) {
            values.put("limit_ad_tracking", limitAdTracking);
            return this;
        }

        public DeviceReport build() {
            return new DeviceReport(new LinkedHashMap<>(values));
        }
    }
}
