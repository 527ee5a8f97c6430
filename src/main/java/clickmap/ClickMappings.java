/*
 * Builds int lookup tables for action and click types once, when the class is initialized. Two of
 * them are published as static arrays: one indexed by ActionType position and one by
 * ActionTypeDbModel ordinal. Each entry is written inside its own try, so a NoSuchFieldError for
 * one constant leaves that slot at 0 while the remaining entries are still filled.
 */
package clickmap;

import app.zaldevik.volumee.data.dbmodel.clickdetector.ActionTypeDbModel;
import app.zaldevik.volumee.data.dbmodel.clickdetector.ClickTypeDbModel;

import trigger.ActionType;

public abstract class ClickMappings {
    public static final int[] $SwitchMap$trigger$ActionType;
    public static final int[] $SwitchMap$app$zaldevik$volumee$data$dbmodel$clickdetector$ActionTypeDbModel;

    static {
        // ActionType slots are filled by position, not by constant: slot k gets k + 1, so slot 0
        // holds 1 and slot 7 holds 8.
        int[] actionTypes = new int[ActionType.values().length];
        try {
            actionTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType type = ActionType.SKIP_TO_NEXT;
            actionTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType type = ActionType.SKIP_TO_NEXT;
            actionTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType type = ActionType.SKIP_TO_NEXT;
            actionTypes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType type = ActionType.SKIP_TO_NEXT;
            actionTypes[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType type = ActionType.SKIP_TO_NEXT;
            actionTypes[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType type = ActionType.SKIP_TO_NEXT;
            actionTypes[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ActionType type = ActionType.SKIP_TO_NEXT;
            actionTypes[7] = 8;
        } catch (NoSuchFieldError e) {}
        // Ordinal table for ClickTypeDbModel: SHORT_UP 1, SHORT_DOWN 2, SHORT_DOUBLE 3, LONG_UP 4,
        // LONG_DOWN 5, LONG_DOUBLE 6.
        int[] clickTypes = new int[ClickTypeDbModel.values().length];
        try {
            clickTypes[ClickTypeDbModel.SHORT_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            clickTypes[ClickTypeDbModel.SHORT_DOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            clickTypes[ClickTypeDbModel.SHORT_DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            clickTypes[ClickTypeDbModel.LONG_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            clickTypes[ClickTypeDbModel.LONG_DOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            clickTypes[ClickTypeDbModel.LONG_DOUBLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Each table is assigned to its static field only after it is fully filled, inside the
        // static initializer, so any reader sees the complete table.
        $SwitchMap$trigger$ActionType = actionTypes;
        // This table is keyed by ordinal, so it stays correct if the enum's constants are
        // reordered. SKIP_TO_NEXT maps to 1 and so on up to HIDE_FROM_PLAYLIST at 8, and any other
        // constant keeps 0.
        int[] dbActionTypes = new int[ActionTypeDbModel.values().length];
        try {
            dbActionTypes[ActionTypeDbModel.SKIP_TO_NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dbActionTypes[ActionTypeDbModel.SKIP_TO_PREVIOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dbActionTypes[ActionTypeDbModel.SKIP_FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dbActionTypes[ActionTypeDbModel.SKIP_BACKWARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dbActionTypes[ActionTypeDbModel.PLAY_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            dbActionTypes[ActionTypeDbModel.ADD_TO_FAVOURITES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            dbActionTypes[ActionTypeDbModel.REMOVE_FROM_FAVOURITES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            dbActionTypes[ActionTypeDbModel.HIDE_FROM_PLAYLIST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$zaldevik$volumee$data$dbmodel$clickdetector$ActionTypeDbModel = dbActionTypes;
    }
}
