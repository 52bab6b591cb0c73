/*
 * Collects CallState values from a flow and applies each to a CustomizeViewAllFragment, with one
 * collector per content list chosen by type. emit hands each value to handleState, which on a
 * WallpapersMainDataState appends the page's wallpapers to the matching list, records the current
 * and last page numbers, refreshes the items, then clears the fragment's isLoadingPage flag and
 * hides loading. A WallpaperErrorResult only clears the flag and hides loading. The fragment's
 * lists, page fields and loading flag are shared state these collectors write.
 */
package com.zallenia.color.call.wallpaper.cool.ui.dashboard.customizeAll;

import com.zallenia.color.call.wallpaper.cool.models.Wallpapers;
import com.zallenia.color.call.wallpaper.cool.mvvm.CallErrorState;
import com.zallenia.color.call.wallpaper.cool.mvvm.CallState;
import com.zallenia.color.call.wallpaper.cool.mvvm.CallSuccessState;
import com.zallenia.color.call.wallpaper.cool.mvvm.WallpaperErrorResult;
import com.zallenia.color.call.wallpaper.cool.mvvm.WallpapersMainDataState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ViewAllCollector implements FlowCollector {
    /**
     * Fixed for the collector's life, so one instance always writes the same list and page fields.
     */
    public final int type;
    public final CustomizeViewAllFragment fragment;

    public ViewAllCollector(CustomizeViewAllFragment customizeViewAllFragment, int type) {
        this.type = type;
        this.fragment = customizeViewAllFragment;
    }

    // Type 0 fills the gif list, type 1 the video list, any other type the image list.
    public final Unit handleState(CallState callState) {
        Unit unit = Unit.INSTANCE;
        // Fallback page limit when the response has no last page; the current page falls back to
        // the literal 1, the same value.
        int defaultPage = 1;
        CustomizeViewAllFragment customizeViewAllFragment = this.fragment;
        switch (this.type) {
            case 0:
                if (callState instanceof WallpapersMainDataState) {
                    Wallpapers wallpapers = ((WallpapersMainDataState) callState).mainData.getData();
                    // With no data the list and page fields stay as they were, but the loading
                    // flag is still cleared and loading hidden below.
                    if (wallpapers != null) {
                        // Items are appended, not replaced, so each loaded page grows the list;
                        // e.g. 20 gif items followed by a second page of 20 makes 40.
                        customizeViewAllFragment.gifItems.addAll(wallpapers.getWallpapers());
                        Integer currentPage = wallpapers.getCurrentPage();
                        // E.g. currentPage 3 with lastPage 7 sets gifPage to 3 and gifPageLimit to
                        // 7; a null lastPage sets the limit to 1.
                        customizeViewAllFragment.gifPage = currentPage != null ? currentPage.intValue() : 1;
                        Integer lastPage = wallpapers.getLastPage();
                        customizeViewAllFragment.gifPageLimit = lastPage != null ? lastPage.intValue() : defaultPage;
                        // Runs after the list and page fields are set, so the refresh sees the new
                        // items.
                        CustomizeViewAllFragment.refreshItems(customizeViewAllFragment);
                    }
                    // Cleared whether or not data was present, so every data state ends the
                    // loading phase.
                    customizeViewAllFragment.isLoadingPage = false;
                    CustomizeViewAllFragment.hideLoading(customizeViewAllFragment);
                } else if (callState instanceof WallpaperErrorResult) {
                    customizeViewAllFragment.isLoadingPage = false;
                    CustomizeViewAllFragment.hideLoading(customizeViewAllFragment);
                } else if (!(callState instanceof CallErrorState)) {
                    boolean isSuccess = callState instanceof CallSuccessState;
                }
                return unit;
            case 1:
                if (callState instanceof WallpapersMainDataState) {
                    Wallpapers wallpapers = ((WallpapersMainDataState) callState).mainData.getData();
                    if (wallpapers != null) {
                        // Here the page fields are set before the items are appended; refreshItems
                        // still runs after both.
                        Integer currentPage = wallpapers.getCurrentPage();
                        customizeViewAllFragment.videoPage = currentPage != null ? currentPage.intValue() : 1;
                        Integer lastPage = wallpapers.getLastPage();
                        customizeViewAllFragment.videoPageLimit = lastPage != null ? lastPage.intValue() : defaultPage;
                        customizeViewAllFragment.videoItems.addAll(wallpapers.getWallpapers());
                        CustomizeViewAllFragment.refreshItems(customizeViewAllFragment);
                    }
                    customizeViewAllFragment.isLoadingPage = false;
                    CustomizeViewAllFragment.hideLoading(customizeViewAllFragment);
                } else if (callState instanceof WallpaperErrorResult) {
                    customizeViewAllFragment.isLoadingPage = false;
                    CustomizeViewAllFragment.hideLoading(customizeViewAllFragment);
                } else if (!(callState instanceof CallErrorState)) {
                    boolean isSuccess = callState instanceof CallSuccessState;
                }
                return unit;
            default:
                if (callState instanceof WallpapersMainDataState) {
                    Wallpapers wallpapers = ((WallpapersMainDataState) callState).mainData.getData();
                    if (wallpapers != null) {
                        // Same steps as the video branch, writing imagePage, imagePageLimit and
                        // imageItems.
                        Integer currentPage = wallpapers.getCurrentPage();
                        customizeViewAllFragment.imagePage = currentPage != null ? currentPage.intValue() : 1;
                        Integer lastPage = wallpapers.getLastPage();
                        customizeViewAllFragment.imagePageLimit = lastPage != null ? lastPage.intValue() : defaultPage;
                        customizeViewAllFragment.imageItems.addAll(wallpapers.getWallpapers());
                        CustomizeViewAllFragment.refreshItems(customizeViewAllFragment);
                    }
                    customizeViewAllFragment.isLoadingPage = false;
                    CustomizeViewAllFragment.hideLoading(customizeViewAllFragment);
                } else if (callState instanceof WallpaperErrorResult) {
                    customizeViewAllFragment.isLoadingPage = false;
                    CustomizeViewAllFragment.hideLoading(customizeViewAllFragment);
                } else if (!(callState instanceof CallErrorState)) {
                    boolean isSuccess = callState instanceof CallSuccessState;
                }
                return unit;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                handleState((CallState) value);
                return unit;
            case 1:
                handleState((CallState) value);
                return unit;
            default:
                handleState((CallState) value);
                return unit;
        }
    }
}
