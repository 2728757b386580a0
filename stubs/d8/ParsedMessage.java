// Stand-in for the Crashlytics report thread record (name, importance, frames) and its builder.
package d8;

import java.util.List;

public final class ParsedMessage {
  public final String name;
  public final int importance;
  public final List<Object> frames;

  ParsedMessage(Builder builder) {
    name = builder.name;
    importance = builder.importance;
    frames = builder.frames;
  }

  public static final class Builder {
    public String name;
    public int importance;
    public List<Object> frames;

    /**
     * Missing fields are left null or zero here, while the AutoValue builder in Crashlytics throws
     * on a required field that was never set.
     */
    public ParsedMessage build() {
      return new ParsedMessage(this);
    }
  }
}
