/*
 * Gson type token that carries the generic List of ClickTypeDbModel type used by toClickTypeList.
 */
package app.zaldevik.volumee.data.dbmodel.clickdetector;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ClickActionConverters$toClickTypeList$$inlined$fromJson$1
        extends TypeToken<List<? extends ClickTypeDbModel>> {
}
