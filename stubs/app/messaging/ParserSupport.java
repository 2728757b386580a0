// Stand-in for the Crashlytics report JSON helper (array parsing with an object parser).
package app.messaging;

import android.util.JsonReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ParserSupport {
  public interface JsonParser {
    Object parse(JsonReader reader) throws IOException;
  }

  public static List<Object> parseList(JsonReader reader, JsonParser parser) throws IOException {
    List<Object> list = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      list.add(parser.parse(reader));
    }
    reader.endArray();
    return list;
  }
}
