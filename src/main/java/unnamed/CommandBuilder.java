/*
 * Builds the byte frames sent to the card reader for each CommandCode and returns them as byte
 * arrays. Most frames start with four bytes (code, length, encrypt flag 0 or 1, zero) and a
 * payload, and are passed through CommandEncryptor.encrypt with the two static keys. The
 * package-level build methods choose a layout by command code and return EMPTY for unsupported
 * codes or rejected input. Most results then go through wrapWithDelay, which reads SwiperConfig
 * flags on each call to size a timing signal placed before the frame.
 */
package unnamed;

import com.bbpos.cswiper.CSwiperController$PINKeyLocation;
import com.bbpos.cswiper.CSwiperController$PINMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

final class CommandBuilder {
    /**
     * Shared zero-length result for rejected input, so callers test for length zero rather than
     * null.
     */
    private static final byte[] EMPTY = new byte[0];
    /**
     * Read once when the class loads; later changes in SwiperConfig do not reach these keys.
     */
    private static final int keyA = SwiperConfig.getKeyA();
    private static final int keyB = SwiperConfig.getKeyB();

    /**
     * With keyIndex <= 0 the arrays may be null and no key slots are written; otherwise both
     * arrays must hold exactly keyIndex entries. Each slot is one index byte plus 24 bytes for the
     * decoded label and data, so keyIndex 2 gives 55 chars with length byte 53, and keyIndex 0
     * gives 5 chars with length byte 3.
     */
    private static byte[] buildSwipeWithWkData(int flag, int keyIndex, String[] wkLabel, String[] wkData) {
        if (keyIndex <= 0 || wkLabel != null && wkData != null && wkLabel.length == keyIndex && wkData.length == keyIndex && wkLabel.length == wkData.length) {
            int outputSize = 5 + keyIndex * 25;
            char[] output = new char[outputSize];
            output[0] = (char) CommandCode.ENABLE_SWIPE_WITH_WK.getValue();
            // The length byte counts everything after the code byte and itself.
            output[1] = (char) (outputSize - 2);
            output[2] = (char) flag;
            output[3] = 0;
            output[4] = (char) keyIndex;
            int offset = 5;
            for (int i = 0; i < keyIndex; i++) {
                int offset2 = offset + 1;
                output[offset] = (char) i;
                // A missing label or key rejects the whole command instead of sending a partial
                // frame.
                if (wkLabel[i] == null || wkLabel[i].length() == 0) {
                    return EMPTY;
                }
                // The label goes through AsciiEncoder.encode before hex decoding, unlike
                // buildSwipeWithPinData, which decodes the raw string.
                char[] decodedLabel = hexStringToBytes(new String(AsciiEncoder.encode(wkLabel[i])));
                System.arraycopy(decodedLabel, 0, output, offset2, decodedLabel.length);
                offset2 += decodedLabel.length;
                if (wkData[i] == null || wkData[i].length() == 0) {
                    return EMPTY;
                }
                char[] decodedWk = hexStringToBytes(new String(AsciiEncoder.encode(wkData[i])));
                System.arraycopy(decodedWk, 0, output, offset2, decodedWk.length);
                offset = offset2 + decodedWk.length;
            }
            return CommandEncryptor.encrypt(output, keyA, keyB);
        }
        return EMPTY;
    }

    /**
     * Six header bytes (the four common bytes, payloadLen and keyIndex), then per key one index
     * byte plus payloadLen + 8 bytes. For example, payloadLen 16 and keyIndex 2 give 56 chars, or
     * 60 with the four amount bytes. Unlike buildSwipeWithWkData, null or empty entries are
     * skipped and leave zeros.
     */
    private static byte[] buildSwipeWithPinData(CommandCode commandCode, int flag, String amount, int keyIndex, int payloadLen, String[] wkLabel, String[] wkData) {
        if (keyIndex <= 0 || wkLabel != null && wkData != null && wkLabel.length == keyIndex && wkData.length == keyIndex && wkLabel.length == wkData.length) {
            int outputSize = 6 + ((payloadLen + 1 + 8) * keyIndex);
            if (commandCode == CommandCode.ENABLE_SWIPE_WITH_WK_AND_AMOUNT) {
                outputSize += 4;
            }
            char[] output = new char[outputSize];
            output[0] = (char) commandCode.getValue();
            output[1] = (char) (outputSize - 2);
            output[2] = (char) flag;
            output[3] = 0;
            int offset = 4;
            if (commandCode == CommandCode.ENABLE_SWIPE_WITH_WK_AND_AMOUNT) {
                try {
                    double parsedAmount = Double.parseDouble(amount);
                    DecimalFormat amountFormat = new DecimalFormat("000000.00", DecimalFormatSymbols.getInstance(Locale.US));
                    // "000000.00" gives two decimal digits and at least six integer digits, so removing
                    // the dot leaves 8 digits below one million. For example, 12.5 becomes "00001250".
                    String amountString = amountFormat.format(parsedAmount).replace(".", "");
                    // A negative amount keeps its minus sign, and one million or more adds a
                    // digit, so both exceed 8 chars and are rejected here.
                    if (amountString.length() > 8) {
                        return EMPTY;
                    }
                    // Packs the amount as BCD; leading zero digits become 0xF nibbles
                    boolean decimalFlag = true;
                    // Traced for "00001250": 00 and 00 become FF FF, 12 stays 0x12 and ends the
                    // leading-zero run, and 50 stays 0x50. Once a nonzero digit appears, later
                    // zeros are kept. An amount of 0 becomes FF FF FF FF.
                    for (int i = 0; i < 8; i += 2) {
                        int digit1 = Integer.parseInt(amountString.substring(i, i + 1));
                        int digit2 = Integer.parseInt(amountString.substring(i + 1, i + 2));
                        if (decimalFlag) {
                            decimalFlag = digit1 == 0;
                            digit1 = decimalFlag ? 255 : digit1;
                        }
                        if (decimalFlag) {
                            decimalFlag = digit2 == 0;
                            digit2 = decimalFlag ? 255 : digit2;
                        }
                        output[offset] = (char) ((digit2 & 15) | ((digit1 << 4) & 240));
                        offset++;
                    }
                } catch (NumberFormatException e) {
                    return EMPTY;
                }
            }
            // Writes payloadLen and then keyIndex into two consecutive bytes; offset ends just
            // past them, at the first key slot.
            int offset2 = offset + 1;
            output[offset] = (char) payloadLen;
            offset = offset2 + 1;
            output[offset2] = (char) keyIndex;
            for (int i2 = 0; i2 < keyIndex; i2++) {
                int offset3 = offset + 1;
                output[offset] = (char) i2;
                if (wkLabel[i2] != null && wkLabel[i2].length() > 0) {
                    char[] decodedWkLabel = hexStringToBytes(wkLabel[i2]);
                    System.arraycopy(decodedWkLabel, 0, output, offset3, decodedWkLabel.length);
                    offset3 += decodedWkLabel.length;
                }
                if (wkData[i2] != null && wkData[i2].length() > 0) {
                    char[] decodedWkData = hexStringToBytes(wkData[i2]);
                    System.arraycopy(decodedWkData, 0, output, offset3, decodedWkData.length);
                    offset = offset3 + decodedWkData.length;
                } else {
                    offset = offset3;
                }
            }
            return CommandEncryptor.encrypt(output, keyA, keyB);
        }
        return EMPTY;
    }

    /**
     * apduByteLen sizes the buffer, so it should equal the decoded byte count of command, which is
     * copied last. EXCHANGE_APDU adds a 16-bit length. BATCH_EXCHANGE_APDU adds that length plus 8
     * bytes for the header and packed digits.
     */
    private static byte[] buildApduCommand(CommandCode commandCode, int flag, String command, int apduByteLen, String header, String digits) {
        int lenDataLen;
        int outputSize = 4 + apduByteLen;
        if (commandCode == CommandCode.EXCHANGE_APDU) {
            outputSize += 2;
        } else if (commandCode == CommandCode.BATCH_EXCHANGE_APDU) {
            outputSize += 10;
        }
        // 255 in the length byte means the real length does not fit one byte or is carried in the
        // 16-bit field. For example, SET_KEY with 20 bytes gives 24 chars and length byte 22.
        if (apduByteLen > 255 || commandCode == CommandCode.EXCHANGE_APDU || commandCode == CommandCode.BATCH_EXCHANGE_APDU) {
            lenDataLen = 255;
        } else {
            lenDataLen = outputSize - 2;
        }
        char[] output = new char[outputSize];
        output[0] = (char) commandCode.getValue();
        output[1] = (char) lenDataLen;
        output[2] = (char) flag;
        output[3] = 0;
        int offset = 4;
        if (commandCode == CommandCode.EXCHANGE_APDU) {
            output[4] = (char) ((apduByteLen >> 8) & 255);
            output[5] = (char) (apduByteLen & 255);
            offset = 6;
        } else if (commandCode == CommandCode.BATCH_EXCHANGE_APDU) {
            // The 16-bit length counts the 8 reserved bytes (header plus digits) together with the
            // APDU bytes.
            int len = apduByteLen + 8;
            output[4] = (char) ((len >> 8) & 255);
            output[5] = (char) (len & 255);
            // The header must be two decimal characters packed into one byte, for example "12" to
            // 0x12; any other length sends 0.
            if (header.length() == 2) {
                int digit1 = Integer.parseInt(header.substring(0, 1));
                int digit2 = Integer.parseInt(header.substring(1, 2));
                output[6] = (char) ((digit2 & 15) | ((digit1 << 4) & 240));
            } else {
                output[6] = 0;
            }
            offset = 7;
            // digits is read in pairs, so it needs an even count of decimal characters; each pair
            // becomes one byte.
            for (int i = 0; i < digits.length(); i += 2) {
                int digit12 = Integer.parseInt(digits.substring(i, i + 1));
                int digit22 = Integer.parseInt(digits.substring(i + 1, i + 2));
                output[offset] = (char) ((digit22 & 15) | ((digit12 << 4) & 240));
                offset++;
            }
        }
        if (command != null && command.length() > 0) {
            char[] commandBytes = hexStringToBytes(command);
            System.arraycopy(commandBytes, 0, output, offset, commandBytes.length);
        }
        return CommandEncryptor.encrypt(output, keyA, keyB);
    }

    /**
     * GET_KSN, ENABLE_SWIPE and PIN_ENTRY share code 0x90, so the branch compares enum constants,
     * and each sends only a generated signal whose last argument depends on encrypt.
     */
    static byte[] buildTimedCommand(CommandCode commandCode, boolean encrypt) {
        byte[] wrappedResponse;
        if (commandCode == CommandCode.GET_KSN) {
            wrappedResponse = CommandEncryptor.generateSignal(0.2d, TimingPhase.IN_PHASE, encrypt ? 3 : 2);
        } else if (commandCode == CommandCode.ENABLE_SWIPE) {
            wrappedResponse = CommandEncryptor.generateSignal(0.2d, TimingPhase.IN_PHASE, encrypt ? 9 : 5);
        } else if (commandCode == CommandCode.PIN_ENTRY) {
            wrappedResponse = CommandEncryptor.generateSignal(0.2d, TimingPhase.IN_PHASE, encrypt ? 8 : 7);
        } else {
            return EMPTY;
        }
        return wrapWithDelay(commandCode, wrappedResponse);
    }

    static byte[] buildExchangeDataCommand(CommandCode command, boolean encrypt, int buffferSize, String data, int dataLength) {
        if (data == null || data.length() == 0) {
            return EMPTY;
        }
        int temp = encrypt ? 1 : 0;
        byte[] wrappedResponse;
        if (command == CommandCode.EXCHANGE_DATA) {
            // Eight header bytes: the common four with length byte 255, the 16-bit count
            // dataLength + 2, and the 16-bit buffer size. For example, dataLength 4 and bufferSize
            // 512 give 00 06 and 02 00.
            char[] output = new char[8 + dataLength];
            output[0] = (char) command.getValue();
            output[1] = 255;
            output[2] = (char) temp;
            output[3] = 0;
            output[4] = (char) (((dataLength + 2) >> 8) & 255);
            output[5] = (char) ((dataLength + 2) & 255);
            output[6] = (char) ((buffferSize >> 8) & 255);
            output[7] = (char) (buffferSize & 255);
            if (data != null && data.length() > 0) {
                char[] commandBytes = hexStringToBytes(data);
                System.arraycopy(commandBytes, 0, output, 8, commandBytes.length);
            }
            wrappedResponse = wrapWithDelay(command, CommandEncryptor.encrypt(output, keyA, keyB));
        } else {
            wrappedResponse = EMPTY;
        }
        return wrappedResponse;
    }

    /**
     * Each key location maps to a fixed number sent as the fifth byte, and any other value sends
     * 0. The frame has length byte 3 and, unlike the other public builders, gets no timing
     * preamble.
     */
    static byte[] buildSendPinKeyLocation(CommandCode commandCode, boolean encrypt, CSwiperController$PINKeyLocation pinKeyLocation) {
        if (commandCode != CommandCode.SEND_PIN_KEY_LOCATION) {
            return EMPTY;
        }
        int temp = encrypt ? 1 : 0;
        int location;
        switch (pinKeyLocation) {
            case LOCATION_1:
                location = 1;
                break;
            case LOCATION_2:
                location = 4;
                break;
            case LOCATION_3:
                location = 8;
                break;
            case LOCATION_4:
                location = 2;
                break;
            case LOCATION_5:
                location = 5;
                break;
            case LOCATION_6:
                location = 9;
                break;
            case LOCATION_7:
                location = 3;
                break;
            case LOCATION_8:
                location = 6;
                break;
            case LOCATION_9:
                location = 10;
                break;
            case LOCATION_0:
                location = 7;
                break;
            case LOCATION_C:
                location = 11;
                break;
            case LOCATION_E:
                location = 12;
                break;
            default:
                location = 0;
                break;
        }
        char[] output = {(char) commandCode.getValue(), 3, (char) temp, 0, (char) location};
        return CommandEncryptor.encrypt(output, keyA, keyB);
    }

    static byte[] buildPinEntryByCommand(CommandCode commandCode, boolean encrypt, CSwiperController$PINMode pinMode) {
        int temp = encrypt ? 1 : 0;
        if (commandCode != CommandCode.PIN_ENTRY_BY_COMMAND) {
            return EMPTY;
        }
        // Without a mode the frame is four bytes with length 2; with a mode its ordinal is
        // appended, so reordering PINMode constants changes the byte sent.
        char[] output = pinMode == null ? new char[]{(char) commandCode.getValue(), 2, (char) temp, 0} : new char[]{(char) commandCode.getValue(), 3, (char) temp, 0, (char) pinMode.ordinal()};
        return wrapWithDelay(commandCode, CommandEncryptor.encrypt(output, keyA, keyB));
    }

    /**
     * All five accepted codes use buildApduCommand with an empty header and digits; only
     * EXCHANGE_APDU gets the 16-bit length field.
     */
    static byte[] buildWrappedApdu(CommandCode commandCode, boolean encrypt, String data, int dataLength) {
        if (data == null || data.length() == 0) {
            return EMPTY;
        } else if (commandCode == CommandCode.EXCHANGE_APDU || commandCode == CommandCode.SET_KEY || commandCode == CommandCode.SET_ALLINPAY_MASTER_KEY || commandCode == CommandCode.ENABLE_SWIPE_WITH_RANDOM_NUMBER || commandCode == CommandCode.ENCRYPT_EXTERNAL_DATA) {
            return wrapWithDelay(commandCode, buildApduCommand(commandCode, encrypt ? 1 : 0, data, dataLength, "", ""));
        } else {
            return EMPTY;
        }
    }

    /**
     * The selected builder's result is wrapped even when it is EMPTY, so the result then holds
     * only the timing signal unless the preamble is disabled. The empty amount passed for the PIN
     * variant is never parsed.
     */
    static byte[] buildEnableSwipeCommand(CommandCode commandCode, boolean encrypt, String amount, int keyIndex, int payloadLen, String[] wkLabel, String[] wkData) {
        int temp = encrypt ? 1 : 0;
        byte[] wrappedResponse;
        if (commandCode == CommandCode.ENABLE_SWIPE_WITH_WK) {
            wrappedResponse = buildSwipeWithWkData(temp, keyIndex, wkLabel, wkData);
        } else if (commandCode == CommandCode.ENABLE_SWIPE_WITH_PIN_BY_COMMAND) {
            wrappedResponse = buildSwipeWithPinData(commandCode, temp, "", keyIndex, payloadLen, wkLabel, wkData);
        } else if (commandCode == CommandCode.ENABLE_SWIPE_WITH_WK_AND_AMOUNT) {
            wrappedResponse = buildSwipeWithPinData(commandCode, temp, amount, keyIndex, payloadLen, wkLabel, wkData);
        } else {
            return EMPTY;
        }
        return wrapWithDelay(commandCode, wrappedResponse);
    }

    /**
     * firstExchange becomes the packed header and secondExchangeLength the packed digits, and all
     * three strings must be non-empty. Only a second exchange gets the timing preamble.
     */
    static byte[] buildBatchExchangeCommand(CommandCode command, boolean encrypt, boolean secondExchange, String firstExchange, String secondExchangeLength, String command2, int command2Length) {
        if (firstExchange == null || firstExchange.length() == 0 || secondExchangeLength == null || secondExchangeLength.length() == 0 || command2 == null || command2.length() == 0) {
            return EMPTY;
        }
        if (command == CommandCode.BATCH_EXCHANGE_APDU) {
            byte[] commandResponse = buildApduCommand(command, encrypt ? 1 : 0, command2, command2Length, firstExchange, secondExchangeLength);
            return secondExchange ? wrapWithDelay(command, commandResponse) : commandResponse;
        }
        return EMPTY;
    }

    // Prepends a timing signal to the command unless the preamble is disabled
    private static byte[] wrapWithDelay(CommandCode commandCode, byte[] data) {
        if (SwiperConfig.noPreamble) {
            return data;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Default wait is 0.2. Exchange codes drop to 0.05 unless keepExchangeDelay or slowDevice
        // is set. Slow multiplies by 1.5, and extra slow by 2.5 on top, so with both set a default
        // command gets 0.75.
        double wait = 0.2d;
        try {
            if ((commandCode == CommandCode.EXCHANGE_DATA || commandCode == CommandCode.EXCHANGE_APDU || commandCode == CommandCode.BATCH_EXCHANGE_APDU) && !SwiperConfig.keepExchangeDelay && !SwiperConfig.slowDevice) {
                wait = 0.05d;
            }
            if (SwiperConfig.slowDevice) {
                wait *= 1.5d;
            }
            if (SwiperConfig.extraSlowDevice) {
                wait *= 2.5d;
            }
            byteArrayOutputStream.write(CommandEncryptor.generateSignal(wait, TimingPhase.IN_PHASE, 1));
            byteArrayOutputStream.write(data);
        } catch (IOException e) {
            return EMPTY;
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Returns one char per byte, each 0 to 255. An odd length drops the last character, so "ABC"
     * yields one char, 0xAB. The length is taken after trim, but characters are read from the
     * untrimmed string, so input should have no leading whitespace.
     */
    private static char[] hexStringToBytes(String hexString) {
        int charLength = hexString.trim().length();
        if (charLength % 2 != 0) {
            charLength--;
        }
        char[] charArr = new char[(charLength / 2)];
        for (int i = 0; i < charLength; i += 2) {
            charArr[i / 2] = (char) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return charArr;
    }

    static byte[] buildDeviceCommand(CommandCode commandCode, boolean encrypt) {
        int temp = encrypt ? 1 : 0;
        byte[] wrappedResponse;
        // Fixed four-byte frames with length byte 2 and no payload.
        if (commandCode == CommandCode.GET_DEVICE_INFO || commandCode == CommandCode.GET_BATTERY_VOLTAGE || commandCode == CommandCode.GET_KSN_BY_COMMAND) {
            wrappedResponse = CommandEncryptor.encrypt(new char[]{(char) commandCode.getValue(), 2, (char) temp, 0}, keyA, keyB);
        } else if (commandCode == CommandCode.ENABLE_SWIPE_BY_COMMAND) {
            // ENABLE_SWIPE_BY_COMMAND shares 0x07 with ENABLE_SWIPE_WITH_WK, so zero keys give the
            // five-byte frame 07, 3, flag, 0, 0.
            wrappedResponse = buildSwipeWithWkData(temp, 0, null, null);
        } else {
            return EMPTY;
        }
        return wrapWithDelay(commandCode, wrappedResponse);
    }
}
