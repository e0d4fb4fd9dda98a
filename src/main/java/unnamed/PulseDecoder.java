/*
 * Turns a stream of 16-bit samples, fed one per pushSample call, into bits by timing the gaps
 * between alternating level changes. Each call writes the sample into 64-slot ring arrays, filters
 * it and reduces it to two levels by a method chosen by FilterMode and the flag bits, then
 * compares the level ten slots back with the one before it to find rising and falling edges.
 * Widths between alternating edges move the DecoderConfig through IDLE, PREAMBLE and DATA states;
 * in DATA, groups of widths are matched against symbol-length ranges and bits go to
 * decoder.addBit. Peak levels recorded around edges set adaptive quantizing thresholds, and a
 * silence count falls back to IDLE. Tap indices and heads advance once per call, after everything
 * else, since every stage reads earlier slots through them.
 */
package unnamed;

final class PulseDecoder {

    /**
     * Length of every sample-indexed ring array; all of them share sampleHead, the tap indices and
     * the modulus in wrapSubtract.
     */
    private static final int BUFFER_SIZE = 64;
    /**
     * Slot count of the pulseWidths ring used in DATA and modulus for bitIndex and ringStart; four
     * more gives the 24 slots of each peak array.
     */
    private static final int HISTORY_LENGTH = 20;
    /**
     * Last index of the 24-entry peak arrays, so updateThresholds sums indices 0 through 23
     * inclusive and divides by 24.
     */
    private static final int EXTREMES_LAST_INDEX = 23;

    // Edge/pulse detection
    private EdgeType edge;
    /**
     * Samples between the last two alternating edges, from sampleCount differences; 99999 until a
     * width is measured.
     */
    private int pulseWidth;
    /**
     * sampleCount at the last recorded edge, the start of the next width.
     */
    private long lastEdgeTime;
    /**
     * Direction of the last recorded edge; it is NO_EDGE only before the first edge, which is what
     * the first-edge branch in pushSample tests.
     */
    private EdgeType previousEdge;
    /**
     * Width measured one alternating edge earlier, so each new width can be judged as a pair with
     * it.
     */
    private int previousWidth;

    // Configuration
    private FilterMode mode;
    /**
     * Supplies the symbol ranges, sample rate, silence limit and decode state read throughout, and
     * receives each emitted bit through addBit.
     */
    DecoderConfig decoder;
    /**
     * Bit flags: in NORMAL, 2 filters every sample, 1 passes samples through unless 2 is set, 0x10
     * skips the single-sample glitch repair and 0x20 picks the first coefficient set; 4 quarters
     * rather than halves the averaged peaks and 8 pins thresholds at plus and minus 300.
     */
    private int flags;

    // Bit output
    private byte bitState;
    /**
     * Bit that setOutputState repeats or flips; set to 1 on each entry to DATA, so a first flip
     * emits 0 and a first repeat emits 1.
     */
    private byte lastBitState;

    // Raw sample ring buffer
    private double[] samples;
    /**
     * Two-level signal, Short.MAX_VALUE or Short.MIN_VALUE (0 before a slot is first written),
     * that edge detection reads; branches write it at different delays behind sampleHead.
     */
    private int[] quantized;
    /**
     * Filter output and also the feedback history of the recursive filters, so each slot must keep
     * the output computed for it.
     */
    private double[] filtered;
    /**
     * Raw samples with full-scale one- and two-sample spikes flattened, used as filter input by
     * the spike-cleaning branch.
     */
    private double[] cleanedSamples;
    /**
     * Filtered sample minus the filtered sample two (DiffNew2K) or three (DiffNew4K) slots back,
     * truncated to int.
     */
    private int[] differences;
    private int[] absDifferences;
    /**
     * 1 where a difference peak was accepted at tap5Index on that call, else 0.
     */
    private int[] peakFlags;
    /**
     * Signed difference at accepted peaks, 0 elsewhere.
     */
    private int[] peakValues;
    /**
     * Peak values that survived same-sign suppression; read 30 slots behind sampleHead to set the
     * quantized level.
     */
    private int[] peakMarks;

    /**
     * Slot the current call writes; advanced at the end of pushSample.
     */
    private int sampleHead = 0;
    /**
     * Slot ten behind sampleHead where edges are tested, leaving room for branches that write or
     * repair quantized values up to five slots back.
     */
    private int delayedHead;
    /**
     * Slot just before delayedHead, the older side of the edge comparison.
     */
    private int previousHead;

    // Threshold tracking
    private double[] fallingPeaks;
    /**
     * Minimum filtered levels before rising edges; fallingPeaks above holds the maxima before
     * falling edges, 24 of each, averaged into the thresholds.
     */
    private double[] raisingPeaks;
    /**
     * Next write slots in the peak arrays, wrapping at 24; updateThresholds also runs whenever
     * fallingCount reaches 21.
     */
    private int fallingCount;
    private int raisingCount;
    /**
     * Quantizing hysteresis bounds: at or above upperThreshold goes high, at or below
     * lowerThreshold goes low, between them the previous level holds.
     */
    private int upperThreshold;
    private int lowerThreshold;
    /**
     * Samples left before the raw-peak branch may detect another peak.
     */
    private int holdoff;
    /**
     * sampleCount of the last raw-peak detection, used for the 15-to-17-sample rejection gap.
     */
    private long lastDetectTime;

    // Delay tap indices in sample buffer
    private int tap1Index;
    /**
     * Like tap1Index, each tapNIndex is the slot N samples before sampleHead; pushSample shifts
     * them by one per call rather than recomputing them.
     */
    private int tap2Index;
    private int tap3Index;
    private int tap4Index;
    private int tap5Index;
    private int tap6Index;
    private int tap7Index;
    private int tap8Index;
    private int tap9Index;
    private int tap10Index;
    private int tap11Index;

    // Preamble hold and extension state
    private int preambleHold;
    /**
     * Pending extra DATA entries: phase 1 becomes 2 on entering DATA, and while phase is 2 with a
     * positive count the preamble length and average checks are skipped.
     */
    private int extensionPhase;
    private int extensionCount;

    // DiffNew peak detection state
    private int peakCooldown;
    /**
     * Value of the last kept difference peak, reset to 0 once more than 30 samples pass; only its
     * sign is tested.
     */
    private int lastPeakSign;
    /**
     * Slot of the last kept peak mark, zeroed if a same-sign peak follows within 30 samples.
     */
    private int lastPeakIndex;
    private long lastPeakTime;
    private long timeSinceLastPeak;

    // Position tracking
    private long sampleCount;
    /**
     * Samples since the last alternating edge; past decoder.silenceLimit the decoder returns to
     * IDLE.
     */
    private int silentCount;
    /**
     * Preamble-range pairs counted since the preamble started; entering DATA needs at least 48
     * unless an extension is pending.
     */
    private int preambleCount;
    /**
     * Slot in pulseWidths for the next width measured in DATA.
     */
    private int bitIndex;
    /**
     * First pulseWidths slot not yet turned into bits; setOutputState advances it by the widths
     * each call consumes.
     */
    private int ringStart;
    /**
     * Four consecutive pulseWidths slots starting at ringStart, compared against symbol ranges.
     */
    private int startIndex;
    private int secondIndex;
    private int thirdIndex;
    private int fourthIndex;
    /**
     * Stored widths from ringStart up to bitIndex, corrected for wrap.
     */
    private int windowFill;

    /**
     * Ring of widths measured in DATA, written at bitIndex and consumed from ringStart.
     */
    private int[] pulseWidths;

    // Preamble width averaging window
    private int[] windowBuffer;
    private int windowPosition;
    /**
     * Running total of the 48-width preamble window, so each update costs one subtract and one add
     * instead of a full sum.
     */
    private int windowSum;
    private double windowAverage;

    public PulseDecoder(WindowMode windowMode, FilterMode filterMode, int flags) {
        mode = filterMode;
        decoder = new DecoderConfig(windowMode);
        this.flags = flags;

        // Allocate 24-element extrema arrays
        fallingPeaks = new double[24];
        raisingPeaks = new double[24];

        // Allocate preamble averaging window and pulse width history
        windowBuffer = new int[48];
        pulseWidths = new int[HISTORY_LENGTH];

        decoder.reset();

        // Sample ring buffer index
        sampleHead = 0;

        // wrapSubtract(0, 10) gives 54, and pushSample advances this index in step with
        // sampleHead, so the gap of ten holds.
        delayedHead = wrapSubtract(delayedHead, 10); // delayedHead starts 10 samples behind sampleHead

        sampleCount = 0;
        silentCount = 0;

        edge = EdgeType.NO_EDGE;
        // 99999 marks that no width has been measured yet.
        pulseWidth = 99999;
        lastEdgeTime = 0;
        previousEdge = EdgeType.NO_EDGE;
        previousWidth = 99999;

        preambleCount = 0;

        // 2 is neither bit value; flipping it in setOutputState leaves it at 2.
        bitState = 2;
        lastBitState = 2;

        samples = new double[BUFFER_SIZE];
        quantized = new int[BUFFER_SIZE];
        filtered = new double[BUFFER_SIZE];
        cleanedSamples = new double[BUFFER_SIZE];
        differences = new int[BUFFER_SIZE];
        absDifferences = new int[BUFFER_SIZE];
        peakFlags = new int[BUFFER_SIZE];
        peakValues = new int[BUFFER_SIZE];
        peakMarks = new int[BUFFER_SIZE];

        // Blocks raw-peak detection for the first seven samples.
        holdoff = 7;
        lastDetectTime = 0;

        // Sets thresholds to plus and minus 300 and zeroes the peak arrays and counters before any
        // sample.
        resetTracking(true);
        resetWindow();

        // Set up delay taps (11 taps, mod 64)
        tap1Index = wrapSubtract(sampleHead, 1);
        tap2Index = wrapSubtract(sampleHead, 2);
        tap3Index = wrapSubtract(sampleHead, 3);
        tap4Index = wrapSubtract(sampleHead, 4);
        tap5Index = wrapSubtract(sampleHead, 5);
        tap6Index = wrapSubtract(sampleHead, 6);
        tap7Index = wrapSubtract(sampleHead, 7);
        tap8Index = wrapSubtract(sampleHead, 8);
        tap9Index = wrapSubtract(sampleHead, 9);
        tap10Index = wrapSubtract(sampleHead, 10);
        tap11Index = wrapSubtract(sampleHead, 11);
        // Slot 53, one behind delayedHead at 54.
        previousHead = wrapSubtract(delayedHead, 1);

        preambleHold = 0;
        extensionPhase = 0;
        extensionCount = 0;

        // Also blocks difference-peak detection for the first eight samples, since it is counted
        // down once per call before reaching 0.
        peakCooldown = 8;
        lastPeakSign = 0;
        lastPeakIndex = 0;
        lastPeakTime = 0;
        timeSinceLastPeak = 0;

        // ringStart is still 0 here, so these start at slots 0 to 3.
        startIndex = ringStart;
        secondIndex = nextIndex(startIndex, HISTORY_LENGTH);
        thirdIndex = nextIndex(secondIndex, HISTORY_LENGTH);
        fourthIndex = nextIndex(thirdIndex, HISTORY_LENGTH);
        windowFill = 0;
    }

    /**
     * Advances a ring index by one, wrapping to 0; nextIndex(19, 20) is 0, and any i at or above
     * modulus - 1 also gives 0.
     */
    private static int nextIndex(int i, int modulus) {
        if (i + 1 >= modulus) {
            return 0;
        }
        return i + 1;
    }

    /**
     * Sets the quantizing thresholds from the recorded peaks: sums the 24 falling-edge maxima and
     * rising-edge minima, takes their mean and keeps half of it, or a quarter with flag 4.
     * Unfilled slots count as zero, so at fallingCount 21 after a fresh reset, 21 maxima of 4000
     * give 84000 / 24 = 3500 and an upper threshold of 1750. The spike-cleaning mode,
     * WindowMode.LENGTH and flag 8 keep fixed plus and minus 300 instead.
     */
    private void updateThresholds() {
        int i;
        if (mode != FilterMode.NexusOneWithOldSwiper && decoder.windowMode != WindowMode.LENGTH && (flags & 8) != 8) {
            upperThreshold = 0;
            lowerThreshold = 0;
            for (i = 0; i <= EXTREMES_LAST_INDEX; i++) {
                // Each entry is truncated to int before adding; lowerThreshold takes the sign of
                // the recorded minima.
                upperThreshold += (int) fallingPeaks[i];
                lowerThreshold += (int) raisingPeaks[i];
            }
            if ((flags & 4) == 4) {
                // Integer division twice: a sum of 96000 gives 96000 / 24 / 4 = 1000.
                upperThreshold = upperThreshold / (EXTREMES_LAST_INDEX + 1) / 4;
                lowerThreshold = lowerThreshold / (EXTREMES_LAST_INDEX + 1) / 4;
                return;
            }
            upperThreshold = upperThreshold / (EXTREMES_LAST_INDEX + 1) / 2;
            lowerThreshold = lowerThreshold / (EXTREMES_LAST_INDEX + 1) / 2;
            return;
        }
        upperThreshold = 300;
        lowerThreshold = -300;
    }

    /**
     * Emits bits for consumed widths: 0 repeats the last bit and moves ringStart two slots, 1
     * flips the last bit (0 to 1, 1 to 0, 2 stays 2) and moves it one slot. Any other argument
     * does nothing. Only the flip changes lastBitState, so runs of repeats keep emitting the same
     * bit.
     */
    private void setOutputState(int repeatCount) {
        if (repeatCount == 0) {
            bitState = lastBitState;
            decoder.addBit(bitState);
            ringStart = nextIndex(ringStart, HISTORY_LENGTH);
            ringStart = nextIndex(ringStart, HISTORY_LENGTH);
        } else if (repeatCount == 1) {
            byte flippedBit;
            if (lastBitState != 0) {
                if (lastBitState == 1) {
                    flippedBit = 0;
                } else {
                    flippedBit = 2;
                }
            } else {
                flippedBit = 1;
            }
            bitState = flippedBit;
            decoder.addBit(bitState);
            lastBitState = flippedBit;
            ringStart = nextIndex(ringStart, HISTORY_LENGTH);
        }
    }

    /**
     * Restores the plus and minus 300 thresholds and restarts both peak counters at slot 0. With
     * false the old peak values stay and are overwritten one by one, so the next updateThresholds
     * still averages some of them; true starts from all zeros.
     */
    private void resetTracking(boolean freshBuffers) {
        upperThreshold = 300;
        lowerThreshold = -300;
        fallingCount = 0;
        raisingCount = 0;
        if (freshBuffers) {
            fallingPeaks = new double[24];
            raisingPeaks = new double[24];
        }
    }

    /**
     * True when width lies in [symbolMin, symbolMax], both bounds included.
     */
    private boolean isInPreambleRange(double width) {
        return width >= decoder.symbolMin && width <= decoder.symbolMax;
    }

    /**
     * True when width lies between the two ratios times symbolLength, inclusive; with symbolLength
     * 20, ratios 0.2 and 0.8 accept 4 through 16.
     */
    private boolean isInRatioRange(double width, double lowerRatio, double upperRatio) {
        return width >= decoder.symbolLength * lowerRatio && width <= decoder.symbolLength * upperRatio;
    }

    /**
     * Steps a 64-slot index back by offset; adding BUFFER_SIZE before the second modulus turns
     * Java's negative remainders positive, so wrapSubtract(3, 10) is -7 + 64 = 57.
     */
    private static int wrapSubtract(int index, int offset) {
        return ((index - offset) % BUFFER_SIZE + BUFFER_SIZE) % BUFFER_SIZE;
    }

    /**
     * Empties the 48-width preamble window so a new preamble's average starts from zeros.
     */
    private void resetWindow() {
        windowBuffer = new int[48];
        windowPosition = 0;
        windowSum = 0;
        windowAverage = 0.0;
    }

    /**
     * True for widths in [halfSymbolMin, symbolMin], inclusive.
     */
    private boolean isInFirstRange(double width) {
        return width >= decoder.halfSymbolMin && width <= decoder.symbolMin;
    }

    /**
     * Records the extreme filtered level over the symbolLength samples ending at delayedHead: the
     * minimum before a rising edge into raisingPeaks, the maximum before a falling edge into
     * fallingPeaks. Does nothing without an edge, in the spike-cleaning mode or under
     * WindowMode.LENGTH. The searches start from 32767 and -32768, which are stored unchanged if
     * symbolLength truncates to 0 or less.
     */
    private void trackExtremes() {
        int start;
        int i;
        if (mode != FilterMode.NexusOneWithOldSwiper && decoder.windowMode != WindowMode.LENGTH) {
            if (edge == EdgeType.RAISING) {
                start = delayedHead;
                double minValue = 32767.0;
                for (i = 0; i < (int) decoder.symbolLength; i++) {
                    if (filtered[start] < minValue) {
                        minValue = filtered[start];
                    }
                    // Walk backwards through the ring, wrapping from slot 0 to 63.
                    start--;
                    if (start < 0) {
                        start = BUFFER_SIZE - 1;
                    }
                }
                raisingPeaks[raisingCount] = minValue;
                // Wraps at 24 (HISTORY_LENGTH + 4), the array length.
                raisingCount = nextIndex(raisingCount, HISTORY_LENGTH + 4);
                return;
            }
            if (edge == EdgeType.FALLING) {
                start = delayedHead;
                double maxValue = -32768.0;
                for (i = 0; i < (int) decoder.symbolLength; i++) {
                    if (filtered[start] > maxValue) {
                        maxValue = filtered[start];
                    }
                    start--;
                    if (start < 0) {
                        start = BUFFER_SIZE - 1;
                    }
                }
                fallingPeaks[fallingCount] = maxValue;
                fallingCount = nextIndex(fallingCount, HISTORY_LENGTH + 4);
            }
        }
    }

    /**
     * True for values in [doubleSymbolMin, doubleSymbolMax], inclusive.
     */
    private boolean isInSecondRange(double value) {
        return value >= decoder.doubleSymbolMin && value <= decoder.doubleSymbolMax;
    }

    /**
     * Processes one sample and returns decoder.complete. The stages run in a fixed order: filter
     * and quantize, detect an edge at delayedHead, update the state machine, check silence, then
     * shift taps and heads; each stage reads slots through the indices as they stood at the start
     * of the call.
     */
    final boolean pushSample(short sample) {
        // The short widens to double, so inputs span -32768 to 32767; full-scale tests below
        // compare against the Short limits.
        samples[sampleHead] = sample;

        // NORMAL: optional recursive filtering, hysteresis quantizing, then glitch repair on the
        // two-level signal.
        if (mode == FilterMode.NORMAL) {
            // Flag 2 filters every sample; without it, filtering runs outside IDLE, during
            // preambleHold or an extension, unless flag 1 forces pass-through.
            if ((flags & 2) == 2) {
                if ((flags & 0x20) == 0x20) {
                    // Recursive filter: nine input terms (the current and eight previous samples)
                    // minus eight feedback terms of earlier outputs; of the three coefficient
                    // sets, flag 0x20 picks the first, then sampleRate below 6000 picks the
                    // second.
                    filtered[sampleHead] = 1.2254131636585e-05 * samples[sampleHead]
                            + 9.803305309268e-05 * samples[tap1Index]
                            + 0.00034311568582438 * samples[tap2Index]
                            + 0.00068623137164876 * samples[tap3Index]
                            + 0.00085778921456095 * samples[tap4Index]
                            + 0.00068623137164876 * samples[tap5Index]
                            + 0.00034311568582438 * samples[tap6Index]
                            + 9.803305309268e-05 * samples[tap7Index]
                            + 1.2254131636585e-05 * samples[tap8Index]
                            - (-5.082691067292929 * filtered[tap1Index]
                                    + 11.671939441545106 * filtered[tap2Index]
                                    - 15.716031988819847 * filtered[tap3Index]
                                    + 13.515543856388458 * filtered[tap4Index]
                                    - 7.579335682826081 * filtered[tap5Index]
                                    + 2.700585579498258 * filtered[tap6Index]
                                    - 0.557983022920296 * filtered[tap7Index]
                                    + 0.051109942126294 * filtered[tap8Index]);
                } else if (decoder.sampleRate < 6000) {
                    filtered[sampleHead] = 0.00122130219055 * samples[sampleHead]
                            + 0.009770417524403 * samples[tap1Index]
                            + 0.034196461335411 * samples[tap2Index]
                            + 0.068392922670821 * samples[tap3Index]
                            + 0.085491153338527 * samples[tap4Index]
                            + 0.068392922670821 * samples[tap5Index]
                            + 0.034196461335411 * samples[tap6Index]
                            + 0.009770417524403 * samples[tap7Index]
                            + 0.00122130219055 * samples[tap8Index]
                            - (-2.18280371723522 * filtered[tap1Index]
                                    + 2.990304913083172 * filtered[tap2Index]
                                    - 2.530910169286827 * filtered[tap3Index]
                                    + 1.500195796490402 * filtered[tap4Index]
                                    - 0.60090342497911 * filtered[tap5Index]
                                    + 0.160374894400523 * filtered[tap6Index]
                                    - 0.02545031672786 * filtered[tap7Index]
                                    + 0.001845385035817 * filtered[tap8Index]);
                } else {
                    filtered[sampleHead] = 0.015790482894183 * samples[sampleHead]
                            + 0.126323863153463 * samples[tap1Index]
                            + 0.442133521037121 * samples[tap2Index]
                            + 0.884267042074242 * samples[tap3Index]
                            + 1.105333802592802 * samples[tap4Index]
                            + 0.884267042074242 * samples[tap5Index]
                            + 0.442133521037121 * samples[tap6Index]
                            + 0.126323863153463 * samples[tap7Index]
                            + 0.015790482894183 * samples[tap8Index]
                            - (0.703089537654633 * filtered[tap1Index]
                                    + 1.260523059873258 * filtered[tap2Index]
                                    + 0.553059169732008 * filtered[tap3Index]
                                    + 0.392799319753115 * filtered[tap4Index]
                                    + 0.09882634346948 * filtered[tap5Index]
                                    + 0.030423827492119 * filtered[tap6Index]
                                    + 0.003366207326548 * filtered[tap7Index]
                                    + 0.000276155609659 * filtered[tap8Index]);
                }
            } else if (((decoder.state == DecodeState.IDLE && preambleHold == 0 && extensionPhase == 0)
                    || (flags & 1) == 1)) {
                // Pass-through while idle; filtered then holds raw samples, and they become the
                // feedback history when filtering resumes.
                filtered[sampleHead] = samples[sampleHead];
            } else {
                if ((flags & 0x20) == 0x20) {
                    filtered[sampleHead] = 1.2254131636585e-05 * samples[sampleHead]
                            + 9.803305309268e-05 * samples[tap1Index]
                            + 0.00034311568582438 * samples[tap2Index]
                            + 0.00068623137164876 * samples[tap3Index]
                            + 0.00085778921456095 * samples[tap4Index]
                            + 0.00068623137164876 * samples[tap5Index]
                            + 0.00034311568582438 * samples[tap6Index]
                            + 9.803305309268e-05 * samples[tap7Index]
                            + 1.2254131636585e-05 * samples[tap8Index]
                            - (-5.082691067292929 * filtered[tap1Index]
                                    + 11.671939441545106 * filtered[tap2Index]
                                    - 15.716031988819847 * filtered[tap3Index]
                                    + 13.515543856388458 * filtered[tap4Index]
                                    - 7.579335682826081 * filtered[tap5Index]
                                    + 2.700585579498258 * filtered[tap6Index]
                                    - 0.557983022920296 * filtered[tap7Index]
                                    + 0.051109942126294 * filtered[tap8Index]);
                } else if (decoder.sampleRate < 6000) {
                    filtered[sampleHead] = 0.00122130219055 * samples[sampleHead]
                            + 0.009770417524403 * samples[tap1Index]
                            + 0.034196461335411 * samples[tap2Index]
                            + 0.068392922670821 * samples[tap3Index]
                            + 0.085491153338527 * samples[tap4Index]
                            + 0.068392922670821 * samples[tap5Index]
                            + 0.034196461335411 * samples[tap6Index]
                            + 0.009770417524403 * samples[tap7Index]
                            + 0.00122130219055 * samples[tap8Index]
                            - (-2.18280371723522 * filtered[tap1Index]
                                    + 2.990304913083172 * filtered[tap2Index]
                                    - 2.530910169286827 * filtered[tap3Index]
                                    + 1.500195796490402 * filtered[tap4Index]
                                    - 0.60090342497911 * filtered[tap5Index]
                                    + 0.160374894400523 * filtered[tap6Index]
                                    - 0.02545031672786 * filtered[tap7Index]
                                    + 0.001845385035817 * filtered[tap8Index]);
                } else {
                    filtered[sampleHead] = 0.015790482894183 * samples[sampleHead]
                            + 0.126323863153463 * samples[tap1Index]
                            + 0.442133521037121 * samples[tap2Index]
                            + 0.884267042074242 * samples[tap3Index]
                            + 1.105333802592802 * samples[tap4Index]
                            + 0.884267042074242 * samples[tap5Index]
                            + 0.442133521037121 * samples[tap6Index]
                            + 0.126323863153463 * samples[tap7Index]
                            + 0.015790482894183 * samples[tap8Index]
                            - (0.703089537654633 * filtered[tap1Index]
                                    + 1.260523059873258 * filtered[tap2Index]
                                    + 0.553059169732008 * filtered[tap3Index]
                                    + 0.392799319753115 * filtered[tap4Index]
                                    + 0.09882634346948 * filtered[tap5Index]
                                    + 0.030423827492119 * filtered[tap6Index]
                                    + 0.003366207326548 * filtered[tap7Index]
                                    + 0.000276155609659 * filtered[tap8Index]);
                }
                // Counted down only in this path, so about 150 filtered samples follow a preamble
                // start even if the state falls back to IDLE.
                if (preambleHold > 0) {
                    preambleHold--;
                }
            }

            // With thresholds 300 and -300, a value of 120 keeps the previous level, 300 goes high
            // and -301 goes low.
            if (filtered[sampleHead] >= upperThreshold) {
                quantized[sampleHead] = Short.MAX_VALUE;
            } else if (filtered[sampleHead] <= lowerThreshold) {
                quantized[sampleHead] = Short.MIN_VALUE;
            } else {
                quantized[sampleHead] = quantized[tap1Index];
            }

            // Single-sample glitch: a high between two lows, or a low between two highs, at tap1
            // takes its neighbours' level; skipped at sampleRate 6000 or above or with flag 0x10.
            if (decoder.sampleRate >= 6000 || (flags & 0x10) == 0x10) {
            } else if (quantized[tap2Index] <= Short.MIN_VALUE
                    && quantized[tap1Index] >= Short.MAX_VALUE
                    && quantized[sampleHead] <= Short.MIN_VALUE) {
                quantized[tap1Index] = Short.MIN_VALUE;
            } else if (quantized[tap2Index] >= Short.MAX_VALUE
                    && quantized[tap1Index] <= Short.MIN_VALUE
                    && quantized[sampleHead] >= Short.MAX_VALUE) {
                quantized[tap1Index] = Short.MAX_VALUE;
            }

            // A two-sample glitch at tap2 and tap1 between opposite levels is flattened the same
            // way, below sampleRate 5000 only.
            if (decoder.sampleRate >= 5000) {
            } else if (quantized[tap3Index] <= Short.MIN_VALUE
                    && quantized[tap2Index] >= Short.MAX_VALUE
                    && quantized[tap1Index] >= Short.MAX_VALUE
                    && quantized[sampleHead] <= Short.MIN_VALUE) {
                quantized[tap1Index] = Short.MIN_VALUE;
                quantized[tap2Index] = Short.MIN_VALUE;
            } else if (quantized[tap3Index] >= Short.MAX_VALUE
                    && quantized[tap2Index] <= Short.MIN_VALUE
                    && quantized[tap1Index] <= Short.MIN_VALUE
                    && quantized[sampleHead] >= Short.MAX_VALUE) {
                quantized[tap1Index] = Short.MAX_VALUE;
                quantized[tap2Index] = Short.MAX_VALUE;
            }
        } else if (mode == FilterMode.MOTOROLA) {
            // Raw-peak branch: no filtering; each strong local maximum toggles the level five
            // samples back.
            filtered[sampleHead] = samples[sampleHead];

            if (holdoff == 0) {
                // tap5 must be at least as large as every other sample from tap10 through
                // sampleHead and at least 7000, and must not fall 15 to 17 samples after the
                // previous detection.
                if (filtered[tap5Index] >= filtered[tap10Index]
                        && filtered[tap5Index] >= filtered[tap9Index]
                        && filtered[tap5Index] >= filtered[tap8Index]
                        && filtered[tap5Index] >= filtered[tap7Index]
                        && filtered[tap5Index] >= filtered[tap6Index]
                        && filtered[tap5Index] >= filtered[sampleHead]
                        && filtered[tap5Index] >= filtered[tap1Index]
                        && filtered[tap5Index] >= filtered[tap2Index]
                        && filtered[tap5Index] >= filtered[tap3Index]
                        && filtered[tap5Index] >= filtered[tap4Index]
                        && filtered[tap5Index] >= 7000.0
                        && (filtered[tap5Index] > 0.0 || filtered[wrapSubtract(sampleHead, 4)] > 0.0)
                        && (sampleCount - lastDetectTime <= 14 || sampleCount - lastDetectTime >= 18)) {
                    // Flip relative to the slot just older than tap5; quantized starts at 0, so
                    // the first detection goes low.
                    if (quantized[wrapSubtract(sampleHead, 6)] >= 0) {
                        quantized[tap5Index] = Short.MIN_VALUE;
                    } else {
                        quantized[tap5Index] = Short.MAX_VALUE;
                    }
                    holdoff = 7;
                    lastDetectTime = sampleCount;
                } else {
                    // No peak: tap5 copies the older level, so the level changes only at
                    // detections.
                    quantized[tap5Index] = quantized[wrapSubtract(sampleHead, 6)];
                }
            } else {
                quantized[tap5Index] = quantized[wrapSubtract(sampleHead, 6)];
                if (holdoff > 0) {
                    holdoff--;
                }
            }
        } else if (mode == FilterMode.NexusOneWithOldSwiper) {
            // Spike-cleaning branch: flattens full-scale one- and two-sample spikes in the raw
            // input, then filters and quantizes three samples behind sampleHead.
            cleanedSamples[sampleHead] = samples[sampleHead];

            // Samples come from shorts, so these tests match only exact full-scale values.
            if (cleanedSamples[tap2Index] <= Short.MIN_VALUE
                    && cleanedSamples[tap1Index] >= Short.MAX_VALUE
                    && cleanedSamples[sampleHead] <= Short.MIN_VALUE) {
                cleanedSamples[tap1Index] = Short.MIN_VALUE;
            } else if (cleanedSamples[tap2Index] >= Short.MAX_VALUE
                    && cleanedSamples[tap1Index] <= Short.MIN_VALUE
                    && cleanedSamples[sampleHead] >= Short.MAX_VALUE) {
                cleanedSamples[tap1Index] = Short.MAX_VALUE;
            }

            if (cleanedSamples[tap3Index] <= Short.MIN_VALUE
                    && cleanedSamples[tap2Index] >= Short.MAX_VALUE
                    && cleanedSamples[tap1Index] >= Short.MAX_VALUE
                    && cleanedSamples[sampleHead] <= Short.MIN_VALUE) {
                cleanedSamples[tap1Index] = Short.MIN_VALUE;
                cleanedSamples[tap2Index] = Short.MIN_VALUE;
            } else if (cleanedSamples[tap3Index] >= Short.MAX_VALUE
                    && cleanedSamples[tap2Index] <= Short.MIN_VALUE
                    && cleanedSamples[tap1Index] <= Short.MIN_VALUE
                    && cleanedSamples[sampleHead] >= Short.MAX_VALUE) {
                cleanedSamples[tap1Index] = Short.MAX_VALUE;
                cleanedSamples[tap2Index] = Short.MAX_VALUE;
            }

            // Runs at tap3 because the spike repairs rewrite only tap1 and tap2, so input at tap3
            // and older no longer changes; uses the same coefficients as NORMAL below 6000, with
            // feedback from tap4 through tap11.
            filtered[tap3Index] = 0.00122130219055 * cleanedSamples[tap3Index]
                    + 0.009770417524403 * cleanedSamples[tap4Index]
                    + 0.034196461335411 * cleanedSamples[tap5Index]
                    + 0.068392922670821 * cleanedSamples[tap6Index]
                    + 0.085491153338527 * cleanedSamples[tap7Index]
                    + 0.068392922670821 * cleanedSamples[tap8Index]
                    + 0.034196461335411 * cleanedSamples[tap9Index]
                    + 0.009770417524403 * cleanedSamples[tap10Index]
                    + 0.00122130219055 * cleanedSamples[tap11Index]
                    - (-2.18280371723522 * filtered[tap4Index]
                            + 2.990304913083172 * filtered[tap5Index]
                            - 2.530910169286827 * filtered[tap6Index]
                            + 1.500195796490402 * filtered[tap7Index]
                            - 0.60090342497911 * filtered[tap8Index]
                            + 0.160374894400523 * filtered[tap9Index]
                            - 0.02545031672786 * filtered[tap10Index]
                            + 0.001845385035817 * filtered[tap11Index]);

            // Thresholds stay at plus and minus 300 in this mode, since updateThresholds and
            // resetTracking both give those values here.
            if (filtered[tap3Index] >= upperThreshold) {
                quantized[tap3Index] = Short.MAX_VALUE;
            } else if (filtered[tap3Index] <= lowerThreshold) {
                quantized[tap3Index] = Short.MIN_VALUE;
            } else {
                quantized[tap3Index] = quantized[tap4Index];
            }

            // Glitch repair on the level one slot behind the new value, without the sample-rate
            // and flag gates used in NORMAL.
            if (quantized[tap5Index] <= Short.MIN_VALUE
                    && quantized[tap4Index] >= Short.MAX_VALUE
                    && quantized[tap3Index] <= Short.MIN_VALUE) {
                quantized[tap4Index] = Short.MIN_VALUE;
            } else if (quantized[tap5Index] >= Short.MAX_VALUE
                    && quantized[tap4Index] <= Short.MIN_VALUE
                    && quantized[tap3Index] >= Short.MAX_VALUE) {
                quantized[tap4Index] = Short.MAX_VALUE;
            }

            if (quantized[tap6Index] <= Short.MIN_VALUE
                    && quantized[tap5Index] >= Short.MAX_VALUE
                    && quantized[tap4Index] >= Short.MAX_VALUE
                    && quantized[tap3Index] <= Short.MIN_VALUE) {
                quantized[tap4Index] = Short.MIN_VALUE;
                quantized[tap5Index] = Short.MIN_VALUE;
            } else if (quantized[tap6Index] >= Short.MAX_VALUE
                    && quantized[tap5Index] <= Short.MIN_VALUE
                    && quantized[tap4Index] <= Short.MIN_VALUE
                    && quantized[tap3Index] >= Short.MAX_VALUE) {
                quantized[tap4Index] = Short.MAX_VALUE;
                quantized[tap5Index] = Short.MAX_VALUE;
            }
        } else if (mode == FilterMode.DiffNew2K) {
            // Difference-peak branch: filter, take the change over two samples, pick isolated
            // peaks of its magnitude, and turn them into level changes 30 samples later.
            filtered[sampleHead] = 5.6153572214e-05 * samples[sampleHead]
                    + 0.00044922857771 * samples[tap1Index]
                    + 0.001572300021984 * samples[tap2Index]
                    + 0.003144600043967 * samples[tap3Index]
                    + 0.003930750054959 * samples[tap4Index]
                    + 0.003144600043967 * samples[tap5Index]
                    + 0.001572300021984 * samples[tap6Index]
                    + 0.00044922857771 * samples[tap7Index]
                    + 5.6153572214e-05 * samples[tap8Index]
                    - (-4.355808286466951 * filtered[tap1Index]
                            + 8.818291617321238 * filtered[tap2Index]
                            - 10.652441899879769 * filtered[tap3Index]
                            + 8.326165573036315 * filtered[tap4Index]
                            - 4.286901445233071 * filtered[tap5Index]
                            + 1.414001912920507 * filtered[tap6Index]
                            - 0.272318832763285 * filtered[tap7Index]
                            + 0.023386675551722 * filtered[tap8Index]);
            // Truncated to int; filtered values 1500.7 and 1200.2 give 300.
            differences[sampleHead] = (int) (filtered[sampleHead] - filtered[tap2Index]);
            absDifferences[sampleHead] = Math.abs(differences[sampleHead]);
            // Cleared first so tap5 reads 0 unless this call accepts a peak there.
            peakFlags[tap5Index] = 0;

            // A peak at tap5 needs magnitude 100 or more, no smaller than the magnitudes at tap8,
            // tap9, tap10, tap2, tap1 and sampleHead; tap3, tap4, tap6 and tap7 are not compared.
            if (peakCooldown == 0
                    && absDifferences[tap5Index] >= 100
                    && absDifferences[tap5Index] - absDifferences[tap8Index] >= 0
                    && absDifferences[tap5Index] - absDifferences[tap9Index] >= 0
                    && absDifferences[tap5Index] - absDifferences[tap10Index] >= 0
                    && absDifferences[tap5Index] - absDifferences[tap2Index] >= 0
                    && absDifferences[tap5Index] - absDifferences[tap1Index] >= 0
                    && absDifferences[tap5Index] - absDifferences[sampleHead] >= 0) {
                peakFlags[tap5Index] = 1;
                // Set here and decremented below in the same call, so the next seven samples
                // cannot hold a peak.
                peakCooldown = 8;
            }
            if (peakCooldown > 0) {
                peakCooldown--;
            }

            peakValues[tap5Index] = peakFlags[tap5Index] * differences[tap5Index];
            // Clears the slot the previous call read, so it holds 0 when tap5 reaches it again
            // unless a new peak is marked there.
            peakMarks[wrapSubtract(sampleHead, 31)] = 0;
            // Taken before lastPeakTime is updated, so it is the gap from the previous kept peak.
            timeSinceLastPeak = sampleCount - lastPeakTime;

            // A same-sign peak within 30 samples of the last one erases the earlier mark, so only
            // the later of the two drives the level.
            if (peakValues[tap5Index] > 0) {
                peakMarks[tap5Index] = peakValues[tap5Index];
                if (lastPeakSign > 0 && timeSinceLastPeak <= 30) {
                    peakMarks[lastPeakIndex] = 0;
                }
                lastPeakSign = peakMarks[tap5Index];
                lastPeakIndex = tap5Index;
                lastPeakTime = sampleCount;
            } else if (peakValues[tap5Index] < 0) {
                peakMarks[tap5Index] = peakValues[tap5Index];
                if (lastPeakSign < 0 && timeSinceLastPeak <= 30) {
                    peakMarks[lastPeakIndex] = 0;
                }
                lastPeakSign = peakMarks[tap5Index];
                lastPeakIndex = tap5Index;
                lastPeakTime = sampleCount;
            }
            // More than 30 samples since the last peak forgets its sign, so a next peak erases
            // nothing.
            if (timeSinceLastPeak > 30) {
                lastPeakSign = 0;
            }

            // Marks are read 30 slots behind sampleHead, 25 calls after they were written at tap5,
            // which leaves time for a later same-sign peak to erase them.
            if (peakMarks[wrapSubtract(sampleHead, 30)] > 0) {
                quantized[sampleHead] = Short.MAX_VALUE;
            } else if (peakMarks[wrapSubtract(sampleHead, 30)] < 0) {
                quantized[sampleHead] = Short.MIN_VALUE;
            } else {
                quantized[sampleHead] = quantized[tap1Index];
            }
        } else if (mode == FilterMode.DiffNew4K) {
            // Same steps as DiffNew2K, but with a three-sample difference, four compared
            // neighbours and a cooldown that blocks three samples.
            filtered[sampleHead] = 0.000189134728832 * samples[sampleHead]
                    + 0.00151307783066 * samples[tap1Index]
                    + 0.005295772407309 * samples[tap2Index]
                    + 0.010591544814617 * samples[tap3Index]
                    + 0.013239431018271 * samples[tap4Index]
                    + 0.010591544814617 * samples[tap5Index]
                    + 0.005295772407309 * samples[tap6Index]
                    + 0.00151307783066 * samples[tap7Index]
                    + 0.000189134728832 * samples[tap8Index]
                    - (-3.630227895916819 * filtered[tap1Index]
                            + 6.428098786417692 * filtered[tap2Index]
                            - 6.942983628806667 * filtered[tap3Index]
                            + 4.932067023910494 * filtered[tap4Index]
                            - 2.335152309910459 * filtered[tap5Index]
                            + 0.715004275771348 * filtered[tap6Index]
                            - 0.128800362342363 * filtered[tap7Index]
                            + 0.01041260145788 * filtered[tap8Index]);
            differences[sampleHead] = (int) (filtered[sampleHead] - filtered[tap3Index]);
            absDifferences[sampleHead] = Math.abs(differences[sampleHead]);
            peakFlags[tap5Index] = 0;

            if (peakCooldown == 0
                    && absDifferences[tap5Index] >= 100
                    && absDifferences[tap5Index] - absDifferences[tap7Index] >= 0
                    && absDifferences[tap5Index] - absDifferences[tap8Index] >= 0
                    && absDifferences[tap5Index] - absDifferences[tap3Index] >= 0
                    && absDifferences[tap5Index] - absDifferences[tap2Index] >= 0) {
                peakFlags[tap5Index] = 1;
                peakCooldown = 4;
            }
            if (peakCooldown > 0) {
                peakCooldown--;
            }

            peakValues[tap5Index] = peakFlags[tap5Index] * differences[tap5Index];
            peakMarks[wrapSubtract(sampleHead, 31)] = 0;
            timeSinceLastPeak = sampleCount - lastPeakTime;

            if (peakValues[tap5Index] > 0) {
                peakMarks[tap5Index] = peakValues[tap5Index];
                if (lastPeakSign > 0 && timeSinceLastPeak <= 30) {
                    peakMarks[lastPeakIndex] = 0;
                }
                lastPeakSign = peakMarks[tap5Index];
                lastPeakIndex = tap5Index;
                lastPeakTime = sampleCount;
            } else if (peakValues[tap5Index] < 0) {
                peakMarks[tap5Index] = peakValues[tap5Index];
                if (lastPeakSign < 0 && timeSinceLastPeak <= 30) {
                    peakMarks[lastPeakIndex] = 0;
                }
                lastPeakSign = peakMarks[tap5Index];
                lastPeakIndex = tap5Index;
                lastPeakTime = sampleCount;
            }
            if (timeSinceLastPeak > 30) {
                lastPeakSign = 0;
            }

            if (peakMarks[wrapSubtract(sampleHead, 30)] > 0) {
                quantized[sampleHead] = Short.MAX_VALUE;
            } else if (peakMarks[wrapSubtract(sampleHead, 30)] < 0) {
                quantized[sampleHead] = Short.MIN_VALUE;
            } else {
                quantized[sampleHead] = quantized[tap1Index];
            }
        }

        // Compares slots ten and eleven behind sampleHead, which the branches above wrote on
        // earlier calls.
        if (quantized[delayedHead] > quantized[previousHead]) {
            edge = EdgeType.RAISING;
        } else if (quantized[delayedHead] < quantized[previousHead]) {
            edge = EdgeType.FALLING;
        } else {
            edge = EdgeType.NO_EDGE;
        }

        // Only alternating edges are measured; a second edge in the same direction updates neither
        // the width nor lastEdgeTime.
        if ((edge == EdgeType.RAISING && previousEdge == EdgeType.FALLING)
                || (edge == EdgeType.FALLING && previousEdge == EdgeType.RAISING)) {
            // Edges at samples 1000 and 1012 give a width of 12.
            pulseWidth = (int) (sampleCount - lastEdgeTime);
            // Reset here and incremented to 1 below.
            silentCount = 0;

            if (decoder.state == DecodeState.IDLE) {
                // A preamble starts with two short widths whose sum lies in the symbol range.
                if (isInPreambleRange(pulseWidth + previousWidth)
                        && isInFirstRange(pulseWidth)
                        && isInFirstRange(previousWidth)) {
                    decoder.setState(DecodeState.PREAMBLE);
                    preambleCount = 0;
                    // Fresh peak arrays so the preamble's thresholds come only from its own edges.
                    resetTracking(true);
                    resetWindow();
                    // Keeps NORMAL filtering on for the next 150 samples.
                    preambleHold = 150;
                } else {
                    // No match: stay idle and reset thresholds, keeping the old peak values.
                    decoder.setState(DecodeState.IDLE);
                    resetTracking(false);
                }
            } else if (decoder.state == DecodeState.PREAMBLE) {
                double pairWidth = pulseWidth + previousWidth;
                boolean handledPreambleEnd = false;
                int minWidth;
                int maxWidth;
                int symbolWidth;
                int limit;

                // A short width followed by a symbol-length width, with the pair sum from
                // symbolMax to doubleSymbolMin, can end the preamble.
                if (pairWidth >= decoder.symbolMax
                        && pairWidth <= decoder.doubleSymbolMin
                        && isInPreambleRange(pulseWidth)
                        && isInFirstRange(previousWidth)) {
                    // Enter data after a stable preamble, or while an extension is pending
                    if ((preambleCount >= 48
                            && windowAverage >= decoder.averageMin && windowAverage <= decoder.averageMax)
                            || (extensionPhase == 2 && extensionCount > 0)) {
                        lastBitState = 1;
                        decoder.setState(DecodeState.DATA);
                        // Thresholds are recomputed from the preamble's peaks before data samples
                        // are quantized.
                        updateThresholds();
                        // Clears the width ring and restarts both of its indices at 0.
                        for (int i = 0; i < HISTORY_LENGTH; i++) {
                            pulseWidths[i] = 0;
                        }
                        bitIndex = 0;
                        ringStart = 0;
                        if (extensionPhase == 1) {
                            extensionPhase = 2;
                        }
                        if (extensionCount > 0) {
                            extensionCount--;
                            handledPreambleEnd = true;
                        } else {
                            extensionPhase = 0;
                            handledPreambleEnd = true;
                        }
                    }
                }

                if (!handledPreambleEnd) {
                    // Another preamble pair: count it, record peaks and add the current width to
                    // the averaging window.
                    if (isInPreambleRange(pulseWidth + previousWidth)) {
                        preambleCount++;
                        trackExtremes();
                        // fallingCount reaches 21 once per 24 falling edges, so thresholds refresh
                        // periodically rather than on every edge.
                        if (fallingCount == 21) {
                            updateThresholds();
                        }

                        // Widths outside the tolerated band around the symbol length count as invalid
                        limit = pulseWidth;
                        // Band runs from the smaller of 35 percent of symbolLength and
                        // symbolLength - 2 up to the larger of 65 percent and symbolLength + 2;
                        // with symbolLength 20 that is 7 to 22.
                        minWidth = (int) (decoder.symbolLength * 0.7 / 2.0);
                        maxWidth = (int) (decoder.symbolLength * 1.3 / 2.0);
                        symbolWidth = (int) decoder.symbolLength;
                        if (limit < (minWidth > symbolWidth - 2 ? symbolWidth - 2 : minWidth)
                                || limit > (maxWidth < symbolWidth + 2 ? symbolWidth + 2 : maxWidth)) {
                            // An out-of-band width enters as 9999, adding about 208 to the
                            // 48-width average until it leaves the window.
                            limit = 9999;
                        }

                        windowSum -= windowBuffer[windowPosition];
                        windowSum += limit;
                        windowBuffer[windowPosition] = limit;
                        // Until 48 widths are in, empty slots count as zero; the DATA entry test
                        // also waits for 48 pairs.
                        windowAverage = windowSum / 48.0;
                        windowPosition = nextIndex(windowPosition, 48);
                    } else {
                        // A pair outside the symbol range ends the preamble.
                        decoder.setState(DecodeState.IDLE);
                        resetTracking(false);
                    }
                }
            } else if (decoder.state == DecodeState.DATA) {
                // Stores this width, then takes four consecutive widths from ringStart.
                pulseWidths[bitIndex] = pulseWidth;
                startIndex = ringStart;
                secondIndex = nextIndex(startIndex, HISTORY_LENGTH);
                thirdIndex = nextIndex(secondIndex, HISTORY_LENGTH);
                fourthIndex = nextIndex(thirdIndex, HISTORY_LENGTH);

                // bitIndex 3 and ringStart 17 give 3 + 20 - 17 = 6.
                if (bitIndex < ringStart) {
                    windowFill = bitIndex + HISTORY_LENGTH - ringStart;
                } else {
                    windowFill = bitIndex - ringStart;
                }

                // Decodes only when at least six widths are stored, ringStart through bitIndex
                // inclusive; patterns are tried in order and the first match wins. With
                // symbolLength 20, widths 10, 10, 20 fall in 4 to 16, 4 to 16 and 14 to 26, so if
                // 40 is in the double-symbol range and the four-width sum is not, the second
                // pattern emits the last bit, then its flip, consuming three widths.
                if (windowFill >= 5) {
                    if (isInSecondRange(pulseWidths[startIndex] + pulseWidths[secondIndex]
                            + pulseWidths[thirdIndex] + pulseWidths[fourthIndex])) {
                        setOutputState(0);
                        setOutputState(0);
                    } else if (isInSecondRange(pulseWidths[startIndex] + pulseWidths[secondIndex]
                            + pulseWidths[thirdIndex])
                            && isInRatioRange(pulseWidths[startIndex], 0.2, 0.8)
                            && isInRatioRange(pulseWidths[secondIndex], 0.2, 0.8)
                            && isInRatioRange(pulseWidths[thirdIndex], 0.7, 1.3)) {
                        setOutputState(0);
                        setOutputState(1);
                    } else if (isInSecondRange(pulseWidths[startIndex] + pulseWidths[secondIndex]
                            + pulseWidths[thirdIndex])
                            && isInRatioRange(pulseWidths[startIndex], 0.7, 1.3)
                            && isInRatioRange(pulseWidths[secondIndex], 0.2, 0.8)
                            && isInRatioRange(pulseWidths[thirdIndex], 0.2, 0.8)) {
                        setOutputState(1);
                        setOutputState(0);
                    } else if (isInSecondRange(pulseWidths[startIndex] + pulseWidths[secondIndex])
                            && isInRatioRange(pulseWidths[startIndex], 0.7, 1.3)
                            && isInRatioRange(pulseWidths[secondIndex], 0.7, 1.3)) {
                        setOutputState(1);
                        setOutputState(1);
                    } else if (isInPreambleRange(pulseWidths[startIndex] + pulseWidths[secondIndex])) {
                        setOutputState(0);
                    } else if (isInPreambleRange(pulseWidths[startIndex])) {
                        setOutputState(1);
                    } else if (isInRatioRange(pulseWidths[startIndex], 0.75, 2.0)) {
                        setOutputState(1);
                    } else if (isInPreambleRange(pulseWidths[secondIndex] + pulseWidths[thirdIndex])) {
                        setOutputState(1);
                        setOutputState(0);
                    } else if (isInRatioRange(pulseWidths[secondIndex], 0.75, 2.0)) {
                        setOutputState(1);
                        setOutputState(1);
                    } else {
                        // No pattern fits: back to IDLE; bitIndex still advances below.
                        decoder.setState(DecodeState.IDLE);
                        resetTracking(false);
                    }
                }

                bitIndex = nextIndex(bitIndex, HISTORY_LENGTH);

                // Peaks keep being recorded in DATA, so thresholds follow the signal while
                // decoding.
                trackExtremes();
                if (fallingCount == 21) {
                    updateThresholds();
                }
            }
            // Recorded even when the state just fell back to IDLE, so the next width is measured
            // from this edge.
            lastEdgeTime = sampleCount;
            previousEdge = edge;
            previousWidth = pulseWidth;
        } else if (edge != EdgeType.NO_EDGE && previousEdge == EdgeType.NO_EDGE) {
            // First edge after construction: starts timing without producing a width.
            lastEdgeTime = sampleCount;
            previousEdge = edge;
            // previousWidth returns to 99999, as in the constructor.
            previousWidth = 99999;
            decoder.setState(DecodeState.IDLE);
            resetTracking(false);
        }
        silentCount++;
        // More samples than silenceLimit without an alternating edge end any decode in progress.
        if (silentCount > decoder.silenceLimit) {
            silentCount = 0;
            decoder.setState(DecodeState.IDLE);
            resetTracking(false);
        }

        // Shifts every tap one slot older, oldest first so no index is overwritten before it is
        // copied; tap1 becomes the slot just written.
        tap11Index = tap10Index;
        tap10Index = tap9Index;
        tap9Index = tap8Index;
        tap8Index = tap7Index;
        tap7Index = tap6Index;
        tap6Index = tap5Index;
        tap5Index = tap4Index;
        tap4Index = tap3Index;
        tap3Index = tap2Index;
        tap2Index = tap1Index;
        tap1Index = sampleHead;

        // Both heads advance together, keeping delayedHead ten behind sampleHead and previousHead
        // one behind delayedHead.
        sampleHead++;
        if (sampleHead >= BUFFER_SIZE) {
            sampleHead = 0;
        }
        previousHead = delayedHead;
        delayedHead++;
        if (delayedHead >= BUFFER_SIZE) {
            delayedHead = 0;
        }

        sampleCount++;
        return decoder.complete;
    }

}
