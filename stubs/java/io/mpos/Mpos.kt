// Stand-in for the payment SDK: its entry point, reduced to the services the UI uses.
package io.mpos

import io.mpos.shared.network.services.ForceVoidTransactionService

object Mpos {
    @JvmStatic
    fun getSdkComponent() = SdkComponent
}

object SdkComponent {
    fun forceVoidTransactionService() = ForceVoidTransactionService.Factory
}
