/*
 * A two-value choice with no behaviour of its own; code that resolves a conflict branches on which
 * one it gets.
 */
package io.prilerel.feature.settings

/** The side kept when a sync conflict is resolved: this phone's version or Proton's. */
enum class ConflictResolution {
    KEEP_LOCAL,
    KEEP_REMOTE,
}
