/*
 * Immutable group of a name (tag 1) and a list of LogEventDropped entries (tag 2). It is made
 * through GroupBuilder, which starts with an empty name and an empty ArrayList.
 */
package records;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Group {
    private final String name;
    private final List<LogEventDropped> entries;

    /**
     * Instance with an empty name and an empty entry list.
     */
    private static final Group DEFAULT = newBuilder().build();

    /**
     * Package-private; callers get a Group only through GroupBuilder.build.
     */
    Group(String name, List<LogEventDropped> entries) {
        this.name = name;
        this.entries = entries;
    }

    @Protobuf(tag = 2)
    public List<LogEventDropped> getEntries() {
        return entries;
    }

    @Protobuf(tag = 1)
    public String getName() {
        return name;
    }

    public static GroupBuilder newBuilder() {
        return new GroupBuilder();
    }

    public static final class GroupBuilder {
        private String name = "";
        private List<LogEventDropped> entries = new ArrayList<>();

        GroupBuilder() {
        }

        public GroupBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Replaces the builder's list with the caller's list. A null here makes build throw,
         * because Collections.unmodifiableList rejects null.
         */
        public GroupBuilder setEntries(List<LogEventDropped> entries) {
            this.entries = entries;
            return this;
        }

        /**
         * The list is wrapped in a read-only view, not copied. Later changes to a list passed to
         * setEntries therefore show through in the built Group.
         */
        public Group build() {
            return new Group(
                    name,
                    Collections.unmodifiableList(entries));
        }
    }
}
