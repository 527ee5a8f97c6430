/*
 * Event that asks for an activity class to be launched with optional extras and shared elements;
 * BaseActivity passes it on when it receives it. The fields are fixed at construction, where a bit
 * mask picks which arguments are replaced by defaults. equals and hashCode cover all five fields.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import java.util.Map;
import java.util.Objects;

public final class NavigationEvent implements UiEvent {
    public final Class<? extends Activity> activityClass;
    public final Map<String, Object> extras;
    public final Integer sharedElementsParentId;
    public final Map<Integer, String> sharedElements;
    public final int requestCode;

    // Each set bit of defaultsMask replaces the matching argument with its default
    public NavigationEvent(Class<? extends Activity> activityClass, Map<String, Object> extras,
            Integer sharedElementsParentId, Map<Integer, String> sharedElements, int defaultsMask) {
        this.activityClass = activityClass;
        // Bits 2, 4 and 8 null out the extras, the shared-element parent id and the
        // shared-elements map. Bit 1 is not tested, so activityClass is always kept. For example,
        // mask 0x18 keeps the extras and the parent id, nulls the map and sets requestCode to -1.
        this.extras = (defaultsMask & 2) != 0 ? null : extras;
        this.sharedElementsParentId = (defaultsMask & 4) != 0 ? null : sharedElementsParentId;
        this.sharedElements = (defaultsMask & 8) != 0 ? null : sharedElements;
        // The request code is -1 by default and 101 otherwise
        this.requestCode = (defaultsMask & 0x10) != 0 ? -1 : 101;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigationEvent)) {
            return false;
        }
        NavigationEvent other = (NavigationEvent) o;
        if (!Objects.equals(activityClass, other.activityClass)) {
            return false;
        }
        if (!Objects.equals(extras, other.extras)) {
            return false;
        }
        if (!Objects.equals(sharedElementsParentId, other.sharedElementsParentId)) {
            return false;
        }
        if (!Objects.equals(sharedElements, other.sharedElements)) {
            return false;
        }
        return requestCode == other.requestCode;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a factor of 31, using 0 for nulls, so events
        // that equals accepts get the same hash.
        int result = (activityClass == null ? 0 : activityClass.hashCode()) * 31;
        result = (result + (extras == null ? 0 : extras.hashCode())) * 31;
        result = (result + (sharedElementsParentId == null ? 0 : sharedElementsParentId.hashCode())) * 31;
        result = (result + (sharedElements != null ? sharedElements.hashCode() : 0)) * 31;
        return Integer.hashCode(requestCode) + result;
    }

    @Override
    public String toString() {
        return "NavigationEvent(activityClass=" + activityClass + ", extras=" + extras
                + ", sharedElementsParentId=" + sharedElementsParentId + ", sharedElements=" + sharedElements
                + ", requestCode=" + requestCode + ")";
    }
}
