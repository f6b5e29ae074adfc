/*
 * Stand-in for the terminal SDK's BaseModel, the base of the rows its DAOs store; the DAO
 * subclasses map it to and from columns.
 */
package com.tormerix.database.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
