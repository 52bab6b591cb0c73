// Stand-in for a renamed Glide disk cache (library internal).
package t4;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public interface FileCache {
    File get(Key key);

    void put(Key key, DiskCache.Writer writer);

    void g(Bitmap bitmap, BitmapPool pool);
}
