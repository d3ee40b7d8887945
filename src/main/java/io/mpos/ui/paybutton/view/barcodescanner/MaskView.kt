package io.mpos.ui.paybutton.view.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The mask laid over the barcode scanner's camera preview.
 */
class MaskView(context: Context, attrs: AttributeSet?) : View(context, attrs)
