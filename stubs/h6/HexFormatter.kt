// Stand-in for a renamed canvas/format helper type (library internal).
package h6

class HexFormatter
