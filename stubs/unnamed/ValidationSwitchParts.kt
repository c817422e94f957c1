// Stands in for the Compose parts ValidationSwitch names: CompositionLocalAccessorScope (ContextHolder,
// the receiver of a computed composition-local default), BringIntoViewSpec (LeanbackFeature) with its
// default value (LeanbackResult) and the TV pivot value (NonLeanbackResult) that ValidationSwitch 13
// picks by the leanback feature, and the annotation kind ValidationSwitch 4 filters out
// (AnnotationSubtype). The stand-in scrolls nothing into view.
package unnamed

/** CompositionLocalAccessorScope: reads go through EmptyTypeSerializers.read. */
class ContextHolder

/** BringIntoViewSpec. */
interface LeanbackFeature {
    companion object
}

/** BringIntoViewSpec's default, used where the device has no leanback feature. */
class LeanbackResult private constructor() : LeanbackFeature {
    companion object {
        @JvmField
        val DEFAULT = LeanbackResult()
    }
}

/** PivotBringIntoViewSpec, used on leanback (TV) devices. */
class NonLeanbackResult private constructor() : LeanbackFeature {
    companion object {
        @JvmField
        val DEFAULT = NonLeanbackResult()
    }
}

/** The annotation kind ValidationSwitch 4 drops from a text's annotations. */
interface AnnotationSubtype : AnnotationMarker
