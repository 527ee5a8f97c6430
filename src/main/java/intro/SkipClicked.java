/*
 * Stateless IntroEvent reached through its one INSTANCE; equality is identity.
 */
package intro;

public final class SkipClicked implements IntroEvent {
    public static final SkipClicked INSTANCE = new SkipClicked();
}
