/*
 * Immutable pair of long values, start at protobuf tag 1 and end at tag 2. It is built through
 * TimeSpanBuilder, whose fields default to 0.
 */
package records;

import com.google.firebase.encoders.proto.Protobuf;

public final class TimeSpan {
    private final long start;
    private final long end;

    /**
     * Builder-made instance with start and end both 0.
     */
    private static final TimeSpan DEFAULT = newBuilder().build();

    /**
     * Package-private, so code outside records creates instances only through the builder.
     */
    TimeSpan(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Protobuf(tag = 1)
    public long getStart() {
        return start;
    }

    @Protobuf(tag = 2)
    public long getEnd() {
        return end;
    }

    public static TimeSpanBuilder newBuilder() {
        return new TimeSpanBuilder();
    }

    public static final class TimeSpanBuilder {
        private long start = 0L;
        private long end = 0L;

        TimeSpanBuilder() {
        }

        public TimeSpanBuilder setStart(long start) {
            this.start = start;
            return this;
        }

        public TimeSpanBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

        /**
         * The values are not checked; for example, start 10 and end 4 are stored exactly as set.
         */
        public TimeSpan build() {
            return new TimeSpan(
                    start,
                    end);
        }
    }
}
