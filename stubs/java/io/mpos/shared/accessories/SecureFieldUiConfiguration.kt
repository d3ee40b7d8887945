// Stand-in for the payment SDK: how the reader draws a secure input field.
package io.mpos.shared.accessories

interface SecureFieldUiConfiguration
