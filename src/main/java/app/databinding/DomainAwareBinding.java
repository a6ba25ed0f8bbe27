/*
 * Abstract ViewDataBinding base that passes its constructor arguments straight to the superclass
 * and gives subclasses a protected Domain field, which nothing here assigns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.Domain;

public abstract class DomainAwareBinding extends ViewDataBinding {
  // values
  protected Domain domain;

  protected DomainAwareBinding(@Nullable final Object _bindingComponent, @NonNull final View root, final int localFieldCount) {
    super(_bindingComponent, root, localFieldCount);
  }

}
