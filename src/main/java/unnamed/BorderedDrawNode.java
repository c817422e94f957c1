/*
 * Fills the node's shape with its color behind the content and publishes the shape to semantics.
 * Rectangles are filled directly. Other shapes use an outline that is cached and keyed on size,
 * layout direction and shape. onRemeasure clears those keys so the next draw rebuilds the outline.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BorderedDrawNode extends ModifierNodeBase implements DrawModifierNode, StyleObserverNode, SemanticsModifierNode {
  public long color;
  public ShapeSpec shape;
  public long lastSize;
  public LayoutDirection lastLayoutDirection;
  public ShapeOutline cachedLayer;
  public ShapeSpec lastShape;
  public ShapeOutline pendingLayer;

  @Override
  public final void onRemeasure() {
    // Clearing every cache key means the next draw cannot match and must build a fresh outline.
    this.lastSize = 9205357640488583168L;
    this.lastLayoutDirection = null;
    this.cachedLayer = null;
    this.lastShape = null;
    NodeInvalidator.invalidateDraw(this);
  }

  @Override
  public final void draw(CanvasScope drawScope) {
    OffscreenDrawScope canvas = drawScope.canvas;
    // Identity check: only the shared RECTANGLE instance takes the direct path, which needs no
    // outline.
    if (this.shape == Shapes.RECTANGLE) {
      long color = this.color;
      if (!LongCompare.areEqual(color, PackedColor.UNSPECIFIED)) {
        DrawingUtils.drawRect(drawScope, this.color, 0L, 0L, 126);
      }
    } else {
      ShapeOutline outline;
      if (SizeHelper.equal(canvas.size(), this.lastSize) && drawScope.getLayoutDirection() == this.lastLayoutDirection && Intrinsics.areEqual(this.lastShape, this.shape)) {
        outline = this.cachedLayer;
        outline.getClass();
      } else {
        // The outline is read from pendingLayer after the observed task runs, and the field is
        // cleared so a later rebuild cannot pick up a stale outline.
        StyleObserver.observe(this, new NodeTask(this, drawScope, (byte) 3));
        outline = this.pendingLayer;
        this.pendingLayer = null;
      }
      this.cachedLayer = outline;
      this.lastSize = canvas.size();
      this.lastLayoutDirection = drawScope.getLayoutDirection();
      this.lastShape = this.shape;
      // Throws NullPointerException here if neither the cache nor the task produced an outline.
      outline.getClass();
      long color = this.color;
      // An unspecified color skips the fill, but the content is still drawn.
      if (!LongCompare.areEqual(color, PackedColor.UNSPECIFIED)) {
        OutlineDrawing.draw(drawScope, outline, this.color);
      }
    }
    drawScope.drawContent();
  }

  @Override
  public final void applySemantics(SemanticsConfiguration semanticsConfig) {
    SemanticsSetters.setShape(semanticsConfig, this.shape);
  }

  @Override
  public final boolean shouldAutoInvalidate() {
    return false;
  }
}
