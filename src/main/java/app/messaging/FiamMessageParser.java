/*
 * Parses a JSON object into a ParsedMessage, and also holds small unrelated helpers that share no
 * state. parse walks the object's keys and fills a builder from name, importance and frames. The
 * other methods map numeric codes to labels, list one main dispatcher factory, log a rate limiter
 * write's outcome as Rx callbacks, and filter message entries.
 */
package app.messaging;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.Log;

import androidx.activity.l_2;

import d8.ParsedMessage;

import f9.MessageEntry;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import q7.Logging;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class FiamMessageParser implements ParserSupport.JsonParser, Action, Predicate, Consumer {

  @Override
  public Object parse(JsonReader jsonReader) throws IOException {
    ParsedMessage.Builder message = new ParsedMessage.Builder();
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      switch (jsonReader.nextName()) {
        case "name":
          {
            String name = jsonReader.nextString();
            if (name == null) {
              throw new NullPointerException("Null name");
            }
            message.name = name;
            break;
          }
        case "importance":
          message.importance = jsonReader.nextInt();
          break;
        case "frames":
          message.frames = ParserSupport.parseList(jsonReader, new l_2());
          break;
        // The whole value of an unknown key is skipped so the reader lands on the next name and
        // the loop can continue.
        default:
          jsonReader.skipValue();
      }
    }
    // Consumes the closing brace, leaving the reader just after this object.
    jsonReader.endObject();

    return message.build();
  }

  /** Lists the available main dispatcher factories without a service loader lookup. */
  public static Iterator dispatcherFactories() {
    try {
      // Any failure while building the list is rethrown as ServiceConfigurationError, the error
      // type a ServiceLoader lookup reports.
      return Arrays.asList(new MainDispatcherFactory[] {new AndroidDispatcherFactory()}).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  /**
   * Maps 1 to EXPONENTIAL and 2 to LINEAR; any other value, such as 0, yields the four-letter
   * string "null", not a null reference.
   */
  public static String policyName(int value) {
    if (value == 1) {
      return "EXPONENTIAL";
    }
    if (value == 2) {
      return "LINEAR";
    }
    return "null";
  }

  public static String partName(int value) {
    if (value == 1) {
      return "HEADER";
    }
    if (value == 2) {
      return "BODY";
    }
    return "null";
  }

  /** Reports a failed rate limiter write. */
  @Override
  public void accept(Object o) {
    Throwable e = (Throwable) o;
    Log.e("FIAM.Headless", "Rate limiter client write failure");
  }

  /** Reports a successful rate limiter write. */
  @Override
  public void run() {
    Logging.log("Rate limiter client write success");
  }

  /** Accepts only entries whose own id and content id are both non-empty. */
  @Override
  public boolean test(Object o) {
    MessageEntry entry = (MessageEntry) o;
    // TextUtils.isEmpty counts both null and "" as empty, so an entry fails if either id is
    // missing.
    return !TextUtils.isEmpty(entry.getId()) && !TextUtils.isEmpty(entry.getContent().getId());
  }
}
