/*
 * Wraps a non-null File as a Glide Resource whose get returns that same file. The reported size is
 * a fixed 1, and recycle does nothing.
 */
package app.loader;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public final class FileDataFetcher implements Resource {

  public final Object file;

  public FileDataFetcher(File file) {
    Preconditions.checkNotNull(file);
    this.file = file;
  }

  @Override
  public final void recycle() {}

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public final Class<File> getResourceClass() {
    return (Class<File>) file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }
}
