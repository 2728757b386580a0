// Stand-in for the Mobile Ads adapter's full-screen callback that InterstitialListenerAdapter sets.
package adapters;

import com.google.ads.mediation.AbstractAdViewAdapter;
import mediation.FunctionBase;

final class InterstitialEventForwarder {
  final AbstractAdViewAdapter adapter;
  final FunctionBase listener;

  InterstitialEventForwarder(AbstractAdViewAdapter adapter, FunctionBase listener) {
    this.adapter = adapter;
    this.listener = listener;
  }
}
