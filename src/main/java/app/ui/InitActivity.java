/*
 * Base activity that initializes AdManager in onCreate after the framework setup. Any exception it
 * throws is logged at debug level and swallowed, so creation continues.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;

import ads.AdManager;

public class InitActivity extends androidx.appcompat.app.AppCompatActivity {

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    try {
      AdManager.init(this);
    } catch (Exception exception) {
      Log.d("Rsssssssssss", "onCreate: " + exception);
    }
  }
}
