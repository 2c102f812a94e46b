// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): one
// parameter's value, converted as the real SDK does (booleans from 1/true/t/yes/y/on and
// 0/false/f/no/n/off/empty; a missing key is the static value: "", false, 0).
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

/**
 * Lacks the SDK's asDouble, asByteArray and getSource; only long, string and boolean reads exist.
 */
public interface FirebaseRemoteConfigValue {
    long asLong();

    String asString();

    boolean asBoolean();

    /** The stand-in's value: a string and where it came from. */
    final class Of implements FirebaseRemoteConfigValue {
        static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
        static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

        private final String value;
        private final int source;

        Of(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public long asLong() {
            if (this.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
            }
            try {
                return Long.valueOf(this.value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + this.value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public String asString() {
            return this.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING : this.value;
        }

        @Override
        public boolean asBoolean() {
            if (this.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
            }
            String trimmed = this.value.trim();
            if (TRUE.matcher(trimmed).matches()) {
                return true;
            }
            if (FALSE.matcher(trimmed).matches()) {
                return false;
            }
            throw new IllegalArgumentException("[Value: " + this.value + "] cannot be interpreted as a boolean.");
        }
    }
}
