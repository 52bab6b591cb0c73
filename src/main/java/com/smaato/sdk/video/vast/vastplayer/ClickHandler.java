/*
 * Resolves the URL for a video click and hands it to the link handler on a background path,
 * falling back to the clickThrough beacon of the video clicks when no URL is given. The
 * clickHandled flag is shared across calls, so once it is set, later clicks are not dispatched
 * while it stays set.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.qj;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.tracking.TrackingCallback;

import java.util.concurrent.atomic.AtomicReference;

public final class ClickHandler {

    /**
     * Starts false and is set before the URL is handed off; while it is true, handleClick
     * dispatches nothing.
     */
    public final AtomicReference<Boolean> clickHandled = new AtomicReference<>(Boolean.FALSE);

    @Nullable
    public final VideoClicks videoClicks;
    public final LinkHandler linkHandler;
    public final Logger logger;

    /**
     * Link handler and logger are required; a null videoClicks is allowed and only means there is
     * no fallback URL.
     */
    public ClickHandler(Logger logger, LinkHandler linkHandler, @Nullable VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.videoClicks = videoClicks;
    }

    public final void handleClick(@Nullable final String lastClick, @NonNull final Runnable onSuccess, @NonNull final Runnable onFailure) {
        String targetUrl = lastClick;

        // Without an explicit URL the clickThrough of the video clicks is used
        if (TextUtils.isEmpty(targetUrl)) {
            VastBeacon clickThrough = videoClicks == null ? null : videoClicks.clickThrough;
            targetUrl = clickThrough != null ? clickThrough.uri : null;
            if(TextUtils.isEmpty(targetUrl)) {
                // Neither onSuccess nor onFailure runs on this path, so the caller gets no
                // callback.
                logger.error(LogDomain.VAST, "Cannot handle click due to a missing URL");
                return;
            }
        }

        if(targetUrl == null) {
            onSuccess.run();
        } else {
            // Only the first click is handed to the link handler
            if (!clickHandled.get()) {
                clickHandled.set(true);
                // The success and failure callbacks given to the link handler wrap onSuccess and
                // onFailure, and the failure one also carries the URL.
                linkHandler.handleUrlOnBackGround(
                        targetUrl,
                        new qj(25, this, onSuccess),
                        new TrackingCallback(this, 1, onFailure, targetUrl)
                );
            }
        }
    }
}
