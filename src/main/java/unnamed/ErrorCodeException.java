package unnamed;

public final class ErrorCodeException extends Exception {
    /**
     * Numeric code carried alongside the message.
     */
    public final int code;

    public ErrorCodeException(String str, int i) {
        super(str);
        this.code = i;
    }
}
