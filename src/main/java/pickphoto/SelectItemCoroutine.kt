package pickphoto

import app.model.AlbumModel

internal fun selectItemCoroutine(items: MutableList<AlbumModel>, selectItem: AlbumModel) {
    // An unselected item takes the next order; a selected one is cleared and the orders above it move down
    val highestOrder = items.maxBy { it.order }.order
    // An order of 0 marks an unselected item.
    if (selectItem.order == 0) {
        items.forEach { item -> if (item.uri == selectItem.uri) item.order = highestOrder + 1 }
    } else {
        // Re order selection
        if (highestOrder > selectItem.order) {
            // Example: with orders 1, 2 and 3, deselecting 2 turns 3 into 2, and then the item
            // itself is set to 0.
            items.forEach { item -> if (item.order > selectItem.order) item.order = item.order - 1 }
        }
        items.map { item ->
            if (item.uri == selectItem.uri) item.order = 0
        }
    }

}
