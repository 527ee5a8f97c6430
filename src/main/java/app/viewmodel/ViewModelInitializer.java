/*
 * Names the ViewModel class that a kind-0 ViewModelFactory matches against.
 */
package app.viewmodel;

public final class ViewModelInitializer {
    public final Class modelClass;

    public ViewModelInitializer(Class modelClass) {
        this.modelClass = modelClass;
    }
}
