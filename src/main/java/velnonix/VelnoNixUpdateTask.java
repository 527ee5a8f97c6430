/*
 * Use case that writes supported players to the database, with the branch fixed by the mode given
 * at construction. Mode 0 expects PackageNamesParams and inserts one SupportedPlayer per name. Any
 * other mode expects RemovePackagesParams and deletes either all players or the named ones. Each
 * database block runs through withContext on the repository's own dispatcher, so execute suspends
 * until the write completes and returns its result.
 */
package velnonix;

import kotlin.coroutines.Continuation;
import usecase.BaseUseCase;

import checks.Equality;

import database.dao.AppDatabaseHolder;
import database.operations.DeleteAllSupportedPlayersBlock;
import database.operations.DeleteSupportedPlayersBlock;
import database.operations.InsertSupportedPlayersBlock;

import collections.CollectionUtils;

import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class VelnoNixUpdateTask extends BaseUseCase {

    public final int mode;
    public final AppDatabaseHolder repository;

    public VelnoNixUpdateTask(CoroutineDispatcher dispatcher, CoroutineScope applicationScope, AppDatabaseHolder repository, int mode) {
        super(dispatcher, applicationScope, 1);
        this.mode = mode;
        Equality.requireParameterNotNull(dispatcher, "dispatcher");
        Equality.requireParameterNotNull(applicationScope, "applicationScope");
        this.repository = repository;
    }

    @Override
    public final Object execute(Object p1, Continuation continuation) {
        // Mode 0 stores the given players, any other mode removes players
        switch (mode) {
            case 0: {
                // The params type must match the mode; passing the other params class throws
                // ClassCastException here.
                final PackageNamesParams params = (PackageNamesParams) p1;
                final Iterable packageNameList = params.packageNames;
                // One entity is built per name in list order, and repeated names produce repeated
                // entities.
                final Collection arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(packageNameList, 10));
                final Iterator iterator = packageNameList.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(new SupportedPlayer((String) iterator.next()));
                }
                final SupportedPlayer[] array = ((Collection<SupportedPlayer>) arrayList).toArray(new SupportedPlayer[0]);
                final SupportedPlayer[] array2 = Arrays.copyOf(array, array.length);
                final InsertSupportedPlayersBlock insertBlock = new InsertSupportedPlayersBlock(repository, array2, null);
                return CoroutineLauncher.withContext(repository.getDispatcher(), insertBlock, continuation);
            }
            default: {
                final RemovePackagesParams params = (RemovePackagesParams) p1;
                Object result;
                // removeAll is checked before the list, so with flags 0 every player is deleted
                // even when names were supplied.
                if (params.removeAll) {
                    final DeleteAllSupportedPlayersBlock deleteAllBlock = new DeleteAllSupportedPlayersBlock(repository, null);
                    result = CoroutineLauncher.withContext(repository.getDispatcher(), deleteAllBlock, continuation);
                } else {
                    final Collection packageNames = params.packageNames;
                    if (packageNames != null) {
                        // Every element must be a String, or the array store fails.
                        final String[] names = (String[]) packageNames.toArray(new String[0]);
                        final String[] namesCopy = Arrays.copyOf(names, names.length);
                        final DeleteSupportedPlayersBlock deleteBlock = new DeleteSupportedPlayersBlock(repository, namesCopy, null);
                        result = CoroutineLauncher.withContext(repository.getDispatcher(), deleteBlock, continuation);
                    } else {
                        // A null list, for example from flags 3, returns a boxed 0 without
                        // touching the database.
                        result = Integer.valueOf(0);
                    }
                }
                return result;
            }
        }
    }
}
