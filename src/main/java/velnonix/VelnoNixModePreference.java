/*
 * Preference-backed source of the player list mode. Its flow pairs the support-all flag from the
 * data source with the mode read from shared preferences, and the selector reduces each pair to
 * one mode. The mode is stored as an int under "VelnoNixMode", parsed, and replaced by ALL when
 * the parser returns null.
 */
package velnonix;

import settings.BasePreference;
import usecase.Resettable;

import prefs.PreferenceManager;
import sources.PreferenceSource;

import app.work2.PlayerListStateParser;

import checks.Equality;

import clicks.PlayerListState;

import combine.PairCombinedFlow;

import kotlinx.coroutines.flow.Flow;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.e2_2;

import java.util.Set;

public final class VelnoNixModePreference extends BasePreference implements Resettable {

    public final PreferenceSource dataSource;
    public final Set<String> keys = e2_2.Y("VelnoNixMode");
    public final PreferenceManager preferences;

    public VelnoNixModePreference(PreferenceManager preferences,
                                          PreferenceSource dataSource) {
        super(preferences);
        this.preferences = preferences;
        this.dataSource = dataSource;
    }

    /** Reset with the view model's other use cases when it is cleared. */
    @Override
    public final void reset() {
        dispose();
    }

    @Override
    public final void dispose() {
        // The base preference is released first and then the data source; reset relies on this to
        // release both.
        super.dispose();
        this.dataSource.dispose();
    }

    @Override
    public final Flow createFlow() {
        final Flow supportAll = (Flow) this.dataSource.flow();
        final Flow modeFlow = super.createFlow();
        // The arity 3 matches the selector's invoke: two values plus the continuation.
        final VelnoNixModeSelector selector = new VelnoNixModeSelector(3, null);
        return new PairCombinedFlow(supportAll, modeFlow, selector);
    }

    @Override
    public final Object readValue() {
        final PreferenceManager preferences = this.preferences;
        PlayerListState.companion.getClass();
        // A missing key reads as 0. If the parser returns null for a stored int, the mode falls
        // back to ALL, so the flow never emits null.
        final PlayerListState mode = PlayerListStateParser.fromValue(((SharedPreferences) preferences.preferences).getInt("VelnoNixMode", 0));
        return mode == null ? PlayerListState.ALL : mode;
    }

    @Override
    public final Set watchedKeys() {
        return this.keys;
    }

    @Override
    public final Object readValueOnChange(String changedKey) {
        Equality.requireParameterNotNull(changedKey, "changedKey");
        final PreferenceManager preferences = this.preferences;
        PlayerListState.companion.getClass();
        final PlayerListState i = PlayerListStateParser.fromValue(((SharedPreferences) preferences.preferences).getInt("VelnoNixMode", 0));
        return i == null ? PlayerListState.ALL : i;
    }
}
