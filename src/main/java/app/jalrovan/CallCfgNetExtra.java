/*
 * Field-less TupBaseObject subtype; CallCfgMedia holds one as mediaRtpConfig.
 */
package app.jalrovan;

public final class CallCfgNetExtra extends TupBaseObject {}
