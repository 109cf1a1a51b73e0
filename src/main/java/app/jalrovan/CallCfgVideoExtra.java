/*
 * Field-less TupBaseObject subtype, used by fields of CallCfgAudioVideo and CallCfgSession.
 */
package app.jalrovan;

public final class CallCfgVideoExtra extends TupBaseObject {}
