/*
 * Field-less TupBaseObject subtype whose debug text comes from the inherited TupParser call.
 */
package app.jalrovan;

public final class CallCfgCodecExtra extends TupBaseObject {}
