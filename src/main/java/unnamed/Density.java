/*
 * Converts between dp, px and sp from two values an implementation supplies, getDensity and
 * getFontScale. Pixel conversions multiply or divide by the density. Sp conversions go through dp:
 * they scale linearly below font scale 1.03 and use a FontScaleConverter looked up by scale at or
 * above it, falling back to linear when none is found. Size variants unpack two floats from a
 * long, convert each and repack them.
 */
package unnamed;

public interface Density {
    float getDensity();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    /**
     * Scales an [Sp] value by the font scale, using a lookup table when the
     * font scale is at least 1.03.
     */
    default float spToDp(long sp) {
        // Calls Errors.fail when the unit type of sp differs from the packed constant required
        // here, before any scaling.
        if (!TextUnitValue.packedEquals(TextUnitKt.unitType(sp), 4294967296L)) {
            Errors.fail("Only Sp can convert to Px");
        }

        if (getFontScale() >= 1.03f) {
            FontScaleConverter converter = FontScaleConverters.forScale(getFontScale());
            if (converter == null) {
                float value = TextUnitKt.unitValue(sp);
                return getFontScale() * value;
            }
            return converter.toPx(TextUnitKt.unitValue(sp));
        }
        float value = TextUnitKt.unitValue(sp);
        // On the linear path at font scale 1.0, 16 sp yields 16; at 1.02 it yields 16.32.
        return getFontScale() * value;
    }

    default int roundToPx(float dp) {
        float px = toPx(dp);
        // Math.round rounds halves up, so 2.5 px becomes 3; an infinite product returns
        // Integer.MAX_VALUE instead.
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    default long toPxSize(long dpSize) {
        // This sentinel value passes through unchanged instead of being unpacked and scaled.
        if (dpSize == 9205357640488583168L) { return 9205357640488583168L; }
        float width = PackedFloats.getFirst(dpSize);
        float height = PackedFloats.getSecond(dpSize);
        // Width goes into the high 32 bits and height into the low 32 bits; at density 2, a 10 by
        // 20 dp size becomes 20 by 40 px.
        long r = ((long) Float.floatToRawIntBits(toPx(width)) << 32) |
        (Float.floatToRawIntBits(toPx(height)) & 0xffffffffL);
        return r;
    }

    default float toDp(int  px) {
        return px / getDensity();
    }

    default float pxToDp(float px) {
        return px / getDensity();
    }

    default long pxToSp(float px){
        return dpToSp(pxToDp(px));
    }

    default long dpToSp(float dp){
        if (getFontScale() >= 1.03f) {
            FontScaleConverter converter = FontScaleConverters.forScale(getFontScale());
            // This is the inverse of spToDp, with the same threshold and the same linear fallback.
            return LongByteWriter.packFloat(converter != null ? converter.toSp(dp) : dp / getFontScale(), 4294967296L);
        }
        // Below the threshold the conversion is linear, so 20 dp at font scale 2.0 packs as 10 sp.
        return LongByteWriter.packFloat(dp / getFontScale(), 4294967296L);
    }

    default float spToPx(long sp){
        if (!TextUnitValue.packedEquals(TextUnitKt.unitType(sp), 4294967296L)) {
            Errors.fail("Only Sp can convert to Px");
        }
        return toPx(spToDp(sp));
    }

    default long toDpSize(long pxSize){
        if (pxSize == 9205357640488583168L) { return 9205357640488583168L; }
        float width = Float.intBitsToFloat((int) (pxSize >> 32));
        float height = Float.intBitsToFloat((int) (pxSize & 0xffffffffL));
        return Preconditions.packFloats(pxToDp(width), pxToDp(height));
    }

    float getFontScale();
}
