package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK's ad, which the registry here does not serve: a blank ad of
 * the stand-in's own network, with no revenue.
 */
public class MaxAd {

    private final String adUnitId;
    private final String placement;

    public MaxAd(String adUnitId, String placement) {
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return "Stand-in";
    }

    public String getPlacement() {
        return placement;
    }

    public String getAdValue(String key, String defaultValue) {
        return defaultValue;
    }

    public double getRevenue() {
        return 0;
    }
}
