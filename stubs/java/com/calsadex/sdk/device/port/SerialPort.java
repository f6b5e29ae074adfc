/* Stand-in for the terminal SDK's serial-port device type (type 10); this machine has none. */
package com.calsadex.sdk.device.port;

import com.calsadex.sdk.device.Device;

public abstract class SerialPort extends Device {
}
