/*
 * Declares the empty interface Tagged, which adds no methods to implementers.
 */
package common;

public interface Tagged { }
