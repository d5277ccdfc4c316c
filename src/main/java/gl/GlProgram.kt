/*
 * Holds a GL program handle, the shaders passed at construction and a mutable linked flag.
 */
package gl

open class GlProgram
internal constructor(@field:GlHandle val handle: Int, vararg shaders: GlShader) {
    val shaders: Array<out GlShader> = shaders
    val ready: Boolean = false
    var linked = false
}
