package androidx.lifecycle;

/**
 * MutableLiveData under the name the code uses. i = setValue, g = removeObserver,
 * d = observe(owner, observer). e mirrors the stored value and holds k until a value is set,
 * the way the code reads LiveData's own data field.
 */
public class I_2<T> extends MutableLiveData<T> {
    public static final Object k = new Object();
    public volatile Object e = k;

    public I_2() {
        super();
    }

    public I_2(T value) {
        super(value);
        e = value;
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
        e = value;
    }

    public void i(T value) {
        setValue(value);
    }

    public void g(Observer<? super T> observer) {
        removeObserver(observer);
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** removeObservers(owner). */
    public void h(LifecycleOwner owner) {
        removeObservers(owner);
    }
}
