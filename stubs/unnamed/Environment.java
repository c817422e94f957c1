package unnamed;

/**
 * Stands in for Compose's Applier, to which change-list instructions hand node changes. No
 * instruction of the stand-in composer runs, so it has no members.
 */
public class Environment {
}
