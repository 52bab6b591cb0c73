// Stand-in for the Adjust SDK LogLevel (not served here).
package com.adjust.sdk

enum class LogLevel { VERBOSE }
