/*
 * Field-less TupBaseObject subtype printed by the inherited TupParser-based toString.
 */
package app.jalrovan;

public final class CallCfgRegisterExtra extends TupBaseObject {}
