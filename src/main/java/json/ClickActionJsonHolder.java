package json;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Gson that the click-action converters read and write trigger sequences with, made on
 * first use.
 */
public final class ClickActionJsonHolder {
    public static final Lazy jsonAdapterProvider = LazyKt.lazy(Gson::new);

    private ClickActionJsonHolder() {
    }
}
