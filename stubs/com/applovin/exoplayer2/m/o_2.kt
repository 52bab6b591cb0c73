// Stand-in for a renamed AppLovin ExoPlayer copy internal (ad SDK, not rebuilt).
package com.applovin.exoplayer2.m

class o_2
