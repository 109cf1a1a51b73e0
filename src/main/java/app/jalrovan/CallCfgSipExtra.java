/*
 * Field-less TupBaseObject subtype; CallCfgMedia holds one as mediaRtcpConfig.
 */
package app.jalrovan;

public final class CallCfgSipExtra extends TupBaseObject {}
