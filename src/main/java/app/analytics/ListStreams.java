/*
 * Wraps a list's stream() call so callers can pipeline its elements.
 */
package app.analytics;

import java.util.List;
import java.util.stream.Stream;

public final class ListStreams {
    public static <T> Stream<T> toStream(List<T> list) {
        return list.stream();
    }
}
