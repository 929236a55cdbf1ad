// Stand-in for the analytics service's Tracker (not rebuilt, no network): keeps what it is told.
package com.google.android.gms.analytics;

public class Tracker {
    final String trackingId;
    boolean advertisingIdCollection;
    boolean autoActivityTracking;
    boolean exceptionReporting;
    String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void enableExceptionReporting(boolean enabled) {
        exceptionReporting = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
