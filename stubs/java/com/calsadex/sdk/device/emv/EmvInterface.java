/* Stand-in for the terminal SDK's EMV kernel interface; this machine has no EMV kernel. */
package com.calsadex.sdk.device.emv;

public interface EmvInterface {
}
