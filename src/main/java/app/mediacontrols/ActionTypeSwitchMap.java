package app.mediacontrols;

import trigger.ActionType;

/**
 * Which hint an action type shows in the long-click editor, by ordinal: 1 skip forward and 2 skip
 * backward share the seek hint, 3 hide from playlist has its own; 0 shows none.
 */
public final class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$G2$a_2;

    static {
        int[] map = new int[ActionType.values().length];
        map[ActionType.SKIP_FORWARD.ordinal()] = 1;
        map[ActionType.SKIP_BACKWARD.ordinal()] = 2;
        map[ActionType.HIDE_FROM_PLAYLIST.ordinal()] = 3;
        $SwitchMap$G2$a_2 = map;
    }

    private ActionTypeSwitchMap() {
    }
}
