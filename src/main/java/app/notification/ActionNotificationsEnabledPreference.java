/*
 * Exposes the ActionNotificationsEnabled setting, which is true when unset. observe merges the
 * stored value's flow with the flow from the PreferenceSource and requires both to be true. It
 * drops repeated results and runs upstream work on the IO dispatcher. release does the base
 * cleanup first, then cancels the scope and stops the source.
 */
package app.notification;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.e2_2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import intrinsics.Equality;

import preference.BasePreference;

import prefs.PreferenceManager;

import sources.PreferenceSource;

import java.util.Set;

public final class ActionNotificationsEnabledPreference extends BasePreference {
    public final CoroutineDispatcher ioDispatcher;
    public final CoroutineScope scope;
    public final PreferenceManager store;
    public final PreferenceSource source;
    public final Set keys;

    public ActionNotificationsEnabledPreference(CoroutineDispatcher ioDispatcher, CoroutineScope scope, PreferenceManager store, PreferenceSource source) {
        super(store);
        Equality.checkParameterNotNull(ioDispatcher, "ioDispatcher");
        this.ioDispatcher = ioDispatcher;
        this.scope = scope;
        this.store = store;
        this.source = source;
        this.keys = e2_2.Y("ActionNotificationsEnabled");
    }

    @Override
    public final void release() {
        super.release();
        CoroutineLauncher.cancel(this.scope);
        this.source.stop();
    }

    @Override
    public final Flow observe() {
        Flow sourceFlow = (Flow) this.source.asFlow();
        Flow baseFlow = super.observe();
        // The kind 0 combiner ANDs the two inputs. For example, a source false with a stored true
        // emits false; only both true emits true.
        BooleanCombiner combiner = new BooleanCombiner(3, null, 0);
        // distinctUntilChanged keeps repeated equal results from reaching collectors, and flowOn
        // moves the upstream reading onto ioDispatcher.
        return FlowKt.flowOn(FlowKt.distinctUntilChanged(FlowKt.combine(sourceFlow, baseFlow, combiner)), this.ioDispatcher);
    }

    @Override
    public final Object readValue() {
        // Gives true when the key is absent, so notifications count as enabled until switched off.
        return Boolean.valueOf(((SharedPreferences) this.store.preferences).getBoolean("ActionNotificationsEnabled", true));
    }

    @Override
    public final Set getKeys() {
        return this.keys;
    }

    @Override
    public final Object onKeyChanged(String str) {
        // The changed key must be non-null, but the same single key is re-read whatever it names.
        Equality.checkParameterNotNull(str, "changedKey");
        return Boolean.valueOf(((SharedPreferences) this.store.preferences).getBoolean("ActionNotificationsEnabled", true));
    }
}
