/*
 * Maps each command to the code byte written first in its frame. Several constants share a value
 * (0x07 twice, 0x90 three times), so builders compare constants, not values.
 */
package unnamed;

enum CommandCode {
    GET_DEVICE_INFO(0x00),
    GET_MCU_ID(0x01),
    GET_KSN_BY_COMMAND(0x02),
    ENABLE_SWIPE_WITH_WK(0x07),
    GET_BATTERY_VOLTAGE(0x09),
    ENABLE_SWIPE_BY_COMMAND(0x07),
    ENCRYPT_EXTERNAL_DATA(0x1a),
    EXCHANGE_APDU(0x1b),
    BATCH_EXCHANGE_APDU(0x21),
    ENABLE_SWIPE_WITH_RANDOM_NUMBER(0x1c),
    ENABLE_SWIPE_WITH_PIN_BY_COMMAND(0x1d),
    ENABLE_SWIPE_WITH_WK_AND_AMOUNT(0x1e),
    PIN_ENTRY_BY_COMMAND(0x10),
    SET_ALLINPAY_MASTER_KEY(0x1f),
    SEND_PIN_KEY_LOCATION(0x20),
    EXCHANGE_DATA(0x22),
    SET_KEY(0x23),
    GET_KSN(0x90),
    ENABLE_SWIPE(0x90),
    PIN_ENTRY(0x90),
    ENABLE_SWIPE_WITH_PIN(0x80);

    private final int value;

    CommandCode(int value) {
        this.value = value;
    }

    /**
     * Read by CommandBuilder for the frame's first byte; the value alone cannot identify the
     * constant.
     */
    final int getValue() {
        return this.value;
    }
}
