package app.error;

public class NoCallbackErrorHandler2 extends PlainErrorForwarder {
}
