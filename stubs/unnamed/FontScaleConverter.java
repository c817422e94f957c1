package unnamed;

/**
 * Stands in for androidx.compose.ui.unit.fontscaling.FontScaleConverter; the callers call no member.
 */
public interface FontScaleConverter {
}
