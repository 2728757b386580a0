/*
 * Hands out pieces of restored state one key at a time and keeps a map of named state providers,
 * refusing a second provider under a key already in use.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

public final class SavedStateRegistry {
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;
    public final SafeIterableMap<String, SavedStateProvider> providers = new SafeIterableMap<>();

    public interface AutoRecreated {
        void onRecreated(SavedStateRegistryOwner savedStateRegistryOwner);
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }

    /**
     * Throws until restored is true; otherwise returns the nested bundle under the key and removes
     * it, so a second call for the same key returns null. With restoredState holding "a" and "b",
     * consuming "a" leaves "b"; consuming "b" then empties it and sets restoredState to null.
     */
    public final Bundle consumeRestoredStateForKey(String str) {
        if (!this.restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component".toString());
        }
        Bundle state = this.restoredState;
        if (state != null) {
            Bundle result = state.getBundle(str);
            Bundle current = this.restoredState;
            if (current != null) {
                current.remove(str);
            }
            Bundle remaining = this.restoredState;
            if (!(remaining != null && !remaining.isEmpty())) {
                this.restoredState = null;
            }
            return result;
        }
        return null;
    }

    public final void registerSavedStateProvider(String str, SavedStateProvider savedStateProvider) {
        // putIfAbsent returns the existing provider when the key is already taken, which keeps the
        // first registration and leads to the throw below.
        if (this.providers.putIfAbsent(str, savedStateProvider) == null) {
            return;
        }
        throw new IllegalArgumentException("SavedStateProvider with the given key is already registered".toString());
    }
}
