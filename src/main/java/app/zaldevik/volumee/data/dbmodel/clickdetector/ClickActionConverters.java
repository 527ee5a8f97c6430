/*
 * Room type converters that store click lists as JSON through a shared Gson instance and store
 * action types as their description strings. Reading JSON tolerates bad input by returning an
 * empty list.
 */
package app.zaldevik.volumee.data.dbmodel.clickdetector;

import kotlin.collections.EmptyList;

import json.ClickActionJsonHolder;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.List;

public final class ClickActionConverters {
    public static final int $stable = 0;

    public final String fromClickTypeList(List<? extends ClickTypeDbModel> value) {
        Gson jsonAdapterProvider = (Gson) ClickActionJsonHolder.jsonAdapterProvider.getValue();
        // Serializes with the value's runtime class as its type; a null list throws at this call.
        Class valueClass = value.getClass();
        StringWriter sw = new StringWriter();

        try {
            // Keeps the IOException handler valid whatever the callee declares.
            if (false) {
                throw (IOException) null;
            }
            jsonAdapterProvider.toJson(value, valueClass, jsonAdapterProvider.newJsonWriter(sw));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }

        String json = sw.toString();
        return json;
    }

    public final List<ClickTypeDbModel> toClickTypeList(String value) {
        // The generic type from the token lets Gson build ClickTypeDbModel elements instead of raw
        // maps.
        Type type = new ClickActionConverters$toClickTypeList$$inlined$fromJson$1().getType();
        Object parsed = null;
        try {
            Object jsonAdapterProvider = ClickActionJsonHolder.jsonAdapterProvider.getValue();
            parsed = ((Gson) jsonAdapterProvider).fromJson(value, type);
        } catch (Throwable e) {
            // Unreadable stored JSON falls back to an empty list.
        }
        List list = (List) parsed;
        // Gson returns null for null or empty input, and that case, like a parse failure, yields
        // the shared empty list.
        return list == null ? EmptyList.INSTANCE : list;
    }

    public final String fromActionType(ActionTypeDbModel value) {
        return value.getDesc();
    }

    public final ActionTypeDbModel toActionType(String value) {
        // Looking up by description is the inverse of fromActionType.
        return ActionTypeDbModel.Companion.forDesc(value);
    }
}
