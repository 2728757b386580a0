/*
 * A lifecycle owner that also gives callers its SavedStateRegistry.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
