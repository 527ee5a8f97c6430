package intro;

/**
 * What the intro screen reports to its view model: clicks, page scrolls, checkbox changes, bottom
 * sheet actions and the activity's results.
 */
public interface IntroEvent {
}
