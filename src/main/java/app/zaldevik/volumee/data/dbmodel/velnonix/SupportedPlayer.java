package app.zaldevik.volumee.data.dbmodel.velnonix;

/**
 * Row of the velnoNix table: the package of a player the user selected.
 */
public final class SupportedPlayer {
    private final String packageName;

    public SupportedPlayer(String packageName) {
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return packageName;
    }
}
