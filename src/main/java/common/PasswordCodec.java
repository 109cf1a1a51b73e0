package common;

/**
 * Reads the password text of the network-address-book notice (msgType 122). The notice's
 * encoding is not known here, so the text is handed on as it came; no scheme is decoded. The
 * only consumer tests the parsed notice for null.
 */
public final class PasswordCodec {
    private PasswordCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
