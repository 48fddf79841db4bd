package report;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the video ad network's screen report: the size and density the builder was given.
 */
public final class DisplayInfo {
    private final Map<String, Object> values;

    private DisplayInfo(Map<String, Object> values) {
        this.values = values;
    }

    public JSONObject toJson() {
        return new JSONObject(values);
    }

    public static final class DisplayInfoBuilder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public DisplayInfoBuilder setWidth(int width) {
            values.put("width", width);
            return this;
        }

        public DisplayInfoBuilder setHeight(int height) {
            values.put("height", height);
            return this;
        }

        public DisplayInfoBuilder setDensityDpi(int densityDpi) {
            values.put("density_dpi", densityDpi);
            return this;
        }

        public DisplayInfo build() {
            return new DisplayInfo(new LinkedHashMap<>(values));
        }
    }
}
