package intro;

/**
 * The two buttons of a bottom sheet dialog.
 */
public enum ButtonType {
    CONFIRM,
    CANCEL
}
