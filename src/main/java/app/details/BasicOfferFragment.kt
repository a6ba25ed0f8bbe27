/*
 * Full-size sheet base that reads a parcelable "offer" from its arguments during onCreate and
 * passes it, possibly null, to subclasses through onOfferLoaded.
 */
package app.details

import android.os.Bundle
import com.brarivia.brarivia.model.search.BasicOffer
import ui.dialog.FullSizeSheetDialog

abstract class BasicOfferFragment : FullSizeSheetDialog() {

    companion object {
        private val TAG = BasicOfferFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onOfferLoaded(arguments?.getParcelable("offer"))
    }

    abstract fun onOfferLoaded(offer: BasicOffer?)
}
