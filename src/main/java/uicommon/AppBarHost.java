package uicommon;

/**
 * An activity whose app bar (and status bar) color a screen sets when it shows.
 */
public interface AppBarHost {
    void setAppBarColor(int colorRes, Integer statusBarColorRes);

    /** The calls with Kotlin's default arguments: bit 2 of mask leaves the status bar as the app bar. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void setAppBarColor(AppBarHost host, int colorRes, Integer statusBarColorRes, int mask, Object unused) {
            host.setAppBarColor(colorRes, (mask & 2) != 0 ? null : statusBarColorRes);
        }
    }
}
