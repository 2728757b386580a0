/*
 * Parses a string-valued flag into a Long, logging and returning null when the text is not a valid
 * long.
 */
package app.measurement.internal;

import android.util.Log;
import util.Strings;

public final class LongFlag extends PhenotypeFlagBase {
    public LongFlag(FlagFactory phenotypeFlagFactory, String str, Long defaultValue) {
        super(phenotypeFlagFactory, str, defaultValue);
    }

    @Override
    public final Object parseValue(Object obj) {
        try {
            // The value must be a String; any other type causes a ClassCastException that this
            // catch does not handle.
            return Long.parseLong((String) obj);
        } catch (NumberFormatException unused) {
            String flagName = this.name;
            int nameLength = String.valueOf(flagName).length();
            String value = (String) obj;
            int valueLength = value.length();
            // Capacity 25 covers the fixed text "Invalid long value for " (23 chars) plus ": "
            // (2); a null name is counted as the 4-character "null".
            Log.e("PhenotypeFlag", Strings.concat(new StringBuilder(nameLength + 25 + valueLength), "Invalid long value for ", flagName, ": ", value));
            // Returning null lets the caller treat the value as absent instead of failing.
            return null;
        }
    }
}
