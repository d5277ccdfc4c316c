package app.colorpicker.listener

/** Told the colour picked in the colour picker dialog, as an int and as its hex string. */
interface OnColorSelectedListener {
    /**
     * Both arguments describe the same pick, so an implementation may use either one.
     */
    fun onColorSelected(color: Int, colorHex: String)
}
