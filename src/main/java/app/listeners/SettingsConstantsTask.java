package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.SettingsActivity;

import app.callbacks.ActionCallback;
import app.facts.ui.HomeFragment;

/**
 * Callback with an empty body; each kind only reads a static field of its owner class.
 */
public final class SettingsConstantsTask implements ActionCallback {

    public final int kind;

    public SettingsConstantsTask(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 reads SettingsActivity.ZERO_VALUE. Every other kind, negatives included, reads
     * HomeFragment.FIRST_PAGE. Neither value is used.
     */
    @Override
    public void onAction() {
        switch (kind) {
            case 0:
                int settingsValue = SettingsActivity.ZERO_VALUE;
                break;
            default:
                int firstPage = HomeFragment.FIRST_PAGE;
                break;
        }
    }
}
