package io.prilerel.feature.settings

/**
 * The account's contacts sync switch: [enabled] is the account's own automatic sync, [allowed]
 * the device-wide automatic sync, without which an enabled account still never syncs on its own.
 */
data class SyncSwitchState(@JvmField val enabled: Boolean, @JvmField val allowed: Boolean)
