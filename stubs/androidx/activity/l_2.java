// Stand-in for an R8 lambda of the Crashlytics report parser: reads one stack frame object.
package androidx.activity;

import android.util.JsonReader;
import app.messaging.ParserSupport;
import java.io.IOException;
import java.util.HashMap;

public final class l_2 implements ParserSupport.JsonParser {
  @Override
  public Object parse(JsonReader reader) throws IOException {
    HashMap<String, String> frame = new HashMap<>();
    reader.beginObject();
    while (reader.hasNext()) {
      frame.put(reader.nextName(), reader.nextString());
    }
    reader.endObject();
    return frame;
  }
}
