package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.ui.NavigationEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * R8-merged static helpers under the name the code calls (no library class has this name):
 * H = start the app screen a NavigationEvent names, Y = Kotlin's setOf(element).
 */
public final class e2_2 {
    private e2_2() {
    }

    /**
     * Starts the event's activity with its extras. Shared elements (view id to transition name) are
     * looked up under the view sharedElementsParentId (else the fragment's view, else the window) and
     * passed as a scene transition. A request code of -1 starts without a result; otherwise the
     * result returns to the fragment when there is one, else to the activity.
     */
    public static void H(Activity activity, Fragment fragment, NavigationEvent event) {
        Intent intent = new Intent(activity, event.activityClass);
        if (event.extras != null) {
            for (Map.Entry<String, Object> entry : event.extras.entrySet()) {
                J1_2.G(intent, entry.getKey(), entry.getValue());
            }
        }
        Bundle options = null;
        if (event.sharedElements != null && !event.sharedElements.isEmpty()) {
            View root = fragment != null && fragment.getView() != null ? fragment.getView() : activity.getWindow().getDecorView();
            if (event.sharedElementsParentId != null) {
                View parent = root.findViewById(event.sharedElementsParentId);
                if (parent != null) {
                    root = parent;
                }
            }
            List<Pair<View, String>> pairs = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : event.sharedElements.entrySet()) {
                View view = root.findViewById(entry.getKey());
                if (view != null) {
                    pairs.add(Pair.create(view, entry.getValue()));
                }
            }
            @SuppressWarnings("unchecked")
            Pair<View, String>[] sharedElements = pairs.toArray(new Pair[0]);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle();
        }
        if (event.requestCode == -1) {
            activity.startActivity(intent, options);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, event.requestCode, options);
        } else {
            activity.startActivityForResult(intent, event.requestCode, options);
        }
    }

    public static <T> Set<T> Y(T element) {
        return SetsKt.setOf(element);
    }

    /**
     * A duration in milliseconds as text, in its largest whole unit (days, hours, minutes), else in
     * seconds with up to one decimal, else in milliseconds; compact uses the unit symbols ("2 d",
     * "1.5 s", "500 ms"), otherwise the unit words ("2 days", "1.5 seconds").
     */
    public static String x(long millis, android.content.Context context, boolean compact) {
        long day = 86_400_000L, hour = 3_600_000L, minute = 60_000L;
        if (millis >= day && millis % day == 0) {
            return durationText(millis / day, compact ? "d" : (millis == day ? "day" : "days"));
        }
        if (millis >= hour && millis % hour == 0) {
            return durationText(millis / hour, compact ? "h" : (millis == hour ? "hour" : "hours"));
        }
        if (millis >= minute && millis % minute == 0) {
            return durationText(millis / minute, compact ? "min" : (millis == minute ? "minute" : "minutes"));
        }
        if (millis >= 1000) {
            String seconds = millis % 1000 == 0 ? String.valueOf(millis / 1000)
                    : java.math.BigDecimal.valueOf(millis, 3).setScale(1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            return seconds + " " + (compact ? "s" : (millis == 1000 ? "second" : "seconds"));
        }
        return durationText(millis, compact ? "ms" : "milliseconds");
    }

    private static String durationText(long amount, String unit) {
        return amount + " " + unit;
    }

    /** A Play billing period ("P1M") parsed, or null when it is not one (ProductStateCollector). */
    public static periods.ParsedPeriod Q(String isoPeriod) {
        return periods.ParsedPeriod.parse(isoPeriod);
    }
}
