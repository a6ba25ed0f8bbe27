/*
 * Plain data holder for a region: names, formatted addresses, a URL, an integer level and an
 * integer region id, with no logic.
 */
package com.brarivia.brarivia.model;

public class Region {

    public String name;
    public String prefix;
    public String linkName;
    public int level;
    public String formattedAddress;
    public String formattedAddressShort;
    public String url;
    public int regionId;
}
