/* Stand-in for the terminal SDK's beeper device type (type 22); this machine has none. */
package com.calsadex.sdk.device.beep;

import com.calsadex.sdk.device.Device;

public abstract class Beep extends Device {
}
