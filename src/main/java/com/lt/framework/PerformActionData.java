/*
 * A plain holder with public, mutable fields and no checks; the constructor stores its four
 * arguments as given, so any of them may be null.
 */
package com.lt.framework;

/**
 * A purchase or restore asked for before billing is ready, kept until LTGoogleService can run it.
 */
public class PerformActionData
{
    public String actionName;
    public String userId;
    public String productId;
    public String ticketId;

    public PerformActionData(String actionName, String userId, String productId, String ticketId)
    {
        this.actionName = actionName;
        this.userId = userId;
        this.productId = productId;
        this.ticketId = ticketId;
    }
}
