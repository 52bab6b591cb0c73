// Stand-in for Firebase Performance PerfMetric (service, not rebuilt): an empty metric.
package com.google.firebase.perf.v1;

public class PerfMetric {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
