/*
 * Declares two boolean queries, isAvailable and isReady, that implementers answer independently.
 */
package app.measurement.internal;

public interface Availability {

    boolean isAvailable();
    boolean isReady();
}
