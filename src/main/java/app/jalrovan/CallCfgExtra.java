/*
 * Field-less TupBaseObject subtype; CallCfgAudioVideo uses it for callExtra and videoPortConfig.
 */
package app.jalrovan;

public final class CallCfgExtra extends TupBaseObject
{
}
