/*
 * Collects values from a flow into a PlayerListModel, and the mode fixed at construction decides
 * what each value means. In mode 0 the value is a list of SupportedPlayer objects: each is mapped
 * to its package name, and the model's current packageNames list and the new list are passed to
 * J1_2.H. In any other mode the value is stored as the model's PlayerListState. Both paths return
 * Unit.INSTANCE.
 */
package app.media.control;

import core.Unit;

import collections.CollectionUtils;

import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;

import com.google.android.gms.internal.measurement.J1_2;

import clicks.PlayerListState;

import flow.SuspendBody;

import coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayersCollector implements SuspendBody {
    public final int mode;
    public final PlayerListModel model;

    public PlayersCollector(PlayerListModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override // flow.SuspendBody
    public final Object invoke(Object obj, Continuation continuation) {
        PlayerListModel playerListModel = this.model;
        switch (this.mode) {
            case 0:
                // The cast fails with ClassCastException if mode 0 is given anything but a List,
                // and the loop below fails the same way for a non-SupportedPlayer element.
                Iterable iterable = (List) obj;
                ArrayList packageNames = playerListModel.packageNames;
                ArrayList newPackageNames = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    newPackageNames.add(((SupportedPlayer) it.next()).getPackageName());
                }
                J1_2.H(packageNames, newPackageNames);
                return Unit.INSTANCE;
            default:
                playerListModel.playerListState = (PlayerListState) obj;
                return Unit.INSTANCE;
        }
    }
}
