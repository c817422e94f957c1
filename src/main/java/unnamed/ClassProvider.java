package unnamed;

import kotlin.reflect.KDeclarationContainer;

/**
 * A declaration container that can return the Java class it describes.
 */
public interface ClassProvider extends KDeclarationContainer {
    Class getJavaClass();
}
