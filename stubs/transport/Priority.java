// Stand-in for the datatransport Priority enum (not served).
package transport;

public enum Priority {
  DEFAULT,
  VERY_LOW,
  HIGHEST
}
