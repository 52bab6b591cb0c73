// Stand-in for a renamed Crashlytics FeatureFlagData (library internal).
package e1

class FeatureFlagData(collectReports: Boolean, collectAnrs: Boolean, collectBuildIds: Boolean)
