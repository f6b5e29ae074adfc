/*
 * Stand-in for the EMV kernel SDK's parameter interface: a parameter set built into a BER-TLV
 * blob for the kernel and parsed back from the kernel's hex answer.
 */
package com.bw.jni.entity;

public interface IKernel {
    byte[] build();

    void parser(String hex);
}
