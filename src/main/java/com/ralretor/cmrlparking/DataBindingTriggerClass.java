package com.ralretor.cmrlparking;

/**
 * <p>
 * This  is an empty class on which data binding runs and creates the binding classes.
 */
public class DataBindingTriggerClass {
}
