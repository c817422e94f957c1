// Stands in for jsoup's Document.OutputSettings (CDataNode.w takes it; no member is read).
package unnamed;

public final class OutputOptions {
}
