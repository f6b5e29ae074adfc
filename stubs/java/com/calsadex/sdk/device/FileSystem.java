/* Stand-in for the terminal SDK's file-system device type (type 12); this machine has none. */
package com.calsadex.sdk.device;

public abstract class FileSystem extends Device {
}
