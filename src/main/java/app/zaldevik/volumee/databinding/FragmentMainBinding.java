package app.zaldevik.volumee.databinding;

/**
 * View binding of the dashboard (fragment_main): the scroll view with the cards and the Lottie
 * toggle that switches the service.
 */
public final class FragmentMainBinding {
    public final int kind;
    public final Object scrollView;
    public final Object toggleButton;
    public final boolean attached;

    public FragmentMainBinding(int kind, Object scrollView, Object toggleButton, boolean attached) {
        this.kind = kind;
        this.scrollView = scrollView;
        this.toggleButton = toggleButton;
        this.attached = attached;
    }
}
