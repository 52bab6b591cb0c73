// Stand-in for a renamed object pool type (library internal).
package j4

interface Pool
