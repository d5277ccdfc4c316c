package status

/**
 * The message status kept as an int (R8's unboxed enum): 1 NotSend, 2 Send, 3 Deliver, 4 Seen;
 * 0 means no status. These helpers give the enum's ordinal, name, values and hash.
 */
object StatusMapper {
    private val NAMES = arrayOf("NotSend", "Send", "Deliver", "Seen")

    /** Ordinal of the status: NotSend 0 ... Seen 3. */
    @JvmStatic
    fun ordinal(status: Int): Int {
        if (status == 0) throw NullPointerException("status is null")
        return status - 1
    }

    /** The ordinal, used where the code ranks statuses (NotSend lowest). */
    @JvmStatic
    fun rank(status: Int): Int = ordinal(status)

    /** The ordinal, used by `when` switches over the status. */
    @JvmStatic
    fun map(status: Int): Int = ordinal(status)

    @JvmStatic
    fun ordinalOf(status: Int): Int = ordinal(status)

    /** All statuses in declaration order (count is always 4). */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The enum constant name, e.g. 3 gives "Deliver"; null for the missing status 0. */
    @JvmStatic
    fun name(status: Int): String? = if (status == 0) null else NAMES[ordinal(status)]

    /** The name, or "null" for the missing status 0. */
    @JvmStatic
    fun toString(status: Int): String = name(status) ?: "null"

    /** Inverse of name(): null gives 0; an unknown name throws IllegalArgumentException. */
    @JvmStatic
    fun valueOf(name: String?): Int {
        if (name == null) return 0
        val index = NAMES.indexOf(name)
        if (index < 0) throw IllegalArgumentException("No enum constant MessageStatus.$name")
        return index + 1
    }

    /** Stand-in for the enum's identity hash code; 0 for no status. */
    @JvmStatic
    fun hashCodeOf(status: Int): Int = if (status == 0) 0 else NAMES[ordinal(status)].hashCode()
}
