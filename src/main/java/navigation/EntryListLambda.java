/*
 * Callback that, for each entry it receives, sets addedFlag and hands the controller the entry's
 * destination, the shared arguments, the entry and the slice of entries ending at it. startIndex
 * is shared across calls and moves just past each found entry, so entries taken in list order get
 * consecutive, non-overlapping slices.
 */
package navigation;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EntryListLambda extends runtime.LambdaBase implements functions.UnaryFunction {

    public final runtime.BooleanRef addedFlag;

    public final ArrayList entries;

    public final runtime.IntRef startIndex;

    public final NavigationController controller;
    public final Bundle arguments;

    public EntryListLambda(runtime.BooleanRef addedFlag, ArrayList entries, runtime.IntRef startIndex, NavigationController controller, Bundle arguments) {
        super(1);
        this.addedFlag = addedFlag;
        this.entries = entries;
        this.startIndex = startIndex;
        this.controller = controller;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke(Object obj) {
        List subList;
        BackStackEntry entry = (BackStackEntry) obj;
        runtime.Checks.checkParameter(entry, "entry");
        this.addedFlag.value = true;
        ArrayList entries = this.entries;
        int indexOf = entries.indexOf(entry);
        if (indexOf != -1) {
            runtime.IntRef startIndex = this.startIndex;
            int start = startIndex.value;
            // Example: entries [A, B, C] with startIndex 0. Calling with B passes [A, B] and sets
            // startIndex to 2; calling with C next passes [C] and sets it to 3.
            subList = entries.subList(start, indexOf + 1);
            startIndex.value = indexOf + 1;
        } else {
            // An entry not in the list gets an empty slice and leaves startIndex unchanged.
            subList = collections.EmptyListSingleton.INSTANCE;
        }
        this.controller.addEntry(entry.destination, this.arguments, entry, subList);
        return core.UnitValue.INSTANCE;
    }
}
