/*
 * Chooses which filtering and quantizing branch PulseDecoder.pushSample runs on every sample.
 */
package unnamed;

enum FilterMode {
    NORMAL,
    MOTOROLA,
    NexusOneWithOldSwiper,
    DiffNew2K,
    DiffNew4K
}
