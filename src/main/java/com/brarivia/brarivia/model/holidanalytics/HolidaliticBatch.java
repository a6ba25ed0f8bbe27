/*
 * A list of event shells sent together; it adds nothing to ArrayList, and all three constructors
 * pass straight through to ArrayList's.
 */
package com.brarivia.brarivia.model.holidanalytics;

import java.util.ArrayList;
import java.util.Collection;

public class HolidaliticBatch extends ArrayList<HolidalyticShell> {
    public HolidaliticBatch(final int initialCapacity) {
        super(initialCapacity);
    }

    public HolidaliticBatch() {
        super();
    }

    public HolidaliticBatch(final Collection<? extends HolidalyticShell> c) {
        super(c);
    }
}
