// Stand-in for AppLovin MAX MaxError (no member is called).
package com.applovin.mediation;

public interface MaxError {
}
