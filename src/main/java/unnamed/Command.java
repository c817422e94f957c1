package unnamed;

/**
 * One change to the phone's contacts that a sync batch applies: an InsertContact, UpdateContact or
 * DeleteContact.
 */
public interface Command {
}
