/*
 * Maps a press measurement to a click type, given a duration threshold.
 */
package app.press;

import trigger.ClickType;

public abstract class PressResolver {
    public abstract ClickType resolve(long threshold);
}
