/*
 * Wraps a no-argument callback as a one-argument function: invoke drops its argument and calls
 * onToggle once per call.
 */
package unnamed

// ActionItemRow's checkbox handler: any change of the checked state runs the row's toggle.
class ToggleLambda(@JvmField val onToggle: () -> Unit, @JvmField val kind: Byte) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        onToggle()
    }
}
