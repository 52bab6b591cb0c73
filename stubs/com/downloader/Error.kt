// Stands in for the PRDownloader library (not served): why a download failed.
package com.downloader

open class Error(val message: String?)
