/*
 * ViewModel that owns the sparse array of loaders. Its FACTORY creates it for LoaderManagerImpl.
 */
package loaders;

import androidx.lifecycle.ViewModel;

import collection.ObjectSparseArray;

public class LoaderViewModel extends ViewModel {
    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory(0);
    public final ObjectSparseArray loaders = new ObjectSparseArray();

    @Override
    public final void onCleared() {
        ObjectSparseArray objectSparseArray = this.loaders;
        // With no live entries, the value slots up to count are nulled so they hold no references,
        // and count and the garbage flag are reset, leaving the array empty.
        if (objectSparseArray.size() <= 0) {
            int i = objectSparseArray.count;
            Object[] objArr = objectSparseArray.values;
            for (int i2 = 0; i2 < i; i2++) {
                objArr[i2] = null;
            }
            objectSparseArray.count = 0;
            objectSparseArray.garbage = false;
            return;
        }
        objectSparseArray.valueAt(0).getClass();
        throw new ClassCastException();
    }
}
