/*
 * Signals that a message tag carried a wire type the parser does not accept.
 */
package app.measurement.internal;

public final class InvalidWireTypeException extends WireFormatException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
