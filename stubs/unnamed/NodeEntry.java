// Stands in for the saved node entries Compose's change list pushes on the remember manager's stack
// (StackPopInstruction pops one into Registers.current); no member is read here.
package unnamed;

public class NodeEntry {
}
