/*
 * Declares the typed shape of a data-bound list layout: three view fields for an action container,
 * a RecyclerView and a button, plus four @Bindable properties for the current index, the item
 * count and two click listeners. The properties are protected, so code outside the package and its
 * subclasses sets them through the abstract setters, which any concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ListActionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialButton actionButton;

  @Bindable
  protected int currentIndex;

  @Bindable
  protected View.OnClickListener onPrimaryClick;

  @Bindable
  protected View.OnClickListener onSecondaryClick;

  @Bindable
  protected int itemCount;

  /**
   * The views arrive already resolved and are only stored. _localFieldCount passes to
   * ViewDataBinding unchanged.
   */
  protected ListActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout actionLayout,
      @NonNull RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.itemList = itemList;
    this.actionButton = actionButton;
  }

  public abstract void setCurrentIndex(int currentIndex);

  public abstract void setItemCount(int itemCount);

  public abstract void setOnPrimaryClick(@Nullable View.OnClickListener onPrimaryClick);

  public abstract void setOnSecondaryClick(@Nullable View.OnClickListener onSecondaryClick);
}
