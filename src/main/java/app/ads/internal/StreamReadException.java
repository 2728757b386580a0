package app.ads.internal;

import java.io.IOException;

/** {@link StreamException} that wraps an {@link IOException}. */
public final class StreamReadException extends StreamException {

  /**
   * Only an IOException is accepted as the wrapped exception.
   */
  public StreamReadException(IOException exception) {
    super(exception);
  }
}
