/*
 * Splits a list into consecutive sublists of at most a batch size and passes each sublist to a
 * consumer in order.
 */
package batch;

import androidx.core.util.Consumer;

import java.util.List;

public final class BatchUtils {

    static <T> void runBatched(int batchSize, List<T> target, Consumer<List<T>> perform) {
        if (batchSize == 0) {
            throw new IllegalArgumentException("Failed to run batched! 'batchSize' must be greater than zero.");
        }

        // Rounds up: 2500 items with batch size 999 give 3 batches, [0,999), [999,1998) and
        // [1998,2500); an empty list gives none.
        int batchCount = (int) Math.ceil((double) target.size() / (double) batchSize);
        for (int i = 0; i < batchCount; i++) {
            int offset = i * batchSize;
            perform.accept(target.subList(offset, Math.min(target.size() - offset, batchSize) + offset));
        }
    }

    public static <T> void runBatchedDefault(List<T> target, Consumer<List<T>> perform) {
        runBatched(999, target, perform);
    }
}
