/*
 * Stand-in for the terminal SDK's SpFunctions (calls into the secure processor). Its random
 * numbers come from the JVM's SecureRandom here.
 */
package com.tormerix.utils;

import com.pos.sdk.utils.PosByteArray;

import java.security.SecureRandom;

public class SpFunctions {
    private final SecureRandom random = new SecureRandom();

    public PosByteArray getRandom(int length) {
        PosByteArray result = new PosByteArray();
        result.buffer = new byte[length];
        random.nextBytes(result.buffer);
        result.len = length;
        return result;
    }
}
