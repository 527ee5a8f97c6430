/*
 * Assembles the players flow. It combines the cached support-all flag, the mode preference, the
 * stored players from the database and a package-name flow built from an emitter lambda. The
 * result is mapped to an OutputParam, repeats are dropped, and the whole chain runs on the IO
 * dispatcher. dispose, and reset through it, releases both preference sources; the database holder
 * is not released here.
 */
package velnonix;

import base.CombinedFlow;
import sources.PreferenceSource;
import base.ProviderBase;
import usecase.Resettable;

import checks.Equality;

import database.dao.AppDatabaseHolder;

import app.mediacontrols.ActionFlowCollector;
import app.power.ApplicationUtils;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;
import flows.FlowOperators;

import flowbuilders.LambdaFlow;

public final class VelnoNixFlowProvider extends ProviderBase implements Resettable {

    public final PreferenceSource cacheStore;
    public final CoroutineDispatcher ioDispatcher;
    public final AppDatabaseHolder remoteSource;
    public final VelnoNixModePreference localSource;
    public final ApplicationUtils applicationUtils;

    public VelnoNixFlowProvider(CoroutineDispatcher ioDispatcher, AppDatabaseHolder remoteSource, VelnoNixModePreference localSource, PreferenceSource cacheStore, ApplicationUtils applicationUtils) {
        super(1);
        Equality.requireParameterNotNull(ioDispatcher, "ioDispatcher");
        Equality.requireParameterNotNull(applicationUtils, "applicationUtils");
        this.ioDispatcher = ioDispatcher;
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.cacheStore = cacheStore;
        this.applicationUtils = applicationUtils;
    }

    /** Reset with the view model's other use cases when it is cleared: releases both sources. */
    @Override
    public final void reset() {
        dispose();
    }

    /** The players flow, as the view model's collector calls it. */
    public final Flow invoke() {
        return (Flow) createFlow();
    }

    @Override
    public final void dispose() {
        this.localSource.dispose();
        this.cacheStore.dispose();
    }

    public final Object createFlow() {
        // The four sources go into the array in the order support-all, mode, stored players,
        // package names. VelnoNixMapper.invoke casts its p1 to p4 in exactly this order, so
        // reordering the array breaks those casts.
        final Flow supportAll = (Flow) this.cacheStore.flow();
        final Flow velnoNixModeFlow = (Flow) this.localSource.flow();
        final Flow storedPlayers = this.remoteSource.velnoNixFlow();
        final ActionFlowCollector remote = new ActionFlowCollector(storedPlayers, 1);
        final PackageNamesEmitter remoteMapping = new PackageNamesEmitter(this, null);
        final LambdaFlow packageNamesFlow = new LambdaFlow(remoteMapping);
        final VelnoNixMapper mapper = new VelnoNixMapper(this, null);

        // flowOn applies to everything upstream of it, so combining, mapping and deduplication all
        // run on ioDispatcher. Deduplication compares whole OutputParam values.
        return FlowOperators.flowOn(FlowOperators.distinct(new CombinedFlow(new Flow[]{supportAll, velnoNixModeFlow, remote, packageNamesFlow}, 12, mapper)), this.ioDispatcher);
    }
}
