/*
 * Base for GL vertex data. Subclasses supply the component count, the buffer and binding, and the
 * stride and vertex count are derived from them.
 */
package unnamed

import java.nio.FloatBuffer

abstract class VertexArray : GlObject() {

    var handle: Int = 0

    val vertices: FloatArray = GlUtils.copyMatrix(GlConstants.DEFAULT_MATRIX)

    abstract fun getComponentCount(): Int
    abstract fun getBuffer(): FloatBuffer
    abstract fun bind()

    /**
     * Byte distance between vertices. For example, 2 components give 2 × 4 = 8 bytes.
     */
    open fun getStrideBytes() = getComponentCount() * Float.SIZE_BYTES

    /**
     * Uses the buffer limit in floats, not its capacity. For example, a limit of 8 with 2
     * components gives 4 vertices, and integer division drops any leftover floats.
     */
    open fun getVertexCount(): Int = getBuffer().limit() / getComponentCount()
}
