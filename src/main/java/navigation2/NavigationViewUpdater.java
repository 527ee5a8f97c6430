/*
 * Keeps the checked item of a navigation menu in step with the controller's current destination.
 * The menu host is held only through a weak reference. Once the host has been collected, the next
 * destination change unregisters this listener from the controller and leaves the menu alone.
 */
package navigation2;

import navigation.NavigationController;
import navigation.NavigationDestination;

import navigationui.DestinationMatcher;

import widget.NavigationMenuHost;

import checks.Equality;

import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

public final class NavigationViewUpdater {

    public final NavigationController controller;
    public final WeakReference<NavigationMenuHost> viewRef;

    public NavigationViewUpdater(WeakReference<NavigationMenuHost> weakReference, NavigationController navController) {
        this.viewRef = weakReference;
        this.controller = navController;
    }

    /**
     * Items are only set checked here, never unchecked, and several items can end up checked in
     * one pass if several of them match the destination.
     */
    public final void onDestinationChanged(NavigationController controller, NavigationDestination destination) {
        Equality.requireParameterNotNull(controller, "controller");
        Equality.requireParameterNotNull(destination, "destination");
        // The reference is read once, so the host cannot be cleared between the null test and its
        // use.
        final NavigationMenuHost navigationView = this.viewRef.get();
        if (navigationView == null) {
            // The view is gone, so stop listening for destination changes
            final NavigationController owner = this.controller;
            final NavigationViewUpdater observer = this;
            owner.getClass();
            // Removal goes through the controller stored at construction, not the controller
            // passed to this call.
            owner.destinationChangedListeners.remove(observer);
        } else {
            final Menu menu = navigationView.getMenu();
            Equality.requireExpressionNotNull(menu, "view.menu");
            final int size = menu.size();
            for (int i = 0; i < size; ++i) {
                final MenuItem item = menu.getItem(i);
                Equality.requireResultNotNull(item, "getItem(index)");
                if (DestinationMatcher.matchesDestination(destination, item.getItemId())) {
                    item.setChecked(true);
                }
            }
        }
    }
}
