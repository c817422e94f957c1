/*
 * Wraps another IntrinsicMeasurer2 and passes its inset through for a side only when that side's
 * bit is set in sides, returning 0 otherwise. Top and bottom use fixed bits 16 and 32, while left
 * and right pick their bit from the layout direction, so one mask can select a logical start or
 * end edge.
 */
package unnamed;

public final class SidedInsets implements IntrinsicMeasurer2 {
    public final IntrinsicMeasurer2 insets;
    public final int sides;

    public SidedInsets(IntrinsicMeasurer2 it, int whichSides) {
        this.insets = it;
        this.sides = whichSides;
    }

    @Override
    public int getTop(Density density) {
        if ((this.sides & 16) != 0) {
            return this.insets.getTop(density);
        }
        return 0;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        int rightFlags;
        // Right reads bit 4 in LTR and bit 1 otherwise; left reads bit 8 in LTR and bit 2
        // otherwise. Example: sides = 9 returns the left inset in LTR and the right inset in RTL,
        // while 6 does the reverse.
        if (layoutDirection == LayoutDirection.Ltr) {
            rightFlags = 4;
        } else {
            rightFlags = 1;
        }
        if ((this.sides & rightFlags) != 0) {
            return this.insets.getRight(density, layoutDirection);
        }
        return 0;
    }

    @Override
    public int getBottom(Density density) {
        if ((this.sides & 32) != 0) {
            return this.insets.getBottom(density);
        }
        return 0;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        int leftFlags;
        if (layoutDirection == LayoutDirection.Ltr) {
            leftFlags = 8;
        } else {
            leftFlags = 2;
        }
        if ((this.sides & leftFlags) != 0) {
            return this.insets.getLeft(density, layoutDirection);
        }
        return 0;
    }

    public boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof SidedInsets)) return false;
            SidedInsets it1 = (SidedInsets) o;
            return this.insets.equals(it1.insets) && this.sides == it1.sides;
        } else {
            return true;
        }
    }

    /**
     * Computes 31 * insets hash + sides, which fits equals because equals compares the same two
     * values.
     */
    public int hashCode() {
        var result = this.insets.hashCode();
        result = result * 31;

        return Integer.hashCode(this.sides) + result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("(").append(this.insets).append(" only ");
        StringBuilder sidesText = new StringBuilder();
        int sides = this.sides;
        // Each name needs both of its bits: Start is 9, Left 10, End 6 and Right 5. A lone bit
        // such as 8 matches none and is not named, while 9 | 16 prints Start then Top.
        if ((sides & 9) == 9) {
            WindowInsetsSides.appendSide(sidesText, "Start");
        }
        if ((sides & 10) == 10) {
            WindowInsetsSides.appendSide(sidesText, "Left");
        }
        if ((sides & 16) == 16) {
            WindowInsetsSides.appendSide(sidesText, "Top");
        }
        if ((sides & 6) == 6) {
            WindowInsetsSides.appendSide(sidesText, "End");
        }
        if ((sides & 5) == 5) {
            WindowInsetsSides.appendSide(sidesText, "Right");
        }
        if ((sides & 32) == 32) {
            WindowInsetsSides.appendSide(sidesText, "Bottom");
        }
        String sidesName = new StringBuilder("WindowInsetsSides(").append(sidesText.toString()).append(')').toString();
        return builder.append(sidesName).append(')').toString();
    }
}
