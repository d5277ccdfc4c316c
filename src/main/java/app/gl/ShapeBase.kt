/*
 * Fixes the vertex layout of every shape at two floats per vertex.
 */
package app.gl

abstract class ShapeBase : VertexSource() {
    @JvmField
    val coordsPerVertex = 2
}
