/*
 * Abstract data-binding base for the profile screen, created through inflate from
 * R.layout.fragment_profile_v2. The concrete subclass receives the two buttons, the coordinator,
 * the name text and the nested bindings in its constructor, and wires the protected listener
 * fields. The three-argument inflate supplies the default binding component, while the deprecated
 * overload takes one explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.brarivia.brarivia.R;

/**
 * Base for the profile screen, with the nested user-info and privacy/terms bindings and five
 * click listeners.
 */
public abstract class ProfileFragmentBinding3 extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialButton rateAppButton;
    public final PrivacyTosBinding headerLayout;
    public final MaterialButton logoutButton;
    public final TextView nameText;
    public final UserProfileBinding userInfoLayout;
    protected View.OnClickListener primaryClickListener;
    protected View.OnClickListener secondaryClickListener;
    protected View.OnClickListener tertiaryClickListener;
    protected View.OnClickListener quaternaryClickListener;
    protected View.OnClickListener quinaryClickListener;

    /**
     * Argument order differs from the field declarations: logoutButton comes first, headerLayout
     * second and userInfoLayout fifth. Keep subclass calls matched to this signature.
     */
    protected ProfileFragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton logoutButton, PrivacyTosBinding headerLayout, CoordinatorLayout coordinatorLayout, MaterialButton rateAppButton, UserProfileBinding userInfoLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
        this.headerLayout = headerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.rateAppButton = rateAppButton;
        this.userInfoLayout = userInfoLayout;
        this.nameText = nameText;
    }

    public static ProfileFragmentBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileFragmentBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The concrete binding class is chosen from the layout ID and then cast here, so the
        // layout must map to a subclass of this type.
        return (ProfileFragmentBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_profile_v2, root, attachToRoot, bindingComponent);
    }
}
