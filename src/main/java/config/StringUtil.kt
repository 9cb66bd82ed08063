package config

/** The centre's name for app.config.createBuilder (app/config/StringBuilderHelper.kt). */
object StringUtil {
    /**
     * Only forwards, passing the same three arguments to app.config.createBuilder.
     */
    fun createBuilder(tag: String, obj: String, msg: String): StringBuilder = app.config.createBuilder(tag, obj, msg)
}
