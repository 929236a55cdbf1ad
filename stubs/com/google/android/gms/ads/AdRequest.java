// Stand-in for the ad service's AdRequest (not rebuilt): holds the test devices a request names.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<String>();

        /** addTestDevice(String). */
        public Builder b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** build(). */
        public AdRequest a() {
            return new AdRequest(testDevices);
        }
    }
}
