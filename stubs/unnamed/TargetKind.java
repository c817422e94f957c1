// Stands in for Compose's Indication (the visual press feedback a component draws); the stand-in
// toolkit draws none, so it has no members.
package unnamed;

public interface TargetKind {
}
