// Stand-in for AppLovin MAX MaxReward (no member is called).
package com.applovin.mediation;

public interface MaxReward {
}
