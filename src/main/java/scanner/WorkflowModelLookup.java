package scanner;

import util.KeyUtils;

import provider.KeyProvider;

public final class WorkflowModelLookup implements KeyProvider {
    /**
     * Returns the workflow model class name, failing if it is null.
     */
    public static String lookupClassName() {
        return KeyUtils.checkNotNull(WorkflowModelClassName.className());
    }
}
