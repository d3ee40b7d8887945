/*
 * Wraps the barcode scanner screen, whose root is a LinearLayout, and exposes its mask view,
 * DecoratedBarcodeView scanner and toolbar as typed fields. Both inflate overloads end in bind,
 * and callers that already hold an inflated view can call bind directly. bind finds all three
 * children before it builds the object, so a constructed binding never holds a null view.
 */
package io.mpos.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.mpos.ui.R;
import io.mpos.ui.paybutton.view.barcodescanner.MaskView;

public final class BarcodeScannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaskView barcodeMaskView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final Toolbar barcodeScannerToolbar;

  private BarcodeScannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaskView barcodeMaskView, @NonNull DecoratedBarcodeView barcodeScanner,
      @NonNull Toolbar barcodeScannerToolbar) {
    this.rootView = rootView;
    this.barcodeMaskView = barcodeMaskView;
    this.barcodeScanner = barcodeScanner;
    this.barcodeScannerToolbar = barcodeScannerToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout parameters.
    // The addView below does the attaching, which means a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.barcode_scanner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its resource id in id. When a child is not found, the break leaves
    // id on the first absent view in the order mask, scanner, toolbar, and the exception names
    // that id.
    missingId: {
      id = R.id.barcode_mask_view;
      MaskView barcodeMaskView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeMaskView == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.barcode_scanner_toolbar;
      Toolbar barcodeScannerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new BarcodeScannerLayoutBinding((LinearLayout) rootView, barcodeMaskView,
          barcodeScanner, barcodeScannerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
