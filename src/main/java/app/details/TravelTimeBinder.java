/*
 * Holds the data binding of a travel-time view and pushes TravelTime values into two of its
 * binding variables. bind must run first, because both setters use the binding without a null
 * check.
 */
package app.details;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brarivia.brarivia.model.TravelTime;

public class TravelTimeBinder {

    private ViewDataBinding binding;

    public void bindTravelTime(TravelTime travelTime) {
        binding.setVariable(29, travelTime);
    }
    
    public void bind(View view) {
        binding = DataBindingUtil.getBinding(view);
        if (binding == null) {
            binding = DataBindingUtil.bind(view);
        }
    }

    public void bindTravelTimeSummary(TravelTime travelTime) {
        binding.setVariable(86, travelTime);
    }
}
