// Stand-in for Smaato SDK VastElementPresenter (ad SDK, not served): no element is rendered here.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementPresenter {
    public void onConfigurationChanged() {}

    public void onContentLoaded() {}

    public void detachView() {}

    public void onContentStartedToLoad() {}

    public void onRenderProcessGone() {}

    public interface Listener {
        void onVastElementRendered();

        void onRenderProcessGone();
    }
}
