/*
 * Shows the two confirmation lines of a MOTO summary with a bank icon in the configured primary
 * colour. Accept or reject goes to the parent as MotoScreen.SUMMARY through MotoButtonListener.
 */
package io.mpos.ui.paybutton.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.mpos.errors.ErrorType
import io.mpos.errors.MposRuntimeException
import io.mpos.ui.R
import io.mpos.ui.databinding.MpuFragmentMotoTransactionResultBinding
import io.mpos.ui.shared.MposUi
import io.mpos.ui.shared.util.UiHelper

class MotoTransactionResultFragment : Fragment() {

    private var _binding: MpuFragmentMotoTransactionResultBinding? = null
    /**
     * Throws MposRuntimeException when read outside the span from onCreateView to onDestroyView.
     */
    private val binding
        get() = _binding ?: throw MposRuntimeException(ErrorType.INTERNAL_INCONSISTENCY, "binding used in invalid state")

    private lateinit var listener: MotoButtonListener

    companion object {
        private const val MOTO_CONFIRMATION_TEXT_LINE_1 = "confirmationTextLine1"
        private const val MOTO_CONFIRMATION_TEXT_LINE_2 = "confirmationTextLine2"

        /**
         * Both lines travel in the arguments Bundle, so they are restored if the fragment is
         * recreated.
         */
        fun newInstance(confirmationTextLine1: String, confirmationTextLine2: String): MotoTransactionResultFragment {
            val args = Bundle()
            args.putString(MOTO_CONFIRMATION_TEXT_LINE_1, confirmationTextLine1)
            args.putString(MOTO_CONFIRMATION_TEXT_LINE_2, confirmationTextLine2)
            val fragment = MotoTransactionResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that is not a MotoButtonListener is tolerated here; listener then stays
        // uninitialized, and pressing accept or reject throws
        // UninitializedPropertyAccessException.
        if(parentFragment is MotoButtonListener)
            listener = parentFragment as MotoButtonListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MpuFragmentMotoTransactionResultBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments show as empty lines.
        val line1 = arguments?.getString(MOTO_CONFIRMATION_TEXT_LINE_1) ?: ""
        val line2 = arguments?.getString(MOTO_CONFIRMATION_TEXT_LINE_2) ?: ""

        setUi(line1, line2)
    }

    private fun setUi(line1: String, line2: String) {
        binding.mpuMotoStatusView.text = line1
        binding.mpuMotoStatusViewApprove.text = line2

        val configuration = MposUi.getInitializedInstance().configuration
        val color = configuration.appearance.colorPrimary
        binding.mpuMotoStatusIconView.typeface = UiHelper.createAwesomeFontTypeface(requireContext())
        binding.mpuMotoStatusIconView.setTextColor(color)
        binding.mpuMotoStatusIconView.text = requireActivity().getString(R.string.mpu_fa_bank)
        // The padding is computed from the icon text set just above, so it has to follow that
        // assignment.
        binding.mpuMotoStatusIconView.setPadding(UiHelper.statusIconPadding(requireContext(), binding.mpuMotoStatusIconView.text.toString()), 0, 0, 0)

        // Accept sends no text and reject is reported as an abort, both for SUMMARY and without a
        // confirmation dialog.
        binding.mpuMotoAcceptButton.setOnClickListener { listener.onAcceptClicked(MotoScreen.SUMMARY, null) }
        binding.mpuMotoRejectButton.setOnClickListener { listener.onAbortClicked(MotoScreen.SUMMARY) }
    }
}
