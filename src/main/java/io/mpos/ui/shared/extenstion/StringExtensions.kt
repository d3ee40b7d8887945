/*
 * Checks that a string is an expiry date in MM/YY form.
 */
package io.mpos.ui.shared.extenstion

import java.util.regex.Pattern

internal fun String.isValidDate(): Boolean {
    val format = "^(0[1-9]|1[0-2])/(\\d{2})$"
    val p = Pattern.compile(format)
    val m = p.matcher(this)
    var result = false
    if (m.find()) {
        val date = m.group(0)
        if (date != null) {
            val elements = date.split("/")
            // The year must also be nonzero, so "05/00" fails and "05/25" passes.
            if (elements[0].toInt() in 1..12 && elements[1].toInt() > 0) {
                result = true
            }
        }
    }
    return result
}
