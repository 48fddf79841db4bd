package net.nend.android;

/**
 * Stand-in for nend's user targeting: the age and gender the builder was given.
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
