/*
 * Stand-in for the EMV SDK's bean of one contactless AID as the kernel reports it; the callers
 * read none of its fields.
 */
package com.selderix.i9000s.api.emv;

public class ContactlessAidData {
}
