// Stand-in for Smaato SDK VerificationResourceMapper (ad SDK, not served): maps nothing.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.video.vast.model.Verification;

import java.util.HashMap;

public class VerificationResourceMapper {
    public static Object b(Verification verification, HashMap<String, Object> resources) {
        return null;
    }
}
