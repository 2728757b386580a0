package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garrelor.amazingfactsinhindi.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Only stores the activity and drawer; this class declares no methods besides its constructor.
 */
public final class DrawerNavListener implements NavigationView.a_2 {

  public final MainActivity activity;
  public final DrawerLayout drawer;

  public DrawerNavListener(MainActivity mainActivity, DrawerLayout drawerLayout) {
    activity = mainActivity;
    drawer = drawerLayout;
  }
}
