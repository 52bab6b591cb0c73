/*
 * Has a private constructor and no members, so it cannot be instantiated.
 */
package app.webview2

class Utils private constructor()
