package com.privovik.sts.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * org.json values to beans. Each field of the bean is filled from the key of the same name
 * (or its @SerializedName); a key missing, null or of a type the field cannot take leaves the
 * field as it is (e.g. a list stored as JSON text).
 */
public final class JSONParser {

    private static final Gson gson = new Gson();

    private JSONParser() {
    }

    public static <T> T parse(JSONObject obj, Class<T> cls) {
        JsonObject json = JsonParser.parseString(obj.toString()).getAsJsonObject();
        T bean = gson.fromJson("{}", cls);
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                JsonElement value = json.get(serializedName != null ? serializedName.value() : field.getName());
                if (value == null || value.isJsonNull()) {
                    continue;
                }
                try {
                    Object fieldValue = gson.fromJson(value, field.getGenericType());
                    field.setAccessible(true);
                    field.set(bean, fieldValue);
                } catch (RuntimeException | IllegalAccessException e) {
                    // the value does not fit the field: the field keeps its value
                }
            }
        }
        return bean;
    }

    public static <T> ArrayList<T> parseArray(JSONArray array, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item instanceof JSONObject) {
                list.add(parse((JSONObject) item, cls));
            } else if (item instanceof JSONArray) {
                list.add(gson.fromJson(item.toString(), cls));
            } else {
                list.add(gson.fromJson(gson.toJsonTree(item == JSONObject.NULL ? null : item), cls));
            }
        }
        return list;
    }
}
