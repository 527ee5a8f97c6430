/*
 * Stateless IntroEvent with one shared INSTANCE, equal only to itself.
 */
package intro;

public final class NextClicked implements IntroEvent {
    public static final NextClicked INSTANCE = new NextClicked();
}
