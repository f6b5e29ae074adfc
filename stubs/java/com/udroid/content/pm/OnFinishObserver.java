/*
 * Stand-in for the ROM's package-manager observer of installs and deletes.
 */
package com.udroid.content.pm;

public interface OnFinishObserver {
    void packageInstalled(String packageName, int returnCode);

    void packageDeleted(String packageName, int returnCode);
}
