package intro;

/**
 * One part of the intro view state, merged into it by the view model's reducer: the pages
 * (PagesConfig) or the bottom sheet (BottomSheetState).
 */
public interface IntroChange {
}
