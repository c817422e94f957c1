/*
 * Immutable value object for one arc segment of a path. Seven public final fields hold the two
 * ellipse radii, theta, the two arc flags and a start point, and the constructor passes 3 to the
 * PathCommand superclass. equals, hashCode and toString each cover all seven fields, so equal
 * instances hash alike.
 */
package unnamed;

/**
 * Path segment that draws an elliptical arc.
 */
public final class ArcTo extends PathCommand {

    public final float horizontalEllipseRadius;

    public final float verticalEllipseRadius;

    public final float theta;

    public final boolean isMoreThanHalf;

    public final boolean isPositiveArc;

    public final float arcStartX;

    public final float arcStartY;

    public ArcTo(
        float horizontalEllipseRadius,
        float verticalEllipseRadius,
        float theta,
        boolean isLargeArc,
        boolean isPositiveArc,
        float arcStartX,
        float arcStartY
    ) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        // The constructor parameter is named isLargeArc but is stored in isMoreThanHalf, so
        // equality and toString report it under that field name.
        this.isMoreThanHalf = isLargeArc;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArcTo)) return false;
        ArcTo arcTo = (ArcTo) o;
        // Float.compare rather than == makes NaN equal to NaN and 0.0f differ from -0.0f, which
        // matches Float.hashCode, so equal objects keep equal hashes.
        return Float.compare(horizontalEllipseRadius, arcTo.horizontalEllipseRadius) == 0 &&
               Float.compare(verticalEllipseRadius, arcTo.verticalEllipseRadius) == 0 &&
               Float.compare(theta, arcTo.theta) == 0 &&
               isMoreThanHalf == arcTo.isMoreThanHalf &&
               isPositiveArc == arcTo.isPositiveArc &&
               Float.compare(arcStartX, arcTo.arcStartX) == 0 &&
               Float.compare(arcStartY, arcTo.arcStartY) == 0;
    }

    @Override
    public int hashCode() {
        // Builds a 31-based rolling hash in field order through helper calls; arcStartY is added
        // last without a further multiply.
        int result = Float.hashCode(horizontalEllipseRadius) * 31;
        result = ProviderUtils.hashFloat(verticalEllipseRadius, result, 31);
        result = HashUtil.hashBoolean(HashUtil.hashBoolean(ProviderUtils.hashFloat(theta, result, 31), 31, isMoreThanHalf), 31, isPositiveArc);
        result = ProviderUtils.hashFloat(arcStartX, result, 31);
        return Float.hashCode(arcStartY) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ArcTo(horizontalEllipseRadius=").append(horizontalEllipseRadius);
        sb.append(", verticalEllipseRadius=").append(verticalEllipseRadius);
        sb.append(", theta=").append(theta);
        sb.append(", isMoreThanHalf=").append(isMoreThanHalf);
        sb.append(", isPositiveArc=").append(isPositiveArc);
        sb.append(", arcStartX=").append(arcStartX);
        sb.append(", arcStartY=");
        return StringUtil.appendAndClose(sb, arcStartY, ')');
    }
}
