/*
 * Plays four unrelated roles, chosen by the constructor, and reuses its four Object fields for
 * each one. The roles are: a per-window relay of media load events, a holder of inputs for
 * building an AdComponent, a nested variable scope for a script evaluator, and a deferred call to
 * a SignalLoader. Each method casts the fields to the types its own role expects, so calling a
 * method from another role throws ClassCastException. In the scope role, variables holds bindings,
 * locked holds names that may not be written, parent is the enclosing scope and interpreter is the
 * shared Evaluator.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbdd;

import evaluation.Evaluator;
import script.ControlSignal;
import script.ScriptList;
import script.ScriptValue;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScriptScope implements MediaEventListener, SessionEventListener, AsyncCallable {
    // The fields hold different objects depending on which constructor was used.
    public Object parent;
    public Object variables;
    public Object locked;
    public Object interpreter;

    public ScriptScope() {
    }

    public ScriptScope(AdComponentFactory factory) {
        this.parent = factory;
    }

    /**
     * Both dispatchers start at window 0 with no period and share the source's listener lists;
     * parent keeps the id later passed to mapPeriodId.
     */
    public ScriptScope(MediaSourceBase source, Integer id) {
        this.locked = source;
        MediaEventDispatcher mediaDispatcher = source.mediaDispatcher;
        this.interpreter = new MediaEventDispatcher((CopyOnWriteArrayList) mediaDispatcher.listeners, 0, null);
        SessionEventDispatcher sessionDispatcher = source.sessionDispatcher;
        this.variables = new SessionEventDispatcher((CopyOnWriteArrayList) sessionDispatcher.listeners, 0, null);
        this.parent = id;
    }

    public ScriptScope(SignalLoader loader, String key, List items, Bundle extras) {
        this.parent = loader;
        this.interpreter = key;
        this.variables = items;
        this.locked = extras;
    }

    /**
     * Recreates the event dispatchers when the window index or period id changed.
     * Returns false when the source cannot map the period id.
     */
    public final boolean prepareDispatchers(int windowIndex, PeriodId periodId) {
        PeriodId mappedId;
        if (periodId != null) {
            // When the source cannot map a non-null period id, each event method below drops its
            // event.
            mappedId = ((MediaSourceBase) this.locked).mapPeriodId(this.parent, periodId);
            if (mappedId == null) {
                return false;
            }
        } else {
            mappedId = null;
        }
        MediaEventDispatcher mediaDispatcher = (MediaEventDispatcher) this.interpreter;
        // A dispatcher is rebuilt only when the window or the mapped period differs, so repeated
        // events for the same period reuse it; a rebuilt one shares the source's current listener
        // list.
        if (mediaDispatcher.windowIndex != windowIndex || !CommonUtil.areEqual((PeriodId) mediaDispatcher.periodId, mappedId)) {
            MediaEventDispatcher sourceDispatcher = ((MediaSourceBase) this.locked).mediaDispatcher;
            this.interpreter = new MediaEventDispatcher((CopyOnWriteArrayList) sourceDispatcher.listeners, windowIndex, mappedId);
        }
        SessionEventDispatcher sessionDispatcher = (SessionEventDispatcher) this.variables;
        if (sessionDispatcher.windowIndex != windowIndex || !CommonUtil.areEqual((PeriodId) sessionDispatcher.periodId, mappedId)) {
            SessionEventDispatcher sourceDispatcher = ((MediaSourceBase) this.locked).sessionDispatcher;
            this.variables = new SessionEventDispatcher((CopyOnWriteArrayList) sourceDispatcher.listeners, windowIndex, mappedId);
        }
        return true;
    }

    @Override
    public final void onMediaChanged(int windowIndex, PeriodId periodId, MediaLoadData data) {
        if (prepareDispatchers(windowIndex, periodId)) {
            ((MediaEventDispatcher) this.interpreter).mediaChanged(data);
        }
    }

    @Override
    public final void onLoadFinished(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data) {
        if (prepareDispatchers(windowIndex, periodId)) {
            ((MediaEventDispatcher) this.interpreter).loadFinished(info, data);
        }
    }

    @Override
    public final void onLoadBegan(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data) {
        if (prepareDispatchers(windowIndex, periodId)) {
            ((MediaEventDispatcher) this.interpreter).loadBegan(info, data);
        }
    }

    @Override
    public final void onLoadFailed(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        if (prepareDispatchers(windowIndex, periodId)) {
            ((MediaEventDispatcher) this.interpreter).loadFailed(info, data, error, wasCanceled);
        }
    }

    @Override
    public final void onLoadAborted(int windowIndex, PeriodId periodId, LoadEventInfo info, MediaLoadData data) {
        if (prepareDispatchers(windowIndex, periodId)) {
            ((MediaEventDispatcher) this.interpreter).loadAborted(info, data);
        }
    }

    public final AdComponent buildComponent() {
        // Requires interpreter, variables and locked to hold a Context, a String and a zzbdd,
        // checked in that order.
        Checks.requireSet((Context)this.interpreter, Context.class);
        Checks.requireSet((String)this.variables, String.class);
        Checks.requireSet((zzbdd)this.locked, zzbdd.class);
        return new AdComponent((AdComponentFactory)this.parent, (Context)this.interpreter, (String)this.variables, (zzbdd)this.locked);
    }

    public final ScopeHandle createHandle() {
        return new ScopeHandle(this);
    }

    public final ScriptValue lookup(String name) {
        // Searches outward from this scope, so an inner binding shadows an outer one. Reaching the
        // root without a match throws IllegalArgumentException naming the variable.
        if (((Map) this.variables).containsKey(name)) {
            return (ScriptValue) ((Map) this.variables).get(name);
        }
        ScriptScope enclosing = (ScriptScope) this.parent;
        if (enclosing == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return enclosing.lookup(name);
    }

    public final <T extends ScriptValue> T evaluateWith(ScriptValue expr) {
        // Valid only for scopes built with an Evaluator, since interpreter is cast to one.
        return ((Evaluator) this.interpreter).evaluate(this, expr);
    }

    public ScriptScope(ScriptScope parent, Evaluator interpreter) {
        this.variables = new HashMap();
        this.locked = new HashMap();
        this.parent = parent;
        this.interpreter = interpreter;
    }

    public final void assignLocal(String key, ScriptValue value) {
        // Writes only to this scope, never to a parent. A name in locked makes the write a silent
        // no-op, and a null value removes the binding.
        if (!((Map) this.locked).containsKey(key)) {
            if (value == null) {
                ((Map) this.variables).remove(key);
            } else {
                ((Map) this.variables).put(key, value);
            }

        }
    }

    public final ScriptScope createChild() {
        // The child starts with empty maps and shares this scope's Evaluator, so any name it does
        // not define is looked up here.
        return new ScriptScope(this, (Evaluator) this.interpreter);
    }

    public final boolean isDefined(String key) {
        if (((Map) this.variables).containsKey(key)) {
            return true;
        } else {
            return this.parent != null && ((ScriptScope) this.parent).isDefined(key);
        }
    }

    public final void assign(String key, ScriptValue value) {
        // A name this scope lacks but an ancestor defines is written where it is defined. If the
        // parent holds x = 1, assigning x = 2 in the child changes the parent's x and leaves the
        // child's map empty. Otherwise the write lands here, unless the name is locked here.
        if (!((Map) this.variables).containsKey(key) && this.parent != null && ((ScriptScope) this.parent).isDefined(key)) {
            ((ScriptScope) this.parent).assign(key, value);
        } else if (!((Map) this.locked).containsKey(key)) {
            if (value == null) {
                ((Map) this.variables).remove(key);
            } else {
                ((Map) this.variables).put(key, value);
            }

        }
    }

    public final ScriptValue evaluateList(ScriptList list) {
        // An empty list yields NONE. Otherwise the result is the last element's value, or the
        // first ControlSignal met, which stops evaluation of the rest.
        ScriptValue x = ScriptValue.NONE;
        Iterator<Integer> it = list.indexIterator();
        while (it.hasNext()) {
            x = ((Evaluator) this.interpreter).evaluate(this, list.getElement(it.next()));
            if (x instanceof ControlSignal) {
                return x;
            }
        }
        return x;
    }

    @Override
    public final FutureResult call() {
        // Valid only for scopes built with a SignalLoader, key, list and Bundle, which are passed
        // back in that order with both flags true.
        return ((SignalLoader) this.parent).load((String) this.interpreter, (List) this.variables, (Bundle) this.locked, true, true);
    }
}
