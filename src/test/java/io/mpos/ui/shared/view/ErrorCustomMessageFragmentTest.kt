/*
 * Shows the custom error fragment in a host activity and checks its message, its optional action
 * button, and the events the host records for each button. setUp initializes MposUi with a new
 * TransactionProvider before it builds the host, so every test starts with a fresh provider and
 * activity.
 */
package io.mpos.ui.shared.view

import android.view.View
import android.widget.TextView
import io.mpos.transactionprovider.TransactionProvider
import io.mpos.ui.R
import io.mpos.ui.example.HostActivity
import io.mpos.ui.shared.MposUi
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ErrorCustomMessageFragmentTest {
    private lateinit var host: HostActivity

    @Before
    fun setUp() {
        MposUi.initialize(TransactionProvider())
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    /**
     * Views are read from the window's decor view rather than the fragment, so they are found
     * wherever the host places the fragment.
     */
    private fun show(message: String?, title: String?): View {
        host.show(ErrorCustomMessageFragment.newInstance(message, title))
        return host.window.decorView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheMessageAndReportsBothButtons() {
        val view = show("Reader not connected", "Retry")
        assertEquals("Reader not connected", view.text(R.id.mpu_status_view))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mpu_retry_button).visibility)
        assertEquals("Retry", view.text(R.id.mpu_retry_button))
        // Both clicks are made before the looper is idled, and the host records them in click
        // order, action then close.
        view.findViewById<View>(R.id.mpu_retry_button).performClick()
        view.findViewById<View>(R.id.mpu_close_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("action", "close"), host.events)
    }

    @Test
    fun hidesTheActionWithoutTitleAndShowsNoMessageForNull() {
        // An empty title hides the button just as null does.
        assertEquals(View.GONE, show("x", "").findViewById<View>(R.id.mpu_retry_button).visibility)
        val view = show(null, null)
        assertEquals(View.GONE, view.findViewById<View>(R.id.mpu_retry_button).visibility)
        // A null message leaves the status text empty rather than showing "null".
        assertEquals("", view.text(R.id.mpu_status_view))
    }
}
