/*
 * Three contact property kinds, declared as plain constants without data.
 */
package unnamed;

public enum ContactPropertyKind {
    EVENT,
    RELATION,
    SIP_ADDRESS
}
