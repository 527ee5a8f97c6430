/*
 * Holds ten views of the info screen as plain objects, each stored as passed, so callers must cast
 * a field to its view type before using it.
 */
package B4;

/**
 * View binding of the info screen (fragment_info): its icon buttons and the card that holds the
 * notifications button.
 */
public final class InfoBinding {
    public final Object button0;
    public final Object button1;
    public final Object button2;
    public final Object button3;
    public final Object button4;
    public final Object button5;
    public final Object button6;
    public final Object button7;
    public final Object cardView;
    public final Object button8;

    /**
     * The ninth argument is cardView, between button7 and button8, so the buttons are not
     * contiguous in the parameter list and a misplaced argument would go unnoticed.
     */
    public InfoBinding(Object button0, Object button1, Object button2, Object button3, Object button4,
            Object button5, Object button6, Object button7, Object cardView, Object button8) {
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.cardView = cardView;
        this.button8 = button8;
    }
}
