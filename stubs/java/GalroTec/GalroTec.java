/*
 * Stand-in for the peripheral SDK's device port with a type code, the base of USBPort.
 */
package GalroTec;

public abstract class GalroTec extends GalroTec_2 {

    public abstract int type();
}
