/*
 * Glide decoder that accepts every source and wraps it, cast to File, in a FileDataFetcher,
 * ignoring width, height and options.
 */
package app.loader;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class FileModelLoader implements ResourceDecoder {

  @Override
  public final Resource decode(Object source, int width, int height, Options options) {
    return new FileDataFetcher((File) source);
  }

  @Override
  public final boolean handles(Object source, Options options) {
    return true;
  }
}
