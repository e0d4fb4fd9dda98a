/*
 * Decoder window setting; under LENGTH, PulseDecoder keeps thresholds at plus and minus 300.
 */
package unnamed;

enum WindowMode {
    SILENCE,
    LENGTH
}
