// Stand-in for a renamed Glide FileLoader.FileOpener (library internal): k opens, d closes, a is the data class.
package com.bumptech.glide.load.resource.bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface n_2 {
    Object k(File file) throws FileNotFoundException;

    void d(Object data) throws IOException;

    Class<?> a();
}
