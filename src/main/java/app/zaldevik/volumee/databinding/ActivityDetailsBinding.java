package app.zaldevik.volumee.databinding;

/** View binding of DetailsActivity's layout (activity_details). */
public final class ActivityDetailsBinding {
    public final Object rootView;
    public final Object container;
    public final Object description;
    public final Object negativeButton;
    public final Object positiveButton;
    public final Object root;
    public final Object icon;
    public final Object title;
    public final Object headerTitle;

    public ActivityDetailsBinding(Object rootView, Object container, Object description, Object negativeButton,
            Object positiveButton, Object root, Object icon, Object title, Object headerTitle) {
        this.rootView = rootView;
        this.container = container;
        this.description = description;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.headerTitle = headerTitle;
    }
}
