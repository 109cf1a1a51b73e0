/*
 * Field-less TupBaseObject subtype; its toString comes from the inherited TupParser.parseToString
 * call.
 */
package app.jalrovan;

public final class CallCfgAudioExtra extends TupBaseObject {}
