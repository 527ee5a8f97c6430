/*
 * Suspend lambda that turns one combined emission into the players output. For each package name
 * in the set it looks up the app label, decides from the mode whether the player is enabled, and
 * builds a displayable entry; it then sorts the entries by player name. The set comes from the
 * package-name flow and the list from the stored players. invoke copies the four values into a
 * fresh instance for each call and runs it at once, so the shared template instance is never
 * changed.
 */
package velnonix;

import results.ResultChecks;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import collections.CollectionUtils;
import collections.CollectionsUtilKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import kotlin.jvm.functions.Function5;

import app.mediacontrols.PlayerNameComparator;
import app.player.status.SupportedPlayerDisplayable;
import app.power.AndroidSystemHelper;

import clicks.PlayerListState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class VelnoNixMapper extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {

    public boolean supportAll;
    public PlayerListState playersMode;
    public List packageNameList;
    public Set packageNameSet;
    public final VelnoNixFlowProvider owner;

    public VelnoNixMapper(VelnoNixFlowProvider owner, Continuation continuation) {
        super(5, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        final boolean supportAllVelnoNix = this.supportAll;
        final PlayerListState velnoNixMode = this.playersMode;
        final List availablePlayers = this.packageNameList;
        final Iterable velnoNixPackageNameSet = this.packageNameSet;
        final CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A result that carries a failure is rethrown here, before any entry is built.
        ResultChecks.throwOnFailure(object);
        List velnoNix = new ArrayList(CollectionUtils.collectionSizeOrDefault(velnoNixPackageNameSet, 10));
        for (Object packageName : velnoNixPackageNameSet) {
            final String appLabel = ((AndroidSystemHelper) this.owner.applicationUtils).getAppLabel((String) packageName);
            final int ordinal = velnoNixMode.ordinal();
            final boolean isEnabled;
            // Ordinal 0 enables every player, and ordinal 1 enables only names present in the
            // stored list; any other mode throws. For example, with ordinal 1, stored list [a] and
            // set {a, b}, a is enabled and b is not.
            if (ordinal == 0) {
                isEnabled = true;
            } else if (ordinal == 1) {
                isEnabled = availablePlayers.contains(packageName);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // The support-all flag is copied unchanged into every entry.
            velnoNix.add(new SupportedPlayerDisplayable((String) packageName, appLabel, isEnabled, supportAllVelnoNix));
        }
        velnoNix = CollectionsUtilKt.sortedWith(velnoNix, new PlayerNameComparator());
        // The mode travels with the list, so consumers know which rule produced the enabled flags.
        return new OutputParam(velnoNix, velnoNixMode);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        final VelnoNixMapper mapper = new VelnoNixMapper(this.owner, (Continuation) p5);
        mapper.supportAll = (boolean) p1;
        mapper.playersMode = (PlayerListState) p2;
        mapper.packageNameList = (List<String>) p3;
        mapper.packageNameSet = (Set<String>) p4;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }
}
