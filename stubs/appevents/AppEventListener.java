// Stand-in for the Mobile Ads AppEventListener (not served).
package appevents;

public interface AppEventListener {
  void onAppEvent(String name, String info);
}
