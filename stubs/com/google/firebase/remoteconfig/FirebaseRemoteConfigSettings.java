// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the
// fetch settings callers build; the FirebaseRemoteConfig stand-in never fetches, so they hold nothing.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /**
         * Checks then drops the interval; the SDK's builder keeps it.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            }
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
