// Stand-in for Urban Airship's UAirship (com.urbanairship), not served here, with only the members the app calls; no push, no network.
package com.urbanairship;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contacts.Contact;

/** The one Airship instance; made on first use, so shared() never waits for a take-off. */
public class UAirship {

    private static UAirship shared;

    private final AirshipChannel channel = new AirshipChannel();
    private final Contact contact = new Contact();

    private UAirship() {
    }

    /**
     * The real shared() blocks until take-off has finished.
     */
    public static synchronized UAirship shared() {
        if (shared == null) {
            shared = new UAirship();
        }
        return shared;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public Contact getContact() {
        return contact;
    }
}
