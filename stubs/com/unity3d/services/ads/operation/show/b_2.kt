// Stand-in for a renamed merged runnable of the video-view-cache library (kind 10 rescales a
// prepared video to its view); the stand-in VideoViewCached never auto-scales, so it does nothing.
package com.unity3d.services.ads.operation.show

class b_2(kind: Int, target: Any, argument: Any) : Runnable {
    override fun run() {}
}
