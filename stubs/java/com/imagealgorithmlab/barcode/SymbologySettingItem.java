/*
 * Stand-in for the camera decoder's code-type setting item (one symbology by name).
 */
package com.imagealgorithmlab.barcode;

public class SymbologySettingItem {
    private final String name;

    public SymbologySettingItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
