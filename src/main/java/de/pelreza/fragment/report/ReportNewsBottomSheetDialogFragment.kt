/*
 * Hosts the news-report Compose screen in a bottom sheet dialog that opens fully expanded. The
 * screen uses a view model scoped to the hosting activity and closes the sheet through a dismiss
 * callback, while the companion show method keeps a second copy from opening.
 */
package de.pelreza.fragment.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.pelreza.compose.components.report.ReportNewsScreen
import de.pelreza.compose.theme.Finanzen100Theme

class ReportNewsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Activity-scoped, so the same instance and its state outlive dismissing and reopening this
     * dialog.
     */
    private val reportNewsViewModel: ReportNewsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Finanzen100Theme {
                    ReportNewsScreen(
                        viewModel = reportNewsViewModel,
                        onClickCloseBottomSheet = { dismiss() },
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let {
            val bottomSheet = it as BottomSheetDialog
            val behaviour = bottomSheet.behavior

            // Forces the sheet fully open instead of the default collapsed peek height.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager): ReportNewsBottomSheetDialogFragment? {
            // The tag passed to show below is what this lookup matches, so both strings must stay
            // equal.
            val isAlreadyOpen = fragmentManager.findFragmentByTag("ReportNewsBottomSheetDialogFragment") != null
            if (!isAlreadyOpen) {
                return ReportNewsBottomSheetDialogFragment()
                    .apply { show(fragmentManager, "ReportNewsBottomSheetDialogFragment") }
            }
            // Returns null when a sheet is already registered, leaving the existing one untouched.
            return null
        }
    }
}
