/*
 * Adds no fields; toString hands the instance to TupParser.parseToString.
 */
package app.jalrovan;

import mimenia.TupParser;

public final class CallCfgInfo extends TupBaseObject
{
  @Override
  public String toString()
  {
    return TupParser.parseToString(this);
  }
}
