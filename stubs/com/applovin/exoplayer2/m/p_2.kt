// Stand-in for a renamed datatransport event-store query (library internal) under an AppLovin
// package name: the query's kind.
package com.applovin.exoplayer2.m

class p_2(kind: Int)
