/*
 * Lets the user pick mail or telephone order for a MOTO payment. The choice, or a confirmed abort,
 * goes to the parent fragment through MotoButtonListener.
 */
package io.mpos.ui.paybutton.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import io.mpos.errors.ErrorType
import io.mpos.errors.MposRuntimeException
import io.mpos.ui.R
import io.mpos.ui.databinding.MpuFragmentMotoOrderTypeBinding

class MotoOrderTypeFragment : Fragment() {

    companion object {
        fun newInstance(): MotoOrderTypeFragment {
            return MotoOrderTypeFragment()
        }
    }

    private lateinit var listener: MotoButtonListener

    private var _binding: MpuFragmentMotoOrderTypeBinding? = null
    /**
     * Throws MposRuntimeException instead of a bare null error when used before onCreateView or
     * after onDestroyView.
     */
    private val binding
        get() = _binding ?: throw MposRuntimeException(ErrorType.INTERNAL_INCONSISTENCY, "binding used in invalid state")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the parent fragment is missing or is not a MotoButtonListener.
        listener = parentFragment as MotoButtonListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MpuFragmentMotoOrderTypeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.orderTypeTitle.text = getString(R.string.MPUMotoTypeTitle)

        // Fires on each change of selection; any checked id other than mo_button, including -1
        // from a cleared group, reports TELEPHONE_ORDER.
        binding.orderTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.mo_button) {
                listener.onOrderTypeSelected(OrderType.MAIL_ORDER)
            } else {
                listener.onOrderTypeSelected(OrderType.TELEPHONE_ORDER)
            }
        }

        binding.orderTypeAbort.setOnClickListener { showAbortPopup() }
    }

    private fun showAbortPopup() {
        // Abort is reported as MotoScreen.MOTO_TYPE, and only after the user confirms in the
        // dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.MPUAbortingTransaction)
            .setMessage(R.string.MPUAbortingMessage)
            .setPositiveButton(R.string.MPUAbort) { _, _ ->
                listener.onAbortClicked(MotoScreen.MOTO_TYPE)
            }
            .setNegativeButton(R.string.MPUCancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

}
