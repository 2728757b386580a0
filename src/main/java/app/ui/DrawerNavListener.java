/*
 * Maps six menu ids from the resource class to activity classes and launches the chosen one with
 * an explicit Intent from MainActivity, using the DrawerLayout it was built with.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrelor.amazingfactsinhindi.MainActivity;
import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.CategoryActivity;
import com.garrelor.amazingfactsinhindi.activity.EarnMoneyActivity;
import com.garrelor.amazingfactsinhindi.activity.FavoriteActivity;
import com.garrelor.amazingfactsinhindi.activity.SettingsActivity;
import com.garrelor.amazingfactsinhindi.activity.YourDownloadActivity;
import com.garrelor.amazingfactsinhindi.activity.YourLetterActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Opens the screen of the tapped drawer item, then closes the drawer.
 */
public final class DrawerNavListener implements NavigationView.OnNavigationItemSelectedListener {

  public final MainActivity activity;
  public final DrawerLayout drawer;

  public DrawerNavListener(MainActivity mainActivity, DrawerLayout drawerLayout) {
    activity = mainActivity;
    drawer = drawerLayout;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // The class stays null for ids outside the six cases, so such items start nothing but still
    // close the drawer.
    Class<?> screen = null;
    switch (item.getItemId()) {
      case R.id.nav_categories:
        screen = CategoryActivity.class;
        break;
      case R.id.nav_favorites:
        screen = FavoriteActivity.class;
        break;
      case R.id.nav_downloads:
        screen = YourDownloadActivity.class;
        break;
      case R.id.nav_earn_money:
        screen = EarnMoneyActivity.class;
        break;
      case R.id.nav_your_name:
        screen = YourLetterActivity.class;
        break;
      case R.id.nav_settings:
        screen = SettingsActivity.class;
        break;
    }
    if (screen != null) {
      activity.startActivity(new Intent(activity, screen));
    }
    // GravityCompat.START closes the drawer on the leading edge, which is the left in
    // left-to-right layouts and the right in right-to-left ones.
    drawer.closeDrawer(GravityCompat.START);
    // Returning true tells NavigationView the item was handled, so it shows as selected, even for
    // unmatched ids.
    return true;
  }
}
