/*
 * Field-less TupBaseObject subtype whose toString repeats the inherited TupParser call.
 */
package app.jalrovan;

import mimenia.TupParser;

public final class CallCfgEntry extends TupBaseObject
{
  @Override
  public String toString()
  {
    return TupParser.parseToString(this);
  }
}
