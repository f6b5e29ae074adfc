/*
 * Stand-in for the EMV SDK's CAPK bean: a certification authority public key as hex strings.
 */
package com.selderix.i9000s.api.emv;

public class CAPK {
    public String rid;
    public String index;
    public String modulus;
    public String exponent;
    public String checksum;
}
