/*
 * Stateless IntroEvent used through its single INSTANCE, compared by identity.
 */
package intro;

public final class FinishClicked implements IntroEvent {
    public static final FinishClicked INSTANCE = new FinishClicked();
}
