/*
 * Declares a sink for path drawing that receives move, quadratic curve and arc commands as float
 * coordinates.
 */
package unnamed;

public interface PathSink {

    void moveTo(float x, float y);

    void quadTo(float x1, float y1, float x2, float y2);

    void arcTo(float x, float y, float r);
}
