// Stand-in for the payment SDK: an error reported to a listener.
package io.mpos.errors;

public class MposError {
    private final ErrorType errorType;
    private final String message;

    public MposError(ErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
