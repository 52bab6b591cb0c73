// Stands in for the PRDownloader library (not served): bytes received so far of a download.
package com.downloader

class Progress(@JvmField val currentBytes: Long, @JvmField val totalBytes: Long)
