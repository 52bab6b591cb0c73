// Stand-in for a renamed Crashlytics FeatureFlagData (library internal).
package e1

class CachePolicy(@JvmField val collectReports: Boolean, @JvmField val collectAnrs: Boolean, @JvmField val collectBuildIds: Boolean)
