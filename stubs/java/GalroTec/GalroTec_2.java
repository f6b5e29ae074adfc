/*
 * Stand-in for the peripheral SDK's base type of the device ports its drivers open (USB ports
 * and the like).
 */
package GalroTec;

public abstract class GalroTec_2 {
}
