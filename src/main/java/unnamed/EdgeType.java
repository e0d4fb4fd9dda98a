/*
 * Direction of a level change between adjacent quantized samples, or none.
 */
package unnamed;

enum EdgeType {
    NO_EDGE,
    RAISING,
    FALLING
}
