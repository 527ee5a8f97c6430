/*
 * Stateless Action, used through its shared INSTANCE constant.
 */
package app.notifications.state;

public final class ShowProInfo implements Action {
    public static final ShowProInfo INSTANCE = new ShowProInfo();
}
