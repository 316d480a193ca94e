/*
 * Mutable holder for one listed app: icon URL, display name, package id and installed flag.
 */
package app.model

open class AppInfo(var appIconUrl: String, var appName: String, var appId: String, var installed: Boolean)
