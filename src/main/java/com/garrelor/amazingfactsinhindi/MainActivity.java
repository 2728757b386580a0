/*
 * Runs the app's main screen: a toolbar with a tinted drawer toggle, a banner ad, and a ViewPager
 * of four fragments linked to a TabLayout, plus a notification badge in the options menu. Back
 * presses are intercepted to show either an exit dialog or a rating dialog, chosen by a stored
 * "NOT_RATE_APP" value. Between onStart and onStop the activity is registered with the Play in-app
 * update manager. An available flexible update is started with request code 100, and a finished
 * download, reported by either the update check or the install-state listener, leads to an
 * indefinite install snackbar through showInstallSnackbar. onCreate must run before
 * onCreateOptionsMenu because the menu reads notificationStore, which onCreate creates.
 */
package com.garrelor.amazingfactsinhindi;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrelor.amazingfactsinhindi.notifications.NotificationActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.facts.ui.ArticlesFragment;
import app.facts.ui.HomeFragment;
import app.facts.ui.PopularFragment;
import app.facts.ui.RandomFactsFragment;

import app.ui.AdStaticTask;
import app.ui.BackKeyExitListener;
import app.ui.DialogCancelListener;
import app.ui.DialogDismissListener;
import app.ui.DialogExitListener;
import app.ui.DrawerNavListener;
import app.ui.DrawerToggleListener;
import app.ui.FinishActivityListener;
import app.ui.InitActivity;
import app.ui.OptionalActionListener;
import app.ui.RateAppDismissListener;
import app.ui.RateClickListener;
import app.ui.ResetStaticTask;
import app.ui.StoragePermissionListener;

import g4.f_2;
import g4.l_2;

import ads.AdManager;

import prefs.PreferenceStore;

import util.ActivityHelper;
import utils.AnalyticsLogger;
import util.Utils;



import java.util.ArrayList;

public class MainActivity extends InitActivity {

    public ViewPager viewPager;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public Dialog ratingDialog;
    public View    notifBadge;
    public PreferenceStore notificationStore;

    /**
     * Request code for the read-storage permission; it holds 1, the same literal used for the
     * write request in onCreate.
     */
    public int permissionRequestCode=1;

    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;



    public MainActivity() {
        new Utils();

        // Built in the constructor so the very same instance is registered in onStart and
        // unregistered in onStop or on INSTALLED, since unregistering needs the identical object.
        // DOWNLOADED shows the install snackbar, INSTALLED detaches the listener, and every other
        // status is only logged.
        installStateListener = state -> {
          InstallState installState = (InstallState) state;

          if(installState.installStatus() == InstallStatus.DOWNLOADED){
              showInstallSnackbar(MainActivity.this);
          }
          else if(installState.installStatus()==InstallStatus.INSTALLED){
              // appUpdateManager is assigned only in onStart; the null check keeps this branch
              // from throwing if it is still unset.
              if(appUpdateManager != null){
                  appUpdateManager.unregisterListener(installStateListener);
              }
          }else Log.i("mm1",
                    "InstallStateUpdatedListener: state: " + installState.installStatus());
        };

    }

    /**
     * Does not call super, so the default back handling never runs here; every back press shows
     * one of two dialogs instead.
     */
    @Override
    public final void onBackPressed() {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("status_app", 0);
        sharedPrefs.edit();

        String rateStatus;
        // A missing key yields "" and a present key its stored string; only the exact value "TRUE"
        // picks the exit dialog. For example, a user who has never stored a choice gets the rating
        // dialog.
        rateStatus = sharedPrefs.contains("NOT_RATE_APP") ? sharedPrefs.getString("NOT_RATE_APP",null) : "";

        if (rateStatus.equals("TRUE")) {



            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflaterdialog = getLayoutInflater();
            View dialogView = inflaterdialog.inflate(R.layout.dialog_banner, null);
            l_2.a(MainActivity.this, new AdStaticTask());

            AdView mAdView = dialogView.findViewById(R.id.adViewnew);
            f_2 adRequest = new f_2(new f_2.a_2());
            mAdView.a(adRequest);
            TextView exit_Yes = dialogView.findViewById(R.id.exitYes);
            TextView exit_No = dialogView.findViewById(R.id.exitNo);

            builder.setView(dialogView);
            final AlertDialog alert1 = builder.create();

            // Tapping outside cancels the exit dialog; exit_No receives this same alert instance
            // so its listener acts on it.
            alert1.setCanceledOnTouchOutside(true);
            // Attaching click listeners after show still works, because taps are delivered later
            // on the main thread, after this method returns.
            alert1.show();

            exit_Yes.setOnClickListener(new FinishActivityListener(this));


            exit_No.setOnClickListener(new DialogCancelListener( alert1));

        } else {
            // Create custom dialog object
            ratingDialog = new Dialog(this, R.style.Theme_Dialog);

            // Remove default dialog title bar
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The no-title request above is accepted because setContentView is called only later
            // in this branch; Android rejects feature requests once content is set.
            ratingDialog.setCancelable(true);
            // Set transparent background
            ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Get the current window attributes
            Window window = ratingDialog.getWindow();
            // layoutParams is edited in place and applied with setAttributes below; clearing
            // FLAG_DIM_BEHIND with &= ~ leaves every other flag bit unchanged.
            WindowManager.LayoutParams layoutParams = window.getAttributes();

// Set the desired width and height
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (WindowManager.LayoutParams.MATCH_PARENT));

// Set the gravity to bottom
            layoutParams.gravity = Gravity.BOTTOM ;

// Remove the dim effect around the dialog
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

// Apply the layout parameters to the dialog
            window.setAttributes(layoutParams);

            // One store instance is handed to both the "never" and the "rate" button listeners, so
            // they work on the same object.
            PreferenceStore preferenceStore =new PreferenceStore(getApplicationContext());

            // This later call overrides setCancelable(true) above, so back and outside taps do not
            // close the rating dialog; key events go to the BackKeyExitListener set below instead.
            ratingDialog.setCancelable(false);

            // Set dialog layout
            ratingDialog.setContentView(R.layout.dialog_rating_app);

            // Get layout components

            LinearLayout linearLayout = ratingDialog.findViewById(R.id.linear_layout_rate);


            Button btnCcancel = ratingDialog.findViewById(R.id.button_later);

            Button btnNever = ratingDialog.findViewById(R.id.button_never);

            Button rateClicked = ratingDialog.findViewById(R.id.rateClick);



            btnNever.setOnClickListener(new RateAppDismissListener(this, preferenceStore));

    btnCcancel.setOnClickListener(new DialogExitListener(MainActivity.this));

            rateClicked.setOnClickListener(new RateClickListener(this, preferenceStore));

            ratingDialog.setOnKeyListener(new BackKeyExitListener( MainActivity.this));
            ratingDialog.show();


        }
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first: every findViewById below, and the ad and toolbar setup,
        // read views from activity_main.
        setContentView(R.layout.activity_main);
        ActivityHelper.setup(this);

        l_2.a(this, new ResetStaticTask(0));

        AdManager.loadBanner(this, findViewById(R.id.adView));




        toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must precede getSupportActionBar, which would otherwise return null
        // and make the next calls throw.
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Amazing Facts");







        // Resources.getColor(int) is the older lookup without a theme; here it colors the title on
        // every API level.
        toolbar.setTitleTextColor(getResources().getColor(R.color.deep_orange_500));

        AnalyticsLogger.setStatusBarColor(this, R.color.white);

        AnalyticsLogger.setupWindow( this);




        NavigationView navigationView = findViewById(R.id.nav_view);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);



        // The toggle is tied to the toolbar, so the drawer indicator it supplies appears there.
        ActionBarDrawerToggle toggle = new DrawerToggleListener(this, drawerLayout, toolbar);

        // Registering the toggle as the drawer listener animates the indicator on open and close;
        // syncState then matches it to the drawer's current state, which matters after a restore
        // with the drawer open.
        drawerLayout.setDrawerListener(toggle);
        // Sync the toggle indicator with the current drawer state
        toggle.syncState();
        // 8388611 is Gravity.START. The indicator is drawn fully as an arrow (1.0) when the start
        // drawer is open and as a hamburger (0.0) otherwise.
            // The warning is printed at most once, since the flag set after it skips the check
            // later.
        // Tint the drawer indicator
        DrawerArrowDrawable arrowDrawable;
        int color;
        // Both branches read the same color; Context.getColor(int) exists only from API 23, so
        // older devices use the Resources overload.
        if (Build.VERSION.SDK_INT >= 23) {
            arrowDrawable = toggle.getDrawerArrowDrawable();
            color = getColor(R.color.deep_orange_500);
        } else {
            arrowDrawable = toggle.getDrawerArrowDrawable();
            color = getResources().getColor(R.color.deep_orange_500);
        }
        // The color is set only when it differs, and invalidateSelf makes the drawable redraw with
        // it.
        if (color != arrowDrawable.getColor()) {
            arrowDrawable.setColor(color);
            arrowDrawable.invalidateSelf();
        }
        navigationView.setNavigationItemSelectedListener(new DrawerNavListener(this, drawerLayout));
        //ViewPager
        viewPager = findViewById(R.id.view_pager);
        // Fragments and titles are added in pairs, so tab i shows titles[i] over fragments[i], in
        // the order HOME, POPULAR, RANDOM, ARTICLES.
        final MainActivity.TabPagerAdapter adapter = new MainActivity.TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), "HOME");
        adapter.addFragment(new PopularFragment(), "POPULAR");
        adapter.addFragment(new RandomFactsFragment(), "RANDOM");
        adapter.addFragment(new ArticlesFragment(), "ARTICLES");
        viewPager.setAdapter(adapter);
        // A limit of 3 with four pages keeps every page alive: from page 0 the farthest page, 3,
        // is exactly 3 away, so no page is torn down while swiping.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = findViewById(R.id.tab_layout);

        // The tabs take their labels from the adapter's getPageTitle and stay in step with swipes
        // and tab taps.
        tabLayout.setupWithViewPager(viewPager);

        //Permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            // shouldShowRequestPermissionRationale is true only after the user has denied the read
            // permission before without blocking it; then this explanation dialog comes first, and
            // its Ok button goes to StoragePermissionListener.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Permission needed");
            builder.setMessage("This permission is needed");

            builder.setPositiveButton("Ok", new StoragePermissionListener( this));
            builder.setNegativeButton("cancel", new DialogDismissListener());


            AlertDialog alert = builder.create();
            alert.show();
        } else {

            // Otherwise write and read are requested in two separate calls, both with request code
            // 1, since permissionRequestCode also holds 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
        }
        // Created at the end of onCreate, still before the menu is built, which reads the "noti"
        // value from it.
        notificationStore = new PreferenceStore(MainActivity.this);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_notifications);
        View actionView = menuItem.getActionView();
        notifBadge = actionView.findViewById(R.id.notif_badge);
        // The badge is visible only when "noti" is stored as exactly "true"; any other string
        // hides it with GONE, so it takes no space.
        notifBadge.setVisibility(notificationStore.getValue("noti").equals("true")?View.VISIBLE:View.GONE);

        // A custom action view takes its own clicks instead of passing them to
        // onOptionsItemSelected, so the click is forwarded with the same MenuItem to keep one
        // handling path.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
        return true;
    }

    public static final int initialFlag = 0;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the notification item is handled here; every other id goes to super.
        if (id == R.id.action_notifications) {
            final Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {


        // Obtain the update manager from the shared component, creating it once
        // Lazily creates one shared component under the class lock so concurrent starts cannot
        // build two. The application context is preferred, and this activity is used only if it is
        // null.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Registered on every start and unregistered in onStop, so the listener hears install
        // progress only while the activity is started.
        appUpdateManager.registerListener(this.installStateListener);

        // getAppUpdateInfo is asynchronous; its result reaches onUpdateInfo after onStart has
        // returned.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        OnSuccessListener<AppUpdateInfo> onUpdateInfo = appUpdateInfo ->  {

            // Start the update flow when an update is available and allowed
            if (
                    appUpdateInfo.updateAvailability() ==  UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                try {
                    // Request code 100 is the one onActivityResult checks; a flexible flow lets
                    // the user keep using the app while the download runs and the install listener
                    // reports its progress.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainActivity.this, 100);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
            else if(appUpdateInfo.installStatus()==InstallStatus.DOWNLOADED){
                // Covers a download that finished while no listener was registered, such as while
                // the activity was stopped, so the install prompt appears again on return.
                showInstallSnackbar(MainActivity.this);
            }
            else
                Log.e("mm2", "checkForAppUpdateAvailability: something else");
        };

        // Deliver the result on the main thread
        appUpdateInfoTask.addOnSuccessListener(onUpdateInfo);

        super.onStart();
    }

 /**
  * Static and given the activity explicitly, so the install-state listener and the onStart update
  * check share one way to prompt the install.
  */
 public  static void  showInstallSnackbar(MainActivity activity){



         View viewroot = activity.findViewById(android.R.id.content);

         String message = "New app is ready!";
         // -2 equals Snackbar.LENGTH_INDEFINITE: the bar stays up until its action is used or it
         // is dismissed or replaced.
         int duration = -2;

         // Use the nearest CoordinatorLayout, or else the content frame, as the snackbar parent
         // The first CoordinatorLayout wins. The content FrameLayout stops the search, and other
         // FrameLayouts are kept only as a fallback while climbing.

         Snackbar snackbar = Snackbar.make(viewroot, message, duration);


         String title = "Install";

         OptionalActionListener installListener = new OptionalActionListener(activity);
         snackbar.setAction(title, installListener);

         // Hand the snackbar to the snackbar manager to be shown
         snackbar.show();
             // Already current: the new duration is stored and its pending timeout is dropped
             // before being rescheduled.
                 // Already queued as next: only its duration is updated, so no duplicate entry is
                 // created.
                 // The queued entry becomes current and is shown when nothing is current or the
                 // check with 4 fails. If its callback is gone, current is cleared and nothing
                 // shows.
     }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 100 from the update flow is examined; any result other than RESULT_OK,
        // such as the user declining, is just logged, and the next onStart checks for the update
        // again.
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) {
                Log.e("mm", "onActivityResult: app download failed");
            }
        }
    }

    @Override
    public final void onStop() {
        // Pairs with the registration in onStart; it is skipped when no manager was assigned.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }

        super.onStop();
    }



    /**
     * Keeps two parallel lists indexed alike; getCount follows the fragment list, so positions
     * from the ViewPager stay below the number of addFragment calls, and titles.get never runs
     * past its end.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Raw lists: getItem and getPageTitle cast on read, so only Fragment and String values may
         * be added, which addFragment's signature ensures.
         */
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        @Override
        public final Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        /**
         * All pages must be added before the adapter is handed to the ViewPager; onCreate adds all
         * four before setAdapter.
         */
        public final void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }
}
