// Stand-in for Urban Airship's AirshipChannel (com.urbanairship.channel), not served here, with only the members the app calls.
package com.urbanairship.channel;

/** No channel is ever registered here, so the id stays null (callers skip a null id). */
public class AirshipChannel {

    /**
     * Always null here; the real channel returns its id once it is registered.
     */
    public String getId() {
        return null;
    }
}
