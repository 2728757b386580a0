/*
 * ActionCallback whose kind picks the static field read in onAction. Kind 0 reads
 * SplashActivity.initialFlag, and every other kind reads ImageViewActivity.database.
 */
package app.ui;

import com.garrelor.amazingfactsinhindi.SplashActivity;
import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

public final class StaticReferenceTask implements app.callbacks.ActionCallback {

  public final int kind;

  public StaticReferenceTask(int kind) {
    this.kind = kind;
  }

  // Only reads the static field; nothing else happens.
  @Override
  public final void onAction() {
    switch (kind) {
      case 0: {
        int flag = SplashActivity.initialFlag;
        return;
      }

      // Every non-zero kind lands here, negative values included.
      default: {
        FavoriteDatabase database = ImageViewActivity.database;
        return;
      }
    }
  }
}
