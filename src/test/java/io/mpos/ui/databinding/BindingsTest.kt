/*
 * Checks that every generated view binding class can inflate its layout. It lists the binding
 * sources in the databinding directory and, by reflection, finds each class's inflate overload
 * with the most parameters. It calls that overload with an inflater, a parent and false, and
 * collects every failure so one run reports all broken layouts at once.
 */
package io.mpos.ui.databinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.mpos.ui.example.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The path is relative to the working directory. Outside the module root, list() returns
        // null and the !! throws.
        val names = File("src/main/java/io/mpos/ui/databinding").list()!!.map { it.removeSuffix(".java") }
        // Any other count fails, so adding or removing a binding requires changing this number.
        assertEquals(28, names.size)
        val failed = names.mapNotNull { name ->
            val inflate = Class.forName("io.mpos.ui.databinding.$name").methods
                .filter { it.name == "inflate" }.maxBy { it.parameterCount }
            // take trims the arguments to the overload's arity: one for inflate(inflater), three
            // for inflate(inflater, parent, attachToParent).
            val args = listOf(host.layoutInflater, FrameLayout(host), false).take(inflate.parameterCount)
            // invoke wraps a layout's own exception in InvocationTargetException, so the cause is
            // reported when there is one.
            runCatching { (inflate.invoke(null, *args.toTypedArray()) as ViewBinding).root!! }
                .exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // Comparing whole lists puts every failing binding name into the assertion message.
        assertEquals(emptyList<String>(), failed)
    }
}
