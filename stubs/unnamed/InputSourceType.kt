// Stands in for Compose's MutatePriority (the same shape as s2-rest6's ListScrollParts.kt claim;
// the lead keeps one declaration).
package unnamed

enum class InputSourceType { Default }
