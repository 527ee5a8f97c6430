/*
 * Empty TypeToken subclass. Subclassing lets Gson read its Object type argument at runtime.
 */
package app.zaldevik.volumee.utils.gson;

import com.google.gson.reflect.TypeToken;

public final class GsonUtilKt$fromJson$type$1 extends TypeToken<Object> {
}
