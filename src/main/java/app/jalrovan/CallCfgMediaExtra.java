/*
 * Adds no state; toString passes the instance to TupParser.parseToString.
 */
package app.jalrovan;

import mimenia.TupParser;

public final class CallCfgMediaExtra extends TupBaseObject
{
  /**
   * {@inheritDoc}
   */
  @Override
  public String toString()
  {
    return TupParser.parseToString(this);
  }
}
