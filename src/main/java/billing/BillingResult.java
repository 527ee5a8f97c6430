/*
 * Plain holder of a billing response code, sub-code and debug message, with a builder factory and
 * a readable string form.
 */
package billing;

import builders.ResultBuilder;

import com.google.android.gms.internal.play_billing.A_2;

public final class BillingResult {
    public int responseCode;
    public int subResponseCode;
    public String debugMessage;

    /**
     * Returns a builder preset to code 0 and an empty message for callers to adjust.
     */
    public static ResultBuilder createDefault() {
        ResultBuilder builder = new ResultBuilder(0);
        builder.code = 0;
        builder.message = "";
        return builder;
    }

    @Override
    public final String toString() {
        Integer code = Integer.valueOf(this.responseCode);
        int ignored = com.google.android.gms.internal.play_billing.t_2.a;
        A_2 responseCodes = com.google.android.gms.internal.play_billing.h.f;
        // A code not found in responseCodes prints as RESPONSE_CODE_UNSPECIFIED instead of
        // failing, and the debug message is appended as is, null included.
        return "Response Code: " + (!responseCodes.containsKey(code) ? com.google.android.gms.internal.play_billing.h.RESPONSE_CODE_UNSPECIFIED : (com.google.android.gms.internal.play_billing.h) responseCodes.get(code)).toString() + ", Debug Message: " + this.debugMessage;
    }
}
