/*
 * Two public ints; getFirst returns first, and second has no getter.
 */
package app.jalrovan;

public final class IntPair {
    public int first;
    public int second;

    public final int getFirst() {
      return this.first;
    }
 }
