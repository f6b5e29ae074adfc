/*
 * Stand-in for the EMV kernel SDK's list-parameter interface: a list of entries kept for the
 * kernel, built into one BER-TLV blob and parsed back from hex.
 */
package com.bw.jni.entity;

import java.util.List;

public interface IListKernel<T> {
    void add(T item);

    int delete(T item);

    List<T> all();

    int updata(T item);

    byte[] build();

    List<T> parser(String hex);

    void clear();
}
