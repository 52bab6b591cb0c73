// Stand-in for a renamed AppLovin SDK core object (ad SDK, not rebuilt).
package com.applovin.impl.sdk;

public class n_2 {
}
