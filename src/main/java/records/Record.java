/*
 * Immutable protobuf-encodable record of an Extent range (tag 1), a list of Group items (tag 2), a
 * Window2 meta (tag 3) and a string label (tag 4). RecordBuilder starts with range and meta as
 * null, items as an empty ArrayList, and label as an empty string. toByteArray encodes the whole
 * object with ProtoEncoderDoNotUse, using the getter tags as field numbers.
 */
package records;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Record {
    private final Extent range;
    private final List<Group> items;
    private final Window2 meta;
    private final String label;

    /**
     * Instance whose range and meta are null, with no items and an empty label.
     */
    private static final Record DEFAULT = newBuilder().build();

    Record(Extent range, List<Group> items, Window2 meta, String label) {
        this.range = range;
        this.items = items;
        this.meta = meta;
        this.label = label;
    }

    @Protobuf(tag = 4)
    public String getLabel() {
        return label;
    }

    @Protobuf(tag = 3)
    public Window2 getMeta() {
        return meta;
    }

    @Protobuf(tag = 2)
    public List<Group> getItems() {
        return items;
    }

    @Protobuf(tag = 1)
    public Extent getRange() {
        return range;
    }

    public static RecordBuilder newBuilder() {
        return new RecordBuilder();
    }

    /**
     * Encodes on every call; nothing is cached.
     */
    public final byte[] toByteArray() {
        return ProtoEncoderDoNotUse.encode(this);
    }

    public static final class RecordBuilder {
        private Extent range = null;
        /**
         * The builder owns this list, and build wraps the same list without copying. For example,
         * addItem(g1), build, addItem(g2) leaves the first Record's items showing both g1 and g2.
         */
        private List<Group> items = new ArrayList();
        private Window2 meta = null;
        private String label = "";

        RecordBuilder() {
        }

        /**
         * Appends in call order and accepts duplicates and nulls, since ArrayList allows both.
         */
        public RecordBuilder addItem(Group item) {
            items.add(item);
            return this;
        }

        public RecordBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public RecordBuilder setMeta(Window2 meta) {
            this.meta = meta;
            return this;
        }

        public RecordBuilder setRange(Extent range) {
            this.range = range;
            return this;
        }

        /**
         * Calling build twice gives two Records that share one backing items list.
         */
        public Record build() {
            return new Record(
                    range,
                    Collections.unmodifiableList(this.items),
                    meta,
                    label);
        }
    }

}
