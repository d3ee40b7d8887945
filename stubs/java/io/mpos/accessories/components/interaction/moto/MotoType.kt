// Stand-in for the payment SDK: the kind of a mail or telephone order.
package io.mpos.accessories.components.interaction.moto

enum class MotoType { MAIL_ORDER, TELEPHONE_ORDER }
