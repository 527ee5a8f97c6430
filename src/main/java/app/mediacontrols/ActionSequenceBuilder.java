package app.mediacontrols;

import sources.FlowOperator;
import sources.PreferenceSource;
import sources.ProviderBase;

import checks.Equality;

import app.power.ApplicationUtils;

import flow.Flow;

public final class ActionSequenceBuilder extends ProviderBase {
    /**
     * Holds either an ApplicationUtils or a PreferenceSource, depending on the constructor used.
     */
    public final Object applicationUtils;

    public ActionSequenceBuilder(ApplicationUtils applicationUtils, int i) {
        super(0);
        Equality.checkNotNullParameter(applicationUtils, "applicationUtils");
        this.applicationUtils = applicationUtils;
    }

    public Object buildActions(Object obj) {
        ClickIdParams clickIdParams = (ClickIdParams) obj;
        // The cast requires this builder to come from the PreferenceSource constructor. An
        // ApplicationUtils instance would fail here with a ClassCastException.
        return new FlowOperator((Flow) ((PreferenceSource) this.applicationUtils).getFlow(), 2, clickIdParams);
    }

    public ActionSequenceBuilder(PreferenceSource preferenceSource) {
        super(0);
        this.applicationUtils = preferenceSource;
    }
}
