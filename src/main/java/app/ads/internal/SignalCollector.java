package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * generateSignal casts this to TouchSignalCollector, so every subclass that is used must be one.
 */
public abstract class SignalCollector implements SignalSource {

	/**
	 * Volatile, so every read sees the latest reference. A null value means no latency timer is
	 * used.
	 */
	public static volatile SignalCache sharedCollector;//shared signal cache
	public final LinkedList<MotionEvent> eventHistory = new LinkedList();//event history
	public boolean hasTouch;
	public MotionEvent lastEvent;
	public DisplayMetrics displayMetrics;
	public double lastRawX;
	public double lastRawY;
	public double totalDistance;
	public float downX;
	public float downY;
	public float downRawY;
	public float downRawYOffset;
	public long downCount = 0L;
	public long moveCount = 0L;
	public long upCount = 0L;
	public long cancelCount = 0L;
	public long stackSignal = 0L;
	public long touchTimeTotal = 0L;
	public long touchTimeTotalExtra = 0L;
	public boolean pendingReset = false;
	
	/**
	 * Creates the collector and reads the display metrics of the context.
	 * 
	 * @param context context used for the display metrics
	 */
	public SignalCollector(Context context) {
		// Any failure here is swallowed, including the eager init or the shared-collector check.
		// displayMetrics then stays null, and processEvent and recordTap check for that.
		try {
            if (FlagStore.INSTANCE.values.get(Flags.eagerInit).booleanValue()) {
            	SignalEncoder.initialize();
            } else {
                Validation.requireValue(sharedCollector);
            }
			displayMetrics = context.getResources().getDisplayMetrics();
		} catch (Throwable tr) {
			// Intentionally blank; failures during construction are ignored.
		}
	}

	/**
	 * Returns a click signal for the given ad unit and view.
	 * 
	 * @param context context of the ad
	 * @return signals
	 */
	@Override
	public final String getSignalForAd(Context context, String adUnitId, View clickView) {
		return generateSignal(context, adUnitId, 3, clickView, null);
	}

	/**
	 * Returns a view signal for the given view.
	 * 
	 * @param context context of the ad
	 * @return signals
	 */
	@Override
	public final String getViewSignal(Context context, View clickView) {
		return generateSignal(context, null, 2, clickView, null);
	}

	/**
	 * Returns a click signal for the given ad unit, view and activity.
	 * 
	 * @param context context of the ad
	 * @return signals
	 */
	@Override
	public final String getClickSignal(Context context, String adUnitId, View clickView, Activity activity) {
		return generateSignal(context, adUnitId, 3, clickView, activity);
	}

	/**
	 * Returns the general signal; must not be called on the main thread.
	 * 
	 * @param context context of the ad
	 * @return signals
	 */
	@Override
	public final String getSignal(Context context) {
		// Reads Encoding.ALPHABET, which loads the Encoding class.
		char[] alphabet = Encoding.ALPHABET;
		// Only the general signal (type 1) has this thread check. View and click signals run on
		// whatever thread calls them.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException("The caller must not be called from the UI thread.");
		}
		return generateSignal(context, null, 1, null, null);
	}

	public final String generateSignal(Context context, String adUnitId, int sigType, View clickView, Activity activity) {
		long ms = System.currentTimeMillis();
		boolean reporting = FlagStore.INSTANCE.values.get(Flags.latencyReporting).booleanValue();
		// identifier stays empty and timer stays null unless latency reporting is on. Every report
		// call checks both reporting and timer.
		String identifier = "";
		LatencyReporter timer = null;
		ProtoBuilder signals = null;
		if (reporting) {
			if (sharedCollector != null) {
				timer = sharedCollector.reporter;
			}

			if (FlagStore.INSTANCE.values.get(Flags.eagerInit).booleanValue()) {
				identifier = "be";
			} else {
				identifier = "te";
			}
		}

		int code;
		TouchSignalCollector target;
		SignalMessageBuilder object;
		Exception exception;
		// Collect the signal data for the requested type
		try {
			// Type 3 (click) and type 2 (view) collect view signals, with the last flag true only
			// for clicks. Any other type collects context signals. Only a click sets pendingReset,
			// so the next touch event clears the statistics.
			if (sigType == 3) {
				target = ((TouchSignalCollector)this);
				object = SignalMessage.newBuilder();
				if (!TextUtils.isEmpty(target.sessionId)) {
					object.setSessionId(target.sessionId);
				}

				target.collectViewSignals(TouchSignalCollector.obtainCache(context, target.cacheKey), object, clickView, activity, true);
				pendingReset = true;
				code = 1002;
			} else {
				if (sigType == 2) {
					target = ((TouchSignalCollector)this);
					object = SignalMessage.newBuilder();
					// Unlike the other two branches, the view signal sets the session id even when
					// it is empty.
					object.setSessionId(target.sessionId);
					target.collectViewSignals(TouchSignalCollector.obtainCache(context, target.cacheKey), object, clickView, activity, false);
					code = 1008;
				} else {
					target = ((TouchSignalCollector)this);
					object = SignalMessage.newBuilder();
					if (!TextUtils.isEmpty(target.sessionId)) {
						object.setSessionId(target.sessionId);
					}

					SignalCache cache = TouchSignalCollector.obtainCache(context, target.cacheKey);
					// Context signals are gathered only when the cache has a handle. Otherwise the
					// message holds at most the session id.
					if (cache.handle != null) {
						TouchSignalCollector.applyResult(target.collectContextSignals(cache, context, object));
					}

					code = 1000;
				}
			}
			signals = object;
			if (reporting && timer != null) {
				timer.report(code, -1, System.currentTimeMillis() - ms, identifier, (Exception) null);
			}
		} catch (Exception collectError) {
			// A collection failure is reported but not rethrown. signals stays null, so the method
			// returns "5".
			exception = collectError;
			// Report the collection failure
			if (reporting && timer != null) {
					timer.report(sigType == 3 ? 1003 : (sigType == 2 ? 1009 : 1001), -1, System.currentTimeMillis() - ms, identifier, exception);
			}
		}

			long encodeStart = System.currentTimeMillis();
			String result;
			try {
				// An empty or missing message is not encoded and "5" is returned; if encoding
				// throws, "7" is returned. Callers get a string either way, never an exception.
				if (signals != null && ((SignalMessage) signals.build()).serializedSize() != 0) {//encode the collected signals
					result = SignalEncoder.encode((SignalMessage) signals.build(), adUnitId);
					if (reporting && timer != null) {//report encoding latency
						timer.report(sigType == 3 ? 1006 : (sigType == 2 ? 1010 : 1004), -1, System.currentTimeMillis() - encodeStart, identifier, (Exception)null);
					}
				} else {//no signals collected
					result = Integer.toString(5);
				}
			} catch (Exception encodeError) {
				exception = encodeError;
				result = Integer.toString(7);
				if (reporting && timer != null) {
					//Report the encoding failure
					timer.report(sigType == 3 ? 1007 : (sigType == 2 ? 1011 : 1005), -1, System.currentTimeMillis() - encodeStart, identifier, exception);
				}
			}

			return result;
	}


	/**
	 * Updates the touch statistics with the given event.
	 * 
	 * @param event the touch event
	 */
	@Override
	public final void processEvent(MotionEvent event) {
		// A reset requested by a click signal is applied before this event is counted, so the
		// event opens fresh statistics.
		if (this.pendingReset) {
			reset();
			this.pendingReset = false;
		}
		int action = event.getAction();
		// Actions 0, 1 and 2 are down, up and move. Distance restarts on down and then adds
		// straight-line steps between raw positions; for example, (0,0) to (3,4) adds 5.
		if (action == 0){
			totalDistance = 0;
			lastRawX = event.getRawX();
			lastRawY = event.getRawY();
		}else if (action == 1 || action == 2){
			double dx = event.getRawX() - lastRawX;
			double dy = event.getRawY() - lastRawY;
			totalDistance += Math.sqrt(dx * dx + dy * dy);
			lastRawX = event.getRawX();
			lastRawY = event.getRawY();
		}

	    switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();

			downRawY = event.getRawX();
			downRawYOffset = event.getRawY();
			downCount += 1L;
			break;

		case MotionEvent.ACTION_MOVE:
			// A move event batches historical samples, so 3 historical samples count as 4 moves.
			moveCount += event.getHistorySize() + 1;

			// A failed metric extraction only skips the time totals. The move count above is
			// already added.
			try {
				TouchMetrics metrics = createEventData(event);
				if (metrics.startDelta != null & metrics.endDelta != null) {
					touchTimeTotal += metrics.startDelta + metrics.endDelta;
				}

				if (displayMetrics != null && metrics.scaledStartDelta != null && metrics.scaledEndDelta != null) {
					touchTimeTotalExtra += metrics.scaledStartDelta + metrics.scaledEndDelta;
				}
			} catch (SignalException ignored) {
			}

			break;

		case MotionEvent.ACTION_UP:
			// The event is copied with obtain because the caller owns the original. The history
			// keeps at most 6 copies and recycles the oldest one it drops.
			lastEvent = MotionEvent.obtain(event);
			eventHistory.add(lastEvent);
			if (eventHistory.size() > 6) {
				eventHistory.remove().recycle();
			}

			upCount += 1L;

			try {
				// Hashes the call stack at the time of the up event. A failure keeps the previous
				// value.
				stackSignal = this.hashStack(new Throwable().getStackTrace());
			} catch (SignalException ignored) {
			}

			break;
		case MotionEvent.ACTION_CANCEL:
			cancelCount += 1L;
			break;
		}
		hasTouch = true;
	}

	public abstract TouchMetrics createEventData(MotionEvent paramMotionEvent) throws SignalException;
	public abstract long hashStack(StackTraceElement[] stackTraceElements) throws SignalException;

	public final void reset() {
		stackSignal = 0L;
		downCount = 0L;
		moveCount = 0L;
		upCount = 0L;
		cancelCount = 0L;
		touchTimeTotal = 0L;
		touchTimeTotalExtra = 0L;
		// lastEvent is recycled separately only when the history is empty. After an up event,
		// lastEvent is the same object as the newest history entry.
		if (eventHistory.size() > 0) {
			for(Iterator i = eventHistory.iterator(); i.hasNext();){
				((MotionEvent)i.next()).recycle();
			}
			eventHistory.clear();
		} else if (this.lastEvent != null){
			this.lastEvent.recycle();
		}
		lastEvent = null;
	}

	@Override
	public final void recordTap(int x, int y, int metaState) {
		// With resetOnTap, the whole state is reset. Otherwise only lastEvent is recycled before
		// it is replaced, unless the history still holds it and recycles it itself.
		if (lastEvent != null){
			if (FlagStore.INSTANCE.values.get(Flags.resetOnTap).booleanValue()) {
				reset();
			} else if (!eventHistory.contains(lastEvent)) {
                lastEvent.recycle();
			}
		}

		// Tap coordinates are scaled by density; for example, (100, 50) at density 2.0 becomes
		// (200.0, 100.0). Without display metrics no event is kept.
		if (displayMetrics != null){
			float density = displayMetrics.density;
	        lastEvent = MotionEvent.obtain(0, metaState, 1, x * density, y * density, 0.0F, 0.0F, 0, 0.0F, 0.0F, 0, 0);
		} else {
			lastEvent = null;
		}
		hasTouch = false;
	}
}
