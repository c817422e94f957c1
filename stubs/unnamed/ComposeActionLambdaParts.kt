// Stands in for the Compose/Material parts ComposeActionLambda's toolkit cases call (restart lambdas
// of Material composables, and RadioButton's dot drawing). No code builds these lambdas yet; the
// stand-ins record nothing.
package unnamed

/** The holder ComposeActionLambda's (flag, holder, changed, classId) constructor takes; no case reads it. */
class ActionHolder

/** Compose's Modifier-taking composable as ComposeActionLambda 0 restarts it. */
object ModifierSupport {
    @JvmStatic
    fun apply(modifier: Modifier, composer: Composer, changed: Int, flag: Int) {
    }
}

/** Material's SliderState. */
class SliderState

/** Material's Slider as ComposeActionLambda 1 restarts it; other callers add their helpers here. */
object EmptyTypeSerializers {
    @JvmStatic
    fun renderSlider(slider: SliderState, enabled: Boolean, composer: Composer, changed: Int) {
    }

    /** CompositionLocalAccessorScope.currentValue (ValidationSwitch 13): no providers here, so the key's default. */
    @JvmStatic
    fun read(holder: ContextHolder, key: CompositionKey): Any? = key.defaultValue

    /** jsoup's Validate.isTrue as HtmlTag calls it (message first): throws when the value is false. */
    @JvmStatic
    fun check(message: String, value: Boolean) {
        org.jsoup.helper.Validate.isTrue(value, message)
    }
}

/** A composable content wrapper (ComposeActionLambda 4): composes the content. */
object ComposableHelper {
    @JvmStatic
    fun wrap(flag: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}

/** Compose's Size boxed: the packed value. */
class DrawSize(@JvmField val value: Long)

/** Material's RadioButton dot size. */
object DrawDefaults {
    @JvmField
    val WIDTH: Float = 12.0f
}

/** Material's RadioButtonColors: the dot colour by enabled and selected. */
class SelectionColors(@JvmField val selectedColor: Long, @JvmField val unselectedColor: Long) {
    /**
     * enabled is ignored here, while Material's RadioButtonColors uses its disabled colours when
     * the button is not enabled.
     */
    fun resolve(enabled: Boolean, selected: Boolean): Long = if (selected) selectedColor else unselectedColor
}
