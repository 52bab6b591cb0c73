// Stand-in for AppLovin MAX MaxAd (a served ad; none is ever served by this stand-in).
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    MaxAdFormat getFormat();

    String getAdUnitId();
}
