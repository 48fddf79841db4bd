package net.nend.android;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for nend's user targeting: the age and gender the builder was given, also as JSON.
 */
public class NendAdUserFeature {
    public enum Gender {
        MALE,
        FEMALE
    }

    private final int age;
    private final Gender gender;

    private NendAdUserFeature(int age, Gender gender) {
        this.age = age;
        this.gender = gender;
    }

    public JSONObject toJson() {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("age", age);
        values.put("gender", gender == null ? null : gender.name());
        return new JSONObject(values);
    }

    public static class Builder {
        private int age;
        private Gender gender;

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public NendAdUserFeature build() {
            return new NendAdUserFeature(age, gender);
        }
    }
}
