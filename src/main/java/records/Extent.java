/*
 * Immutable pair of long values, start and end, exposed at protobuf tags 1 and 2. It is built
 * through ExtentBuilder, whose fields default to 0.
 */
package records;

import com.google.firebase.encoders.proto.Protobuf;

public final class Extent {
    private final long start;
    private final long end;

    /**
     * Builder-made instance with start and end both 0.
     */
    private static final Extent DEFAULT = newBuilder().build();

    /**
     * Package-private, so code outside records must go through newBuilder.
     */
    Extent(long start, long end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Tags follow field numbers, not getter order: end is tag 2 and start is tag 1.
     */
    @Protobuf(tag = 2)
    public long getEnd() {
        return end;
    }

    @Protobuf(tag = 1)
    public long getStart() {
        return start;
    }

    public static ExtentBuilder newBuilder() {
        return new ExtentBuilder();
    }

    public static final class ExtentBuilder {
        private long start = 0L;
        private long end = 0L;

        ExtentBuilder() {
        }

        public ExtentBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

        public ExtentBuilder setStart(long start) {
            this.start = start;
            return this;
        }

        /**
         * The values are not checked; setStart(5).setEnd(3) builds an Extent with start 5 and end
         * 3 as given.
         */
        public Extent build() {
            return new Extent(
                    start,
                    end);
        }
    }
}
