package report;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the video ad network's app report: the package and versions the builder was given.
 */
public final class AppReport {
    private final Map<String, Object> values;

    private AppReport(Map<String, Object> values) {
        this.values = values;
    }

    public JSONObject toJson() {
        return new JSONObject(values);
    }

    public static final class AppReportBuilder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public AppReportBuilder setPackageName(String packageName) {
            values.put("package_name", packageName);
            return this;
        }

        public AppReportBuilder setVersionName(String versionName) {
            values.put("version_name", versionName);
            return this;
        }

        public AppReportBuilder setAppVersion(String appVersion) {
            values.put("app_version", appVersion);
            return this;
        }

        public AppReport build() {
            return new AppReport(new LinkedHashMap<>(values));
        }
    }
}
