/*
 * ActionBarDrawerToggle subclass that ties a DrawerLayout to a Toolbar's navigation button and
 * supplies open and close string resources for accessibility announcements. onDrawerOpened only
 * defers to the parent.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrelor.amazingfactsinhindi.R;

public final class DrawerToggleListener extends ActionBarDrawerToggle {

  @Override
  public final void onDrawerOpened(View drawerView) {
    super.onDrawerOpened(drawerView);
  }

  public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
    super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
  }
}
