package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' request. The stand-in ads need no network, so the test devices
 * named in a request change nothing.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
