// Stand-in for the ad SDK's AdSenseSpec: an ad service is not rebuilt here. It only keeps what
// its chained setters are given, for GoogleAdView to show.
package com.google.ads;

public class AdSenseSpec {
    public enum AdType { TEXT }

    final String clientId;
    String companyName;
    String appName;
    String keywords;
    String channel;
    AdType adType;
    boolean adTestEnabled;

    public AdSenseSpec(String clientId) {
        this.clientId = clientId;
    }

    public AdSenseSpec setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public AdSenseSpec setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AdSenseSpec setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public AdSenseSpec setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public AdSenseSpec setAdType(AdType adType) {
        this.adType = adType;
        return this;
    }

    public AdSenseSpec setAdTestEnabled(boolean adTestEnabled) {
        this.adTestEnabled = adTestEnabled;
        return this;
    }
}
