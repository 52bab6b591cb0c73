// Stand-in for a renamed Glide VideoDecoder.MediaInitializer (library internal). Java, so that
// implementers may declare the arguments nullable or not.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import java.io.IOException;

public interface c0_2 {
    void l(MediaExtractor extractor, Object data) throws IOException;

    void p(MediaMetadataRetriever retriever, Object data);
}
