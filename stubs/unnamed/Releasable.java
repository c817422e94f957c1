package unnamed;

/**
 * Stands in for the resource MultiTask 0 lets go of before it counts its holder down; the stand-in
 * holds nothing.
 */
public class Releasable {
    public void release() {
    }
}
