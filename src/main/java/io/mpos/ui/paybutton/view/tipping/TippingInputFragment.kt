package io.mpos.ui.paybutton.view.tipping

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern

private fun TextInputEditText.onAmountChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fires on every edit with the whole current text.
            afterTextChanged.invoke(s.toString())
        }
        override fun afterTextChanged(editable: Editable) {}
    })
}

/**
 * Accepts an optional sign, then digits with an optional fraction or a leading-dot fraction: "12",
 * "-3.", ".5"; rejects "" and ".".
 */
fun String.isNumeric(): Boolean {
    val regexPattern = "^[+-]?((\\d+(\\.\\d*)?)|(\\.\\d+))$"
    val pattern = Pattern.compile(regexPattern)
    return this.isNotEmpty() && pattern.matcher(this).matches()
}
