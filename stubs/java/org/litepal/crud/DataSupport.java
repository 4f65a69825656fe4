/*
 * Stand-in for LitePal (org.litepal): the base class of stored models. save/update/delete write
 * the model's fields (found by reflection) to its SQLite table with ContentValues, find/findAll/
 * where(...).find read rows back into new model objects, count and deleteAll work on the table.
 * A model field named "id" holds the row id.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DataSupport {

    /** The row id; 0 while the model is not stored. */
    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the model, or updates its row if it is already stored. False if that failed. */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = LitePalStore.database(getClass());
            ContentValues values = values(this);
            String table = LitePalStore.table(getClass());
            // When a saved model's row no longer exists, the update matches nothing and the model
            // is inserted as a new row, whereas the library only runs an update for a saved model.
            if (isSaved() && db.update("\"" + table + "\"", values, LitePalStore.ID + " = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert("\"" + table + "\"", null, values);
            if (id == -1) {
                return false;
            }
            setId(this, id);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Writes this model's fields into the row with the given id; returns the rows changed. */
    public synchronized int update(long id) {
        // Every column is written, nulls and zeros included, whereas the library's update skips
        // fields left at their default value unless setToDefault names them.
        SQLiteDatabase db = LitePalStore.database(getClass());
        return db.update("\"" + LitePalStore.table(getClass()) + "\"", values(this), LitePalStore.ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /** Removes this model's row; returns the rows removed. */
    public synchronized int delete() {
        if (!isSaved()) {
            return 0;
        }
        SQLiteDatabase db = LitePalStore.database(getClass());
        int rows = db.delete("\"" + LitePalStore.table(getClass()) + "\"", LitePalStore.ID + " = ?",
                new String[]{String.valueOf(baseObjId)});
        setId(this, 0);
        return rows;
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = query(modelClass, LitePalStore.ID + " = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All rows of the model's table, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null);
        }
        StringBuilder selection = new StringBuilder(LitePalStore.ID + " IN (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            selection.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        return query(modelClass, selection.append(")").toString(), args);
    }

    /** conditions[0] is a where clause with ? placeholders, the rest are its values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static int count(Class<?> modelClass) {
        SQLiteDatabase db = LitePalStore.database(modelClass);
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM \"" + LitePalStore.table(modelClass) + "\"", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Removes the rows matching conditions (as in where), or all rows; returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePalStore.database(modelClass);
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
        return db.delete("\"" + LitePalStore.table(modelClass) + "\"", selection, args);
    }

    static <T> List<T> query(Class<T> modelClass, String selection, String[] args) {
        SQLiteDatabase db = LitePalStore.database(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query("\"" + LitePalStore.table(modelClass) + "\"", null, selection, args,
                null, null, LitePalStore.ID)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(LitePalStore.ID));
                for (Field field : LitePalStore.columns(modelClass)) {
                    if (LitePalStore.isIdField(field)) {
                        continue;
                    }
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        read(cursor, index, model, field);
                    }
                }
                setId(model, id);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
        return result;
    }

    private static void setId(Object model, long id) {
        if (model instanceof DataSupport) {
            ((DataSupport) model).baseObjId = id;
        }
        try {
            for (Field field : LitePalStore.columns(model.getClass())) {
                if (LitePalStore.isIdField(field)) {
                    Class<?> type = field.getType();
                    if (type == long.class || type == Long.class) {
                        field.set(model, id);
                    } else if (type == int.class || type == Integer.class) {
                        field.set(model, (int) id);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePalStore.columns(model.getClass())) {
                if (LitePalStore.isIdField(field)) {
                    continue;
                }
                String name = field.getName();
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Character) {
                    values.put(name, value.toString());
                } else if (value instanceof byte[]) {
                    values.put(name, (byte[]) value);
                } else if (value instanceof Long || value instanceof Integer || value instanceof Short
                        || value instanceof Byte) {
                    values.put(name, ((Number) value).longValue());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void read(Cursor cursor, int index, Object model, Field field) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
            return;
        }
        if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, (byte) cursor.getInt(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (type == Date.class) {
            field.set(model, new Date(cursor.getLong(index)));
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            if (!text.isEmpty()) {
                field.set(model, text.charAt(0));
            }
        } else if (type == byte[].class) {
            field.set(model, cursor.getBlob(index));
        } else {
            field.set(model, cursor.getString(index));
        }
    }
}
