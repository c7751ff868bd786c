package com.appnexus.opensdk.telemetry;

import android.os.Build;

import java.util.UUID;

/**
 * What every telemetry event of this process carries: the app URL, the device's user agent, the
 * SDK type and version and the session id. Null until init has run.
 */
public class SessionTelemetryData {
    private static SessionTelemetryData instance;

    private final String url;
    private final UserAgent ua;
    private final String sdkType;
    private final String sdkVersion;
    private final String sessionUuid = UUID.randomUUID().toString();

    private SessionTelemetryData(String url, String sdkType, String sdkVersion) {
        this.url = url;
        this.ua = new UserAgent(Build.MANUFACTURER, "Android", Build.VERSION.RELEASE);
        this.sdkType = sdkType;
        this.sdkVersion = sdkVersion;
    }

    public static synchronized SessionTelemetryData init(String url, String sdkType, String sdkVersion) {
        instance = new SessionTelemetryData(url, sdkType, sdkVersion);
        return instance;
    }

    public static synchronized SessionTelemetryData getInstance() {
        return instance;
    }

    public String getUrl() {
        return url;
    }

    public UserAgent getUa() {
        return ua;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }
}
