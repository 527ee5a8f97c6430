package app.delegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The volume controller's history of its latest press directions, newest first (DelegateHolder
 * kind 6 in the first commit). ActionHandler reads the last ones of items under this object's
 * monitor to tell which presses made a click.
 */
public final class RecentPresses {
	// A synchronized list, because addRecent and any readers may run on different threads.
	public final List<Object> items = Collections.synchronizedList(new ArrayList<Object>());

	public void addRecent(Object press) {
		synchronized (this) {
			// Keeps at most 10 entries with the newest first. When the list is full the last entry
			// is dropped before the insert.
			if (items.size() == 10) {
				if (!items.isEmpty()) {
					items.remove(items.size() - 1);
				}
			}
			items.add(0, press);
		}
	}
}
