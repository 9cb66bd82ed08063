package app.config

// Starts a builder with msg; tag and obj are not used
fun createBuilder(tag: String, obj: String, msg: String): StringBuilder {
    // The caller appends more text to the returned builder.
    return StringBuilder().append(msg)
}

/** The name the centre's callers use for createBuilder above. */
object StringBuilderHelper {
    fun createBuilder(tag: String, obj: String, msg: String): StringBuilder = app.config.createBuilder(tag, obj, msg)
}
