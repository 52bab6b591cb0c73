// Stand-in for Firebase ExecutorsRegistrar (service, not rebuilt): lazily made shared executors.
package com.google.firebase.concurrent;

import components.LazyInstance;

import java.util.concurrent.Executors;

public class ExecutorsRegistrar {
    public static final LazyInstance a = new LazyInstance(() -> Executors.newScheduledThreadPool(4));
    public static final LazyInstance b = new LazyInstance(() -> Executors.newScheduledThreadPool(2));
    public static final LazyInstance c = new LazyInstance(() -> Executors.newSingleThreadScheduledExecutor());
}
