package unnamed;

import android.view.View;
import android.widget.Magnifier;
import kotlin.math.MathKt;

public final class MagnifierFactory implements MagnifierProvider {
  public static final MagnifierFactory INSTANCE = new MagnifierFactory();

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final MagnifierHandle create(View view, boolean useDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, DensityScale density, float initialZoom) {
    // With useDefault set, every other setting is ignored and platform defaults apply.
    if (useDefault) {
      return new PlatformMagnifier(new Magnifier(view));
    }
    long sizePx = density.toSize(size);
    float cornerRadiusPx = density.toPx(cornerRadius);
    float elevationPx = density.toPx(elevation);
    Magnifier.Builder builder = new Magnifier.Builder(view);
    // Packed pair of NaN floats: no size given.
    if (sizePx != 9205357640488583168L) {
      // The high 32 bits hold the width and the low 32 bits the height, each as a float's raw
      // bits, rounded to whole pixels.
      builder.setSize(MathKt.roundToInt(Float.intBitsToFloat((int) (sizePx >> 32))),
          MathKt.roundToInt(Float.intBitsToFloat((int) (sizePx & 0xffffffffL))));
    }
    // NaN means unset, so that option keeps the platform default.
    if (!Float.isNaN(cornerRadiusPx)) {
      builder.setCornerRadius(cornerRadiusPx);
    }
    if (!Float.isNaN(elevationPx)) {
      builder.setElevation(elevationPx);
    }
    if (!Float.isNaN(initialZoom)) {
      builder.setInitialZoom(initialZoom);
    }
    builder.setClippingEnabled(clippingEnabled);
    Magnifier magnifierBuild = builder.build();
    return new PlatformMagnifier(magnifierBuild);
  }
}
