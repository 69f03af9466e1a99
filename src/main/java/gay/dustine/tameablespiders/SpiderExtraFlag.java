/*
 * Bits packed into the spider's tracked flag byte; each value must be a distinct bit that fits in
 * one byte.
 */
package gay.dustine.tameablespiders;

public enum SpiderExtraFlag {
    TRUSTING(0x01),
    SADDLED(0x02);

    private final int value;

    SpiderExtraFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
