package actionmodel

/**
 * isSelectable defaults to false; title is mutable.
 */
data class ActionItem(val icon: Int, var title: String, val isSelectable: Boolean = false) {
    /**
     * The output is labelled ActionModel, not ActionItem.
     */
    override fun toString(): String {
        return "ActionModel(icon=$icon, title=$title, isSelectable=$isSelectable)"
    }
}
