/*
 * Stand-in for the Gism ad SDK's event builders: onRegisterEvent() builds the register event that
 * GismSDK.onEvent reports.
 */
package com.gism.sdk;

public final class GismEventBuilder {

    public static RegisterEventBuilder onRegisterEvent() {
        return new RegisterEventBuilder();
    }

    /** A built event: its name and values as the SDK reports it. */
    public static final class GismEvent {
        final String text;

        GismEvent(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public static final class RegisterEventBuilder {
        private boolean success;
        private String type;

        public RegisterEventBuilder isRegisterSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public RegisterEventBuilder registerType(String type) {
            this.type = type;
            return this;
        }

        public GismEvent build() {
            return new GismEvent("register success=" + success + " type=" + type);
        }
    }

    private GismEventBuilder() {
    }
}
