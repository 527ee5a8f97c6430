package billingstate;

import app.ui.UiEvent;

/**
 * A product was just purchased and acknowledged: the pro-version screen plays its confetti.
 */
public final class PurchaseCompletedEvent implements UiEvent {
    public static final PurchaseCompletedEvent INSTANCE = new PurchaseCompletedEvent();

    private PurchaseCompletedEvent() {
    }

    @Override
    public String toString() {
        return "PurchaseCompletedEvent";
    }
}
