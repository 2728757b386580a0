/*
 * Reports that writing into a fixed-size byte array ran past its end, keeping the original
 * IndexOutOfBoundsException as the cause.
 */
package app.measurement.internal;

import java.io.IOException;

public final class OutputOverflowException extends IOException {
    public OutputOverflowException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public OutputOverflowException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        // The detail is appended after ": ". A null detail becomes the text "null", and an empty
        // one leaves the message ending in ": ".
        super(String.valueOf(str).length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(str)) : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), indexOutOfBoundsException);
    }
}
