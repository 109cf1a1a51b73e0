/*
 * Adds no members and inherits the TupParser-based toString of TupBaseObject.
 */
package app.jalrovan;

public final class CallCfgAudioSubExtra extends TupBaseObject {}
