/*
 * Returns the workflow model class name after Dagger's null check for provided values.
 */
package scanner;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class WorkflowModelLookup implements Provider {
    public static String lookupClassName() {
        return Preconditions.checkNotNullFromProvides(WorkflowModelClassName.className());
    }
}
