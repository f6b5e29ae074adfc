/*
 * Stand-in for the terminal SDK's StringListConvert: a list of serialisable objects to a Base64
 * string and back, so it can be stored as one key entry.
 */
package com.tormerix.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class StringListConvert {

    public static String ListToString(List<Object> list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(list);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    @SuppressWarnings("unchecked")
    public static List<Object> StringToList(String text) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return (List<Object>) in.readObject();
        }
    }
}
