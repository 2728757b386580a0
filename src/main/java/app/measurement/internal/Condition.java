/*
 * Declares a single boolean query, isActive, for implementers.
 */
package app.measurement.internal;

public interface Condition {

    boolean isActive();
}
