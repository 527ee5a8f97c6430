/*
 * Maps each stored action name to an enum constant and back: getDesc gives the string a constant
 * is saved as, and Companion.forDesc turns a saved string into a constant, with SKIP_TO_NEXT as
 * the fallback.
 */
package app.zaldevik.volumee.data.dbmodel.clickdetector;

import kotlin.jvm.internal.Intrinsics;

public enum ActionTypeDbModel {

    SKIP_TO_NEXT("skip_to_next"),
    SKIP_TO_PREVIOUS("skip_to_previous"),
    SKIP_FORWARD("skip_forward"),
    SKIP_BACKWARD("skip_backward"),
    PLAY_PAUSE("play_pause"),
    ADD_TO_FAVOURITES("add_to_favourites"),
    REMOVE_FROM_FAVOURITES("remove_from_favourites"),
    HIDE_FROM_PLAYLIST("hide_from_playlist"),
    ;

    /**
     * Lowercase name the constant is written as; all eight are distinct, so forDesc finds at most
     * one match.
     */
    private final String desc;

    ActionTypeDbModel(String desc) {
        this.desc = desc;
    }

    final public String getDesc() {
        return desc;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        // Unknown descriptions fall back to the default action.
        public final ActionTypeDbModel forDesc(String desc) {
            ActionTypeDbModel conversionResult = null;
            ActionTypeDbModel[] values = ActionTypeDbModel.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                ActionTypeDbModel actionType = values[i];
                // Exact, case-sensitive match, and every stored desc is non-null; so "play_pause"
                // returns PLAY_PAUSE, while "PLAY_PAUSE" or null matches nothing and ends at the
                // fallback.
                if (Intrinsics.areEqual(actionType.getDesc(), desc)) {
                    conversionResult = actionType;
                    break;
                }
                i++;
            }
            if (conversionResult == null) {
                conversionResult = default_();
            }
            return conversionResult;
        }

        public final ActionTypeDbModel default_() {
            return ActionTypeDbModel.SKIP_TO_NEXT;
        }

        private Companion() {
        }
    }
}
