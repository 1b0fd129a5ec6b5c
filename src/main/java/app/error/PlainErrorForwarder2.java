package app.error;

public class PlainErrorForwarder2 extends PlainErrorForwarder {
}
