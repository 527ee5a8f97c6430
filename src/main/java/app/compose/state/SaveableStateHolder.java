/*
 * Keeps saveable state for keyed content by pairing a SaveableRegistry with a provider held in
 * mutable state. The registry is built from the restored map and a restore callback around the
 * delegate registry. Lookups and provider registration go straight to that registry, while
 * rendering and unregistering go to the provider in holderState, which must be set before either
 * is called. Each rendered key also gets a disposable effect that removes the key from usedKeys.
 */
package app.compose.state;

import app.compose.content.ComposableContent;
import app.compose.runtime.Composables;
import app.compose.runtime.Composer;
import app.compose.runtime.ContentProvider;
import app.compose.runtime.MutableState;
import app.compose.runtime.Policies;
import app.compose.runtime.RecomposeScope;
import app.compose.runtime.Saver;
import app.compose.saveable.SaveableRegistry;
import app.compose.saveable.SaveableStateProvider;
import app.compose.saveable.SaveableStateRegistry;
import app.compose.saveable.Savers;
import app.util.core.Equality;
import database.dao.ProductDao;

import java.util.LinkedHashSet;
import java.util.Map;

public final class SaveableStateHolder implements SaveableStateRegistry, SaveableStateProvider {
    public final LinkedHashSet usedKeys;
    /**
     * Read on every renderKey and unregisterKey call; the neverEqual policy makes each write count
     * as a change even when the same provider is stored again.
     */
    public final MutableState holderState;
    public final SaveableRegistry registry;

    public SaveableStateHolder(SaveableStateRegistry delegate, Map restored) {
        // Wraps the delegate registry in the restore callback handed to the SaveableRegistry
        // below.
        RestoreLambda restoreLambda = new RestoreLambda(delegate, 0);
        Saver value = Savers.saver;
        this.registry = new SaveableRegistry(restored, restoreLambda);
        this.holderState = Composables.mutableStateOf(null, Policies.neverEqual);
        this.usedKeys = new LinkedHashSet<>();
    }

    @Override // SaveableStateRegistry
    public final boolean contains(Object obj) {
        Equality.checkParameter(obj, "value");
        return this.registry.contains(obj);
    }

    @Override // SaveableStateRegistry
    public final Object restoreValue(String str) {
        Equality.checkParameter(str, "key");
        return this.registry.restoreValue(str);
    }

    @Override // SaveableStateProvider
    public final void unregisterKey(Object obj) {
        Equality.checkParameter(obj, "key");
        SaveableStateProvider saveableStateProvider = (SaveableStateProvider) this.holderState.getValue();
        if (saveableStateProvider != null) {
            saveableStateProvider.unregisterKey(obj);
            return;
        }
        // Reached only when no provider has been stored in holderState yet.
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override // SaveableStateProvider
    public final void renderKey(Object key, ComposableContent content, Composer composer, int changed) {
        Equality.checkParameter(key, "key");
        composer.startRestartGroup(-697180401);
        SaveableStateProvider saveableStateProvider = (SaveableStateProvider) this.holderState.getValue();
        if (saveableStateProvider != null) {
            // The provider receives the same key and content, with the changed flags masked and
            // combined with fixed bits.
            saveableStateProvider.renderKey(key, content, composer, (changed & 0x70) | 0x208);
            // Keyed on the content key, so the effect re-runs when the key changes; on start it
            // removes the key from usedKeys and returns a handle for this holder and key.
            Composables.effect(key, new SwitchLambda(this, 0, key), composer);
            // A null scope means nothing needs restarting; otherwise the block re-runs renderKey
            // with the same arguments on recomposition.
            RecomposeScope currentRecomposeScope = composer.endRestartGroup();
            if (currentRecomposeScope != null) {
                currentRecomposeScope.block = new RenderLambda(this, key, content, changed, 1);
                return;
            }
            return;
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override // SaveableStateRegistry
    public final ProductDao registerProvider(String key, ContentProvider valueProvider) {
        Equality.checkParameter(key, "key");
        return this.registry.registerProvider(key, valueProvider);
    }
}
