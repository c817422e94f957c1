// Stand-in for Compose's Image: an image node (the stand-in draws nothing).
package unnamed

object ComposeExtras {
    @JvmStatic
    fun image(painter: BitmapPainter, modifier: Modifier, composer: Composer, changed: Int) {
        (composer as ComposerImpl).emit(UiNode.IMAGE).modifier = modifier
    }
}
