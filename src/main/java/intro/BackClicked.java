/*
 * Stateless IntroEvent shared as one INSTANCE, compared by identity.
 */
package intro;

public final class BackClicked implements IntroEvent {
    public static final BackClicked INSTANCE = new BackClicked();
}
