/*
 * Adds no fields; toString delegates to TupParser.parseToString on this instance.
 */
package app.jalrovan;

import mimenia.TupParser;

public final class CallCfgSignalExtra extends TupBaseObject
{
  @Override
  public String toString()
  {
    return TupParser.parseToString(this);
  }
}
