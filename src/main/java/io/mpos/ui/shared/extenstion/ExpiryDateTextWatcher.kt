/*
 * Adds EditText extensions that pass the current text to a callback after each change. The
 * expiry-date variant also inserts a slash into all-digit MM/YY input, and remembers the previous
 * text so that a deleted slash is not put straight back.
 */
package io.mpos.ui.shared.extenstion

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

inline fun EditText.afterExpiryDateTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    // Updated after each change. It lets the second-digit handler tell a deleted slash (previous
    // "12/", now "12") apart from a newly typed digit.
    var lastInput = ""
    this.addTextChangedListener(object : TextWatcher {
        private val slashCharacter = "/"
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val input = editable.toString()
            // Only text that parses as a number gets reformatted, so once a slash is present the
            // text passes through unchanged.
            if (input.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                when (editable.length) {
                    1 -> handleFirstMonthCharacter(input, editable)
                    2 -> handleSecondMonthCharacter(input, editable)
                    3 -> handleAddDeleteSlash(input, editable)
                }
            }
            // Inserting into the editable re-enters afterTextChanged before this line runs, so the
            // callback can also fire for the nested change.
            lastInput = editable.toString()
            afterTextChanged.invoke(editable.toString())
        }

        private fun handleAddDeleteSlash(
            input: String,
            editable: Editable
        ) {
            val lastCharacter = input[input.length - 1]
            if (lastCharacter == slashCharacter[0]) {
                editable.delete(editable.length, editable.length)
            } else {
                // Three digits with no slash, such as "123", become "12/3".
                editable.insert(editable.length - 1, slashCharacter)
            }
        }

        private fun handleSecondMonthCharacter(
            input: String,
            editable: Editable
        ) {
            if (lastInput.endsWith(slashCharacter)) return
            // For example, "12" becomes "12/", while "13" is left as typed.
            if (input.toInt() in 0..12) {
                editable.insert(editable.length, slashCharacter)
            }
        }

        private fun handleFirstMonthCharacter(
            input: String,
            editable: Editable
        ) {
            if (input.length == 2 && input.toInt() in 2..11) {
                editable.insert(editable.length, slashCharacter)
            }
        }
    })
}

/**
 * Forwards every change to the callback without reformatting.
 */
inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            afterTextChanged.invoke(editable.toString())
        }
    })
}
