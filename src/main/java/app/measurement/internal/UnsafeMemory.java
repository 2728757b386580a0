/*
 * Wraps sun.misc.Unsafe for raw field and array access at given offsets. The final methods forward
 * directly to Unsafe. Double, float, boolean and byte access are left abstract for subclasses to
 * supply. Parameter order differs from Unsafe and between methods: the getters take offset then
 * target, putInt takes value first, putLong takes target first, and putObject takes offset first.
 * Callers must match each signature exactly.
 */
package app.measurement.internal;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeMemory {
    public final Unsafe unsafe;

    public UnsafeMemory(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Together with arrayIndexScale, this gives an element's address as base + index * scale. For
     * example, with base 16 and scale 4, index 3 is at offset 28.
     */
    public final int arrayBaseOffset(Class<?> cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    public final int arrayIndexScale(Class<?> cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    public final int getInt(long offset, Object target) {
        return this.unsafe.getInt(target, offset);
    }

    public final long getLong(long offset, Object target) {
        return this.unsafe.getLong(target, offset);
    }

    /**
     * The returned offset is what the get and put methods expect for instance fields of the object
     * passed as target.
     */
    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    public final Object getObject(long offset, Object target) {
        return this.unsafe.getObject(target, offset);
    }

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    /**
     * Offsets are not checked here; a wrong offset or target type writes raw memory without any
     * Java-level error.
     */
    public final void putInt(int value, long offset, Object target) {
        this.unsafe.putInt(target, offset, value);
    }

    public final void putLong(Object target, long offset, long value) {
        this.unsafe.putLong(target, offset, value);
    }

    public final void putObject(long offset, Object target, Object value) {
        this.unsafe.putObject(target, offset, value);
    }

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);
}
