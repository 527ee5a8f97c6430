/*
 * Provider whose behaviour depends on the constructor that built it. Given a PreferenceSource, it
 * turns a ClickIdParams into a FlowOperator over that source's flow. Given an ApplicationUtils
 * that is an AndroidSystemHelper, it creates the navigation event for the details screen. The
 * single applicationUtils field holds whichever object was passed in, so each method casts it back
 * and throws ClassCastException when the other kind was given.
 */
package app.mediacontrols;

import sources.FlowOperator;
import sources.PreferenceSource;
import sources.ProviderBase;

import checks.Equality;

import app.power.ApplicationUtils;

import kotlinx.coroutines.flow.Flow;

public final class ActionSequenceBuilder extends ProviderBase {
    public final Object applicationUtils;

    public ActionSequenceBuilder(ApplicationUtils applicationUtils, int i) {
        super(0);
        // A null ApplicationUtils is rejected here, before it is stored.
        Equality.checkNotNullParameter(applicationUtils, "applicationUtils");
        this.applicationUtils = applicationUtils;
    }

    /**
     * Works only on an instance built with the PreferenceSource constructor. It passes variant 2
     * and the params to FlowOperator.
     */
    public Object buildActions(Object obj) {
        ClickIdParams clickIdParams = (ClickIdParams) obj;
        return new FlowOperator((Flow) ((PreferenceSource) this.applicationUtils).getFlow(), 2, clickIdParams);
    }

    public ActionSequenceBuilder(PreferenceSource preferenceSource) {
        super(0);
        this.applicationUtils = preferenceSource;
    }

    /**
     * The explanation of the maximum waiting time, opened from the slider card's title: the
     * details dialog with its title and description (this builder must come from the
     * ApplicationUtils constructor).
     */
    @Override
    public Object createEvent() {
        // The strings are resolved from the application context on each call, not cached.
        android.content.Context context = ((app.power.AndroidSystemHelper) this.applicationUtils).app;
        // The title and description are packed under the keys "title" and "description".
        java.util.Map extras = collections.MapUtils.mapOfPairs(new kotlin.Pair[]{
                new kotlin.Pair("title", context.getString(app.zaldevik.volumee.R.string.max_waiting_time_title)),
                new kotlin.Pair("description", context.getString(app.zaldevik.volumee.R.string.max_waiting_time_description))});
        return new app.ui.NavigationEvent(app.zaldevik.volumee.ui.DetailsActivity.class, extras, null, null, 28);
    }
}
