package styleable;

import app.zaldevik.volumee.R;

/** The custom views' declared attributes (res/values/attrs_customviews.xml). */
public final class Styleables {
    private Styleables() {
    }

    /** IconButton: 0 icon, 1 tint colour, 2 title. */
    public static final int[] ICON_BUTTON = R.styleable.IconButton;

    /** IconSwitcher: 0 icon, 1 title. */
    public static final int[] ICON_SWITCHER = R.styleable.IconSwitcher;

    /** BillingOption: 0 checked, 1 disabled, 2 icon, 3 first line, 4 second line, 5 title. */
    public static final int[] BILLING_OPTION = R.styleable.BillingOption;
}
