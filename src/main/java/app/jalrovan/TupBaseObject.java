package app.jalrovan;

import mimenia.TupParser;

/**
 * Root of most types here; subclasses inherit the TupParser-based toString unless they override
 * it.
 */
public class TupBaseObject {
    public TupBaseObject() {
        
    }

	@Override
    public String toString()
    {
        // base object collect debug info
        return TupParser.parseToString(this);
    }
}
