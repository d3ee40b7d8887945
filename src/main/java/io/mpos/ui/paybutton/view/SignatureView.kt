package io.mpos.ui.paybutton.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The area of the signature screen where the customer signs.
 */
class SignatureView(context: Context, attrs: AttributeSet?) : View(context, attrs)
