/*
 * Mutable holder with two string-to-integer maps, a string list, a trip id and a boolean flag. The
 * collections start as empty instances rather than null, so callers can add to them directly.
 */
package com.brarivia.brarivia.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchedNotifications {

    public Map<String, Integer> likedApartments = new HashMap<String, Integer>();
    public Map<String, Integer> addedApartments = new HashMap<String, Integer>();
    public List<String> joinedPersons = new ArrayList<String>();

    public String openTripId;
    public boolean openTripList;
}
