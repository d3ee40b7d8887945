/*
 * Tests the MOTO screens by acting as the SDK. Each test calls the MOTO interaction that the
 * activity registered on the accessory module, works the screen through its buttons and field, and
 * records every answer in one list so their order can be asserted. ask runs a request and drains
 * the looper so the requested screen is attached. status feeds a status update to the activity as
 * the SDK would, always with the lines "Waiting for PIN" and a blank one. The tests cover a full
 * entry from order type to confirmation, the expiry field's formatting and validation, how status
 * updates switch between the input and status layouts, aborting from the status screen, and how
 * aborts and skips answer each kind of step.
 */
package io.mpos.ui.paybutton.view

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import io.mpos.accessories.components.interaction.ExpiryDate
import io.mpos.accessories.components.interaction.ScreenCoordinates
import io.mpos.accessories.components.interaction.SecureKeyboardAction
import io.mpos.accessories.components.interaction.callbacks.SkippableReturn
import io.mpos.accessories.components.interaction.callbacks.SkippableValueReturn
import io.mpos.accessories.components.interaction.callbacks.ValueReturn
import io.mpos.accessories.components.interaction.moto.MotoType
import io.mpos.transactionprovider.TransactionProcessDetails
import io.mpos.transactionprovider.TransactionProcessDetailsState
import io.mpos.transactionprovider.TransactionProcessDetailsStateDetails
import io.mpos.transactions.Currency
import io.mpos.transactions.parameters.TransactionParameters
import io.mpos.transactions.parameters.TransactionType
import io.mpos.ui.R
import io.mpos.ui.accessoryModule
import io.mpos.ui.launchTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class MotoTransactionTest {

    /**
     * JUnit creates a new instance for each test, so each test starts its own transaction.
     */
    private val activity = launchTransaction(TransactionParameters(BigDecimal("10.00"), Currency.EUR, TransactionType.MOTO))
    private val moto get() = accessoryModule.motoInteraction!!
    /**
     * Holds answers of every kind in arrival order: order type, PAN, expiry, CVV, address and
     * confirmation.
     */
    private val answers = mutableListOf<Any>()
    private val accept get() = view<View>(R.id.moto_accept_button)
    private val field get() = view<EditText>(R.id.moto_enter_field)
    private val skip get() = view<View>(R.id.mpu_toolbar_skip_button)

    private fun <T : View> view(id: Int) = activity.findViewById<T>(id)
    private fun idle() = ShadowLooper.idleMainLooper()
    /**
     * Each click is followed by draining the looper, so the resulting screen change or answer has
     * already happened.
     */
    private fun click(id: Int) = view<View>(id).performClick().also { idle() }
    /**
     * Confirms the latest dialog, since the abort buttons ask before they act.
     */
    private fun confirmPopup() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick().also { idle() }
    /**
     * Appends one key at a time, so the field's text handling sees each step the way typing would
     * produce it.
     */
    private fun type(vararg keys: String) = keys.forEach { field.text.append(it) }
    private fun ask(call: () -> Unit) = call().also { idle() }

    /**
     * The status view then shows just "Waiting for PIN", so the blank second line does not reach
     * it.
     */
    private fun status(state: TransactionProcessDetailsState, details: TransactionProcessDetailsStateDetails) =
        activity.onStatusChanged(activity.transactionProcess!!, activity.transactionProcess!!.transaction,
            TransactionProcessDetails(state, details, arrayOf("Waiting for PIN", " "))).also { idle() }

    @Test
    fun collectsMotoDataAndConfirmation() {
        ask { moto.collectOrderType { answers += it } }
        // The first tap answers the request; the mail order tap after it adds nothing, so this
        // request records only TELEPHONE_ORDER.
        click(R.id.to_button)
        click(R.id.mo_button)
        // A second request is needed for MAIL_ORDER to be recorded.
        ask { moto.collectOrderType { answers += it } }
        click(R.id.mo_button)
        assertEquals(listOf(ValueReturn.Accepted(MotoType.TELEPHONE_ORDER), ValueReturn.Accepted(MotoType.MAIL_ORDER)), answers)
        answers.clear()

        val coordinates = mutableListOf<ScreenCoordinates>()
        // Both calls belong to one step: prepare reports the input area, and process waits for the
        // answer.
        ask { moto.prepareForPanInput { coordinates += it }; moto.processPanInput { answers += it } }
        assertEquals(1, coordinates.size)
        assertTrue(coordinates[0].width > 0)
        assertEquals("Enter the card number", view<TextView>(R.id.moto_description).text.toString())
        assertFalse(accept.isEnabled)
        moto.panInputLengthChanged(16)
        assertTrue(accept.isEnabled)
        // A length of 16 enables accept and 11 disables it, the same bounds as on the gift card
        // screen.
        moto.panInputLengthChanged(11)
        assertFalse(accept.isEnabled)
        moto.panInputLengthChanged(16)
        click(R.id.moto_accept_button)

        ask { moto.collectExpiryDate { answers += it } }
        // Typing 1, 2, 2, 9 yields "12/29" because the slash is inserted after the month.
        type("1", "2", "2", "9")
        assertEquals("12/29", field.text.toString())
        // Answers ExpiryDate(12, 29), month first, as the final list shows.
        click(R.id.moto_accept_button)

        ask { moto.prepareForCvvInput(false) { coordinates += it }; moto.processCvvInput { answers += it } }
        // The CVV step reports a second area, so coordinates now holds two entries.
        assertEquals(2, coordinates.size)
        // A length of 3 marked complete enables accept. The answer is a bare Accepted with no
        // digits.
        moto.cvvInputLengthChanged(3, true)
        click(R.id.moto_accept_button)

        ask { moto.collectPostCode(false) { answers += it } }
        // An empty post code field keeps accept disabled.
        assertFalse(accept.isEnabled)
        type("10115")
        click(R.id.moto_accept_button)
        ask { moto.collectStreetNumber(true) { answers += it } }
        // The street number is returned as typed, letters included.
        type("7a")
        click(R.id.moto_accept_button)

        // The title and message go to separate views of the summary screen.
        ask { moto.showConfirmationScreen("Approved", "Thank you") { answers += it } }
        assertEquals("Approved", view<TextView>(R.id.mpu_moto_status_view).text.toString())
        assertEquals("Thank you", view<TextView>(R.id.mpu_moto_status_view_approve).text.toString())
        click(R.id.mpu_moto_accept_button)
        // Six answers in request order; the order type answers were cleared earlier.
        assertEquals(listOf(ValueReturn.Accepted(Unit), ValueReturn.Accepted(ExpiryDate(12, 29)), SkippableReturn.Accepted,
            SkippableValueReturn.Accept("10115"), SkippableValueReturn.Accept("7a"), ValueReturn.Accepted(Unit)), answers)
    }

    @Test
    fun expiryFieldAddsAndKeepsTheSlash() {
        ask { moto.collectExpiryDate { answers += it } }
        val error = view<TextInputLayout>(R.id.moto_field_layout)
        type("1")
        // A single digit shows no error yet.
        assertNull(error.error)
        type("2")
        // The slash appears as soon as both month digits are in.
        assertEquals("12/", field.text.toString())
        type("/", "-")
        // A slash or dash typed after it is dropped, so only one slash remains.
        assertEquals("12/", field.text.toString())
        // Deleting the slash leaves just the month, and accept stays off.
        field.text.delete(2, 3)
        assertEquals("12", field.text.toString())
        assertFalse(accept.isEnabled)
        type("3")
        // The next digit brings the slash back in front of it, giving 12/3.
        assertEquals("12/3", field.text.toString())
        type("4")
        // With 12/34 complete, accept turns on.
        assertTrue(accept.isEnabled)
        field.setText("13")
        // Month 13 puts "Invalid date" on the layout and turns accept off.
        assertEquals("Invalid date", error.error.toString())
        assertFalse(accept.isEnabled)
    }

    @Test
    fun statusUpdatesSwitchBetweenInputAndStatus() {
        // A post code request puts the input layout on screen first.
        ask { moto.collectPostCode(true) { answers += it } }
        val input = view<View>(R.id.input_layout)
        val statusLayout = view<View>(R.id.transaction_status_layout)
        status(TransactionProcessDetailsState.PROCESSING, TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_PIN)
        assertEquals(View.VISIBLE, statusLayout.visibility)
        // A processing update hides the input with INVISIBLE and shows the status text, with the
        // abort button and without progress.
        assertEquals(View.INVISIBLE, input.visibility)
        assertEquals("Waiting for PIN", view<TextView>(R.id.mpu_status_view).text.toString())
        assertEquals(View.INVISIBLE, view<View>(R.id.mpu_progress_view).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.mpu_abort_button).visibility)
        // WAITING_FOR_CARD_DATA_INPUT shows the input again, even with APPROVED details.
        status(TransactionProcessDetailsState.WAITING_FOR_CARD_DATA_INPUT, TransactionProcessDetailsStateDetails.APPROVED)
        assertEquals(View.VISIBLE, input.visibility)
        assertEquals(View.INVISIBLE, statusLayout.visibility)
        status(TransactionProcessDetailsState.PROCESSING, TransactionProcessDetailsStateDetails.APPROVED)
        assertEquals(View.VISIBLE, statusLayout.visibility)
        // PROCESSING while waiting for address input returns to the input layout.
        status(TransactionProcessDetailsState.PROCESSING, TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_ADDRESS_INPUT)
        assertEquals(View.VISIBLE, input.visibility)
        status(TransactionProcessDetailsState.ABORTED, TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_CARD_DATA_INPUT)
        assertEquals(View.VISIBLE, statusLayout.visibility)
        // An ABORTED state shows the status layout with the progress view visible.
        assertEquals(View.VISIBLE, view<View>(R.id.mpu_progress_view).visibility)
        activity.transactionProcess!!.requestAbort()
        status(TransactionProcessDetailsState.PROCESSING, TransactionProcessDetailsStateDetails.DECLINED)
        // After requestAbort, the next status leaves the abort button INVISIBLE.
        assertEquals(View.INVISIBLE, view<View>(R.id.mpu_abort_button).visibility)
        // Status updates alone answered nothing, not even the open post code request.
        assertEquals(emptyList<Any>(), answers)
    }

    @Test
    fun statusAbortButtonAbortsTheTransaction() {
        status(TransactionProcessDetailsState.PROCESSING, TransactionProcessDetailsStateDetails.PROCESSING_WAITING_FOR_PIN)
        click(R.id.mpu_abort_button)
        // The negative button cancels, and the activity keeps running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)
        click(R.id.mpu_abort_button)
        confirmPopup()
        // Confirming the second time makes the activity finish.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun abortsAndSkipsAnswerTheirSteps() {
        ask { moto.prepareForPanInput {}; moto.processPanInput { answers += it } }
        // A PAN step is not skippable, so the skip button is hidden.
        assertEquals(View.GONE, skip.visibility)
        moto.processCvvInput { answers += it }
        // Each AbortInput answers one open request: first the PAN with ValueReturn.Aborted, then
        // the CVV with SkippableReturn.Aborted.
        moto.secureKeyboardActionTriggered(SecureKeyboardAction.AbortInput)
        moto.secureKeyboardActionTriggered(SecureKeyboardAction.AbortInput)
        assertEquals(listOf(ValueReturn.Aborted, SkippableReturn.Aborted), answers)
        answers.clear()

        ask { moto.prepareForCvvInput(true) {}; moto.processCvvInput { answers += it } }
        assertEquals(View.VISIBLE, skip.visibility)
        // A skippable CVV shows the skip button, and tapping it answers Skipped.
        click(R.id.mpu_toolbar_skip_button)
        ask { moto.collectExpiryDate { answers += it } }
        // The expiry step hides the skip button again.
        assertEquals(View.GONE, skip.visibility)
        // The abort buttons of the expiry and order type steps answer Aborted once confirmed.
        click(R.id.moto_abort_button)
        confirmPopup()
        ask { moto.collectOrderType { answers += it } }
        click(R.id.order_type_abort)
        confirmPopup()
        ask { moto.showConfirmationScreen("Declined", "") { answers += it } }
        // Rejecting the summary answers Aborted without a confirmation dialog.
        click(R.id.mpu_moto_reject_button)
        assertEquals(listOf(SkippableReturn.Skipped, ValueReturn.Aborted, ValueReturn.Aborted, ValueReturn.Aborted), answers)
        // After the reject, the input screen's description is visible again.
        assertEquals(View.VISIBLE, view<View>(R.id.moto_description).visibility)
    }
}
