package actionmodel

/**
 * isSelectable defaults to false; title is mutable.
 */
data class ActionItem @JvmOverloads constructor(val icon: Int, @JvmField var title: String, val isSelectable: Boolean = false) {
    /** Java readers use both the field and this getter. */
    fun getTitle(): String = title

    /**
     * The output is labelled ActionModel, not ActionItem.
     */
    override fun toString(): String {
        return "ActionModel(icon=$icon, title=$title, isSelectable=$isSelectable)"
    }
}
