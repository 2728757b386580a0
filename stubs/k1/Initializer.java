// androidx.startup's Initializer under the name k1.AppInitializer uses.
package k1;

public interface Initializer<T> extends androidx.startup.Initializer<T> {}
