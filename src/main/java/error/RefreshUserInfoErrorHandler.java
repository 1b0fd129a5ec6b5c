package error;

import app.error.PlainErrorForwarder;

public class RefreshUserInfoErrorHandler extends PlainErrorForwarder {
}
