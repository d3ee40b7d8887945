// Stand-in for the payment SDK: the answers a UI gives to an input step.
package io.mpos.accessories.components.interaction.callbacks

sealed class ValueReturn<out T> {
    data class Accepted<T>(val value: T) : ValueReturn<T>()
    object Aborted : ValueReturn<Nothing>()
}

sealed class SkippableReturn {
    object Accepted : SkippableReturn()
    object Skipped : SkippableReturn()
    object Aborted : SkippableReturn()
}

sealed class SkippableValueReturn<out T> {
    data class Accept<T>(val value: T) : SkippableValueReturn<T>()

    /** Skip and Abort carry nothing: every instance equals every other of its class. */
    class Skip : SkippableValueReturn<Nothing>() {
        override fun equals(other: Any?) = other is Skip
        override fun hashCode() = 1
    }

    class Abort : SkippableValueReturn<Nothing>() {
        override fun equals(other: Any?) = other is Abort
        override fun hashCode() = 2
    }
}
