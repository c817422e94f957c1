package unnamed;

/** Stands in for Compose's DialogProperties as DialogWindow takes them; the stand-in dialog reads none. */
public interface PanelOptions {
}
