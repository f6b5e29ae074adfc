/*
 * Stand-in for the ROM's application manager (silent package install); only its type is used.
 */
package com.udroid.content.pm;

public class ApplicationManager {
}
