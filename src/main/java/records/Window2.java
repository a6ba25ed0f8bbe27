/*
 * Immutable wrapper around one TimeSpan at protobuf tag 1, built through WindowBuilder, whose span
 * starts as null.
 */
package records;

import com.google.firebase.encoders.proto.Protobuf;

public final class Window2 {
    private final TimeSpan span;

    /**
     * Instance whose span is null.
     */
    private static final Window2 DEFAULT = newBuilder().build();

    Window2(TimeSpan span) {
        this.span = span;
    }

    @Protobuf(tag = 1)
    public TimeSpan getSpan() {
        return span;
    }

    public static WindowBuilder newBuilder() {
        return new WindowBuilder();
    }

    public static final class WindowBuilder {
        private TimeSpan span = null;

        WindowBuilder() {
        }

        public WindowBuilder setSpan(TimeSpan span) {
            this.span = span;
            return this;
        }

        /**
         * Without a call to setSpan, the built Window2 returns null from getSpan.
         */
        public Window2 build() {
            return new Window2(
                    span);
        }
    }
}
