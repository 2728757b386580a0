package app.ui;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggleListener extends compat.DrawerToggle {

  @Override
  public final void onOpened() {
    // On open, the indicator is set to its end position 1.0. If the indicator is enabled, the
    // description becomes closeDescriptionRes.
    setPosition(1.0f);
    if (indicatorEnabled) {
      int descriptionRes = closeDescriptionRes;
      delegate.setActionBarDescription(descriptionRes);
    }
  }

  public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
    super(activity, drawerLayout, toolbar);
  }
}
