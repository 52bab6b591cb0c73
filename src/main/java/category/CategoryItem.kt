package category

/**
 * One media filter chip: its icon, its label and the server's `type` value (null for all types).
 */
data class CategoryItem(val icon: Int, val name: String, val category: String?) {
    /** The type value, under the name the see-all screen reads. */
    val key: String? get() = category

    // The label and icon under the names the chip adapter reads.
    val title: String get() = name
    val imageUrl: Int get() = icon
}
