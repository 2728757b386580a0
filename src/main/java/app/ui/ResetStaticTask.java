/*
 * ActionCallback whose kind chooses which static field onAction reads. Kind 0 reads
 * MainActivity.initialFlag, kind 1 reads FavoriteActivity.database, and any other kind returns at
 * once.
 */
package app.ui;

import com.garrelor.amazingfactsinhindi.MainActivity;
import com.garrelor.amazingfactsinhindi.activity.FavoriteActivity;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

public final class ResetStaticTask implements app.callbacks.ActionCallback {

  public final int kind;

  public ResetStaticTask(int kind) {
    this.kind = kind;
  }

  // Only reads the static field; nothing else happens.
  @Override
  public final void onAction() {
    switch (kind) {
      case 0: {
        int flag = MainActivity.initialFlag;
        return;
      }

      case 1: {
        FavoriteDatabase database = FavoriteActivity.database;
        return;
      }

      default:
        return;
    }
  }
}
