/*
 * Turns an object into a map of text fields by reflection, reading each instance field through its
 * public get-method and skipping values that are null.
 */
package com.evvezo.goldenCity.httpservice.httputils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class RequestParamUtils {

    /**
     * Maps each declared field's name to its getter's value as text, leaving out null values.
     * With isAddSuper the fields of the superclasses are read too.
     */
    public static Map<String, String> loadRequestParam(Object object, boolean isAddSuper)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Map<String, String> params = new HashMap<String, String>();
        // The loop stops at Object; without isAddSuper, the update sets type to null, so only the
        // object's own class is read.
        for (Class<?> type = object.getClass(); type != null && type != Object.class;
             type = isAddSuper ? type.getSuperclass() : null) {
            for (Field field : type.getDeclaredFields()) {
                // Static and synthetic fields are skipped, because they are not request fields.
                if (field.isSynthetic() || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String name = field.getName();
                // A field named user_id needs a public getUser_id(); if that getter is missing,
                // NoSuchMethodException ends the whole call. A primitive comes back boxed and is
                // never null, so it is always included, and a float 2f becomes "2.0".
                Object value = type.getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1))
                        .invoke(object);
                if (value != null) {
                    params.put(name, String.valueOf(value));
                }
            }
        }
        return params;
    }
}
