package unnamed;

public final class BorderedDrawNode extends ModifierNodeBase implements DrawNode, ReadObserverNode, SemanticsProviderNode {
  public long color;
  public ShapeSpec shape;
  public long lastSize;
  public LayoutDir lastLayoutDirection;
  public CachedOutline cachedLayer;
  public ShapeSpec lastShape;
  public CachedOutline pendingLayer;

  @Override
  public final void reset() {
    // Clearing the cached size, direction and shape makes the next draw miss the cache and rebuild
    // the outline.
    this.lastSize = 9205357640488583168L;
    this.lastLayoutDirection = null;
    this.cachedLayer = null;
    this.lastShape = null;
    SharedHelpers.invalidateDraw(this);
  }

  @Override
  public final void draw(NodeDrawScope drawScope) {
    DrawCanvas canvas = drawScope.canvas;
    // Rectangles skip outline caching and fill the bounds directly.
    if (this.shape == Shapes.RECTANGLE) {
      long color = this.color;
      if (!LongValues.same(color, ColorValues.UNSPECIFIED)) {
        DrawCanvas.fillRect(drawScope, this.color, 0L, 0L, 126);
      }
    } else {
      CachedOutline outline;
      // The cached outline is reused only when size, layout direction and shape are all unchanged.
      // Otherwise it is rebuilt under read observation, and the task leaves its result in
      // pendingLayer, which is taken and cleared.
      if (SizeValues.equal(canvas.getSize(), this.lastSize) && drawScope.getLayoutDirection() == this.lastLayoutDirection && EqualityHelper.equal(this.lastShape, this.shape)) {
        outline = this.cachedLayer;
        outline.getClass();
      } else {
        ObserverSupport.observeReads(this, new NodeTask(this, drawScope, (byte) 3));
        outline = this.pendingLayer;
        this.pendingLayer = null;
      }
      this.cachedLayer = outline;
      this.lastSize = canvas.getSize();
      this.lastLayoutDirection = drawScope.getLayoutDirection();
      this.lastShape = this.shape;
      outline.getClass();
      long color = this.color;
      // An unspecified color draws no background, but content still draws.
      if (!LongValues.same(color, ColorValues.UNSPECIFIED)) {
        OutlineDrawing.draw(drawScope, outline, this.color);
      }
    }
    // Content is drawn after the background, so it appears on top.
    drawScope.drawContent();
  }

  @Override
  public final void applySemantics(SemanticsConfig semanticsConfig) {
    SemanticsSetters.setShape(semanticsConfig, this.shape);
  }

  @Override
  public final boolean isClipped() {
    return false;
  }
}
