package c;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import kotlin.jvm.functions.Function2;

/**
 * activity-compose's setContent in the form the code calls it: without a parent composition.
 */
public final class ComponentActivityExt {
    private ComponentActivityExt() {
    }

    public static void setContent(ComponentActivity activity, Function2 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
