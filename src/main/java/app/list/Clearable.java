/*
 * Lets a row view holder release what it holds when it is recycled; HeaderedListAdapter calls
 * clear from onViewRecycled.
 */
package app.list;

public interface Clearable {
    void clear();
}
