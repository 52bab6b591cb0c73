/*
 * Receives values from a flow and writes each one, wrapped in a success result, into one of the
 * view model's flows picked by branch. Branch 0 feeds call action buttons, 1 to 3 feed wallpaper
 * lists, and any other value feeds theme wallpapers.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

import com.zallenia.color.call.wallpaper.cool.models.CallActionMainModel;
import com.zallenia.color.call.wallpaper.cool.models.ThemeMainModel;
import com.zallenia.color.call.wallpaper.cool.models.WallpapersMainData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class WallpaperFlowCollector implements FlowCollector {
    public final CallThemeViewModel viewModel;
    public final int branch;

    public WallpaperFlowCollector(CallThemeViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    /**
     * Wraps the data in WallpapersMainDataState; 1 sets the GIF flow, 2 the images flow, and 3 or
     * any other value the videos flow.
     */
    public final Unit postWallpapers(WallpapersMainData wallpapersMainData) {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 1:
                this.viewModel.getWallpaperGifFlow().setValue(new WallpapersMainDataState(wallpapersMainData));
                return unit;
            case 2:
                this.viewModel.getWallpaperImagesFlow().setValue(new WallpapersMainDataState(wallpapersMainData));
                return unit;
            default:
                this.viewModel.getWallpaperVideosFlow().setValue(new WallpapersMainDataState(wallpapersMainData));
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (branch) {
            case 0:
                this.viewModel.getCallActionButtonsFlow().setValue(new CallActionSuccessResult((CallActionMainModel) value));
                return unit;
            case 1:
                postWallpapers((WallpapersMainData) value);
                return unit;
            case 2:
                postWallpapers((WallpapersMainData) value);
                return unit;
            case 3:
                postWallpapers((WallpapersMainData) value);
                return unit;
            default:
                this.viewModel.getThemeWallpapersFlow().setValue(new ThemeSuccessResult((ThemeMainModel) value));
                return unit;
        }
    }
}
