// Stand-in for the measurement SDK's string helper that LongFlag calls.
package util;

public final class Strings {
  public static String concat(StringBuilder builder, String... parts) {
    for (String part : parts) {
      builder.append(part);
    }
    return builder.toString();
  }
}
