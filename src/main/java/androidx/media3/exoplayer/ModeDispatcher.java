/*
 * Implements many single-method callback interfaces and uses the int mode b to choose what each
 * one does. One instance can therefore act as a task continuation, a component factory, a payload
 * encoder, a bundle creator or a listener event. Some methods switch on b, accept and invoke pass
 * it on as a value, and the rest ignore it. Callers must build each instance with the mode that
 * the method they call expects, since any unmatched mode falls to that method's default branch.
 */
package androidx.media3.exoplayer;

import android.os.Bundle;

import androidx.appcompat.widget.h4_2;
import androidx.media3.common.u0_2;
import com.google.android.exoplayer2.Bundleable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import adapters.ValueAdapter;
import callbacks.ValueFunction;
import components.InstanceFactory;
import components.LazyInstance;
import components.QualifiedType;
import components.RegistrarProcessor;
import encoding.DataEncoder;
import exoutil.ValueHandler;
import handlers.AvailabilityHandler;
import handlers.ValueProvider;
import json.JsonWriter;
import jsonsettings.JsonSettings;
import legacysource.LegacyTrackGroup;
import androidx.media3.common.util.ListenerSet.Event;
import mediautil.ValueCallback;
import messages.EventMessage;
import receivers.IntReceiver;
import results.TaskResult;
import sessionevents.SessionEvent;
import sessions.SessionEncoding;
import sessions.SessionSettings;
import trackselect.TrackOverride;
import encoding.PayloadTransformer;
import versions.VersionEntry;
import versions.VersionProvider;
import versions.VersionPublisher;
import versions.VersionRegistry;
import video.ColorDescription;
import video.FrameSize;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ModeDispatcher implements Event, ValueCallback, ValueHandler, Bundleable.Creator,
        ValueFunction, ValueAdapter, VersionProvider, InstanceFactory, AvailabilityHandler, PayloadTransformer,
        Continuation, SuccessContinuation, RegistrarProcessor {
    /**
     * The mode is fixed at construction, and the no-argument constructor sets it to 1.
     */
    public final int b;

    /**
     * With mode 1, create returns the executor from ExecutorsRegistrar.a and apply takes its
     * PerfMetric default branch.
     */
    public ModeDispatcher() {
        b = 1;
    }

    @Override
    public Object then(Task task) {
        switch (b) {
            case 24:
                {
                    Object settings = SessionSettings.instance;
                    return 403;
                }
            default:
                {
                    Object settings = SessionSettings.instance;
                    return -1;
                }
        }
    }

    public ModeDispatcher(int mode) {
        b = mode;
    }

    @Override
    public Task then(Object value) {
        TaskResult result = (TaskResult) value;
        return Tasks.forResult(null);
    }

    @Override
    public List process(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public void accept(Object value) {
        ((IntReceiver) value).receive(b);
    }

    @Override
    public Object apply(Object value) {
        switch (b) {
            case 23:
                {
                    EventMessage message = (EventMessage) value;
                    // The getClass calls here and below throw NullPointerException when the object
                    // is null.
                    JsonSettings.instance.getClass();
                    return JsonWriter.instance.toJson(message).getBytes(Charset.forName("UTF-8"));
                }
            case 26:
                {
                    SessionEvent event = (SessionEvent) value;
                    event.getClass();
                    DataEncoder encoder = SessionEncoding.encoder;
                    encoder.getClass();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // ByteArrayOutputStream does not throw, so any IOException comes from the
                    // encoder, and the bytes written before it stay in the stream.
                    try {
                        encoder.encode(event, stream);
                    } catch (IOException e) {
                        // ignored; whatever was written so far is returned
                    }
                    return stream.toByteArray();
                }
            default:
                return ((PerfMetric) value).toByteArray();
        }
    }

    @Override
    public Object create(h4_2 container) {
        switch (b) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                {
                    LazyInstance lazyExecutor = ExecutorsRegistrar.a;
                    return UiExecutor.INSTANCE;
                }
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            case 8:
                return FirebasePerfRegistrar.a(container);
            case 9:
                {
                    // Collects every VersionEntry that the container provides.
                    Set entries = container.g(QualifiedType.of(VersionEntry.class));
                    VersionRegistry registry = VersionRegistry.instance;
                    // Double-checked creation of the shared VersionRegistry. The unlocked read
                    // skips the lock once the registry exists, and the second read under the class
                    // lock stops two threads from each installing a registry.
                    if (registry == null) {
                        synchronized (VersionRegistry.class) {
                            registry = VersionRegistry.instance;
                            if (registry == null) {
                                registry = new VersionRegistry(0);
                                VersionRegistry.instance = registry;
                            }
                        }
                    }
                    return new VersionPublisher(entries, registry);
                }
            case 10:
                return FirebaseSessionsRegistrar.e(container);
            case 11:
                return FirebaseSessionsRegistrar.b(container);
            case 12:
                return FirebaseSessionsRegistrar.d(container);
            case 13:
                return FirebaseSessionsRegistrar.f(container);
            case 14:
                return FirebaseSessionsRegistrar.c(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public void onAvailable(ValueProvider provider) {}

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (b) {
            case 0:
                {
                    Bundle groupBundle = bundle.getBundle(TrackOverride.groupKey);
                    // Both the group bundle and the index array must be present; a missing key
                    // makes getClass throw NullPointerException.
                    groupBundle.getClass();
                    LegacyTrackGroup group = (LegacyTrackGroup) LegacyTrackGroup.CREATOR.fromBundle(groupBundle);
                    int[] trackIndices = bundle.getIntArray(TrackOverride.tracksKey);
                    trackIndices.getClass();
                    // Ints.asList wraps the array in a fixed-size list that stays backed by it.
                    return new TrackOverride(group, com.google.common.primitives.Ints.asList(trackIndices));
                }
            case 3:
                // A missing color key defaults to -1, and a missing HDR info key yields null.
                return new ColorDescription(bundle.getInt(ColorDescription.spaceKey, -1),
                        bundle.getInt(ColorDescription.rangeKey, -1), bundle.getInt(ColorDescription.transferKey, -1),
                        bundle.getByteArray(ColorDescription.hdrInfoKey));
            default:
                {
                    // Missing size keys default to 0 and a missing pixel ratio to 1.0, so an empty
                    // bundle gives a 0 by 0 frame with no rotation and square pixels.
                    int width = bundle.getInt(FrameSize.widthKey, 0);
                    int height = bundle.getInt(FrameSize.heightKey, 0);
                    int rotation = bundle.getInt(FrameSize.rotationKey, 0);
                    float pixelRatio = bundle.getFloat(FrameSize.pixelRatioKey, 1.0F);
                    return new FrameSize(width, height, rotation, pixelRatio);
                }
        }
    }

    @Override
    public void invoke(Object listener) {
        ((u0_2) listener).onRepeatModeChanged(b);
    }
}
