/*
 * Plain holder for one party's name, address, number and TupBool secure flag.
 */
package app.jalrovan;

import common.TupBool;

public final class CallAddressInfo {
    public String name;
    public String address;
    public String number;
    public TupBool secureFlag;
}
