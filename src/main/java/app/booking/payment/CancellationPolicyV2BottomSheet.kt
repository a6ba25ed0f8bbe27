/*
 * Shows a V2 cancellation policy in a full-size sheet built with Compose, with an optional cancel
 * button that runs onCancel and then closes the sheet. Callers go through show, which puts the
 * policy in the arguments bundle under a fixed key. onCreateView reads the policy back from there,
 * stores it in cancellationPolicy, and only then builds the view. A missing policy, or one with no
 * fees, dismisses the sheet instead of rendering it.
 */
package app.booking.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.booking.cancellation.CancellationPolicyV2Component
import app.extensions.BottomSheetHelper
import app.theme.Card
import booking.presentation.CancellationPolicyV2PresentationItem
import ui.dialog.FullSizeSheetDialog

class CancellationPolicyV2BottomSheet(
  val onCancel: (() -> Unit)? = null,
  val isCancellable: Boolean = false
) : FullSizeSheetDialog() {

  /**
   * Set only in onCreateView, before the ComposeView exists; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var cancellationPolicy: CancellationPolicyV2PresentationItem

  fun show(
    fragmentManager: FragmentManager,
    cancellationPolicy: CancellationPolicyV2PresentationItem
  ) {
    arguments = Bundle().apply {
      putParcelable("cancellation_policy_v2", cancellationPolicy)
    }
    BottomSheetHelper.show(this, fragmentManager, TAG)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // This key must match the one written in show, or every opening dismisses at once.
    arguments?.getParcelable<CancellationPolicyV2PresentationItem>("cancellation_policy_v2")
      ?.takeIf {
        it.cancellationFees.isNotEmpty()
      }?.let { cancellationPolicy ->
        this.cancellationPolicy = cancellationPolicy
      } ?: run {
      // Nothing to show without a policy that has fees
      dismiss()
      return null
    }
    // The view is built only once cancellationPolicy has been set.
    return ComposeView(requireContext()).apply {
      setContent {
        Card {
          CancellationPolicyV2Component(
            onDismiss = { dismiss() },
            cancellationPolicy = cancellationPolicy,
            onDragActionListener = { setExpanded(it) },
            onCancelClick = {
              onCancel?.invoke()
              dismiss()
            },
            showCancelButton = isCancellable
          )
        }
      }
    }
  }

  companion object {
    /**
     * Used as the fragment tag when BottomSheetHelper shows the sheet.
     */
    private val TAG = CancellationPolicyV2BottomSheet::class.java.simpleName
  }
}
