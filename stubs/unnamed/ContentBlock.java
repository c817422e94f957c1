package unnamed;

/**
 * Stands in for the popup's content slot (a composable lambda) as ContentLambda passes it to
 * ContentRenderer.renderContent.
 */
public interface ContentBlock {
}
