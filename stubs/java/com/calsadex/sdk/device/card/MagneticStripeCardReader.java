/* Stand-in for the terminal SDK's magnetic-stripe reader type (type 1); this machine has none. */
package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

public abstract class MagneticStripeCardReader extends Device {
}
