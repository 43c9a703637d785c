// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is not served
// here; see README "Stand-ins"). Only the members the app calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutInSeconds;
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public long getFetchTimeoutInSeconds() {
        return fetchTimeoutInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long fetchTimeoutInSeconds = 60L;
        private long minimumFetchIntervalInSeconds = FirebaseRemoteConfig.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        public long getFetchTimeoutInSeconds() {
            return fetchTimeoutInSeconds;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number.");
            }
            this.fetchTimeoutInSeconds = seconds;
            return this;
        }

        public long getMinimumFetchIntervalInSeconds() {
            return minimumFetchIntervalInSeconds;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            }
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
