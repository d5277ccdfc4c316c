package app.viewmodel2

/**
 * Extras that start out with a copy of the entries of other extras.
 */
public class CopiedCreationExtras : DateTimePickerBindingBase {
    /**
     * Creates a new instance of the [CopiedCreationExtras] with no items in it.
     */
    public constructor(): this(DateTimePickerBindingBase.Empty.instance)

    /**
     * Creates a new instance of [CopiedCreationExtras] holding the entries of [initialExtras].
     */
    public constructor(initialExtras: DateTimePickerBindingBase) : super() {
        // Entries are copied one by one; the values themselves are shared, not duplicated.
        map.putAll(initialExtras.map)
    }

}
